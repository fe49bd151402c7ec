/*
 * Robolectric tests drive HomeActivity against one StubServer that every test in the class shares,
 * started once in startServer. Before each test, location permissions are granted and the static
 * drivers counter is bumped. That gives the test its own latitude (10 plus the counter) and,
 * through signIn, its own phone number. signIn has to run before home(), because home() waits on
 * that driver's socket; goOnline, map and rideRequest then build on the open screen. Assertions
 * read both the views and the stub's record of the driver: its online flag, last dispatched
 * location and last offer answer.
 */
package com.quavilia.cabtifydriver.activity;

import static com.quavilia.cabtifydriver.activity.TestSupport.await;
import static com.quavilia.cabtifydriver.activity.TestSupport.awaitFragment;
import static com.quavilia.cabtifydriver.activity.TestSupport.fix;
import static com.quavilia.cabtifydriver.activity.TestSupport.get;
import static com.quavilia.cabtifydriver.activity.TestSupport.post;
import static com.quavilia.cabtifydriver.activity.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.quavilia.cabtifydriver.BottomSheets.RideRequestBottomSheet;
import com.quavilia.cabtifydriver.LocationListener.LocationListenerManager;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.Theme.ThemeUtil;
import com.quavilia.cabtifydriver.model.ActiveRideDetail.CurrentRideRoot;
import com.quavilia.cabtifydriver.model.ProfileModel.ProfileRoot;
import com.quavilia.cabtifydriver.model.RideRequest.Root;
import com.quavilia.cabtifydriver.stub.Drivers;
import com.quavilia.cabtifydriver.stub.StubServer;

import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's jobs and the ride request sheet, against the backend stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Shared by all tests of the class, so its state builds up across tests; each test therefore
     * signs in a driver of its own, keyed by the counter below.
     */
    private static StubServer server;
    /** Each test's driver stands a degree of latitude from the others', beyond the dispatch radius. */
    private static int drivers;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow of this service lets tests set last-known fixes, switch providers off,
     * simulate new fixes and count registered listeners.
     */
    private final LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * The stub's record of the signed-in driver: tests set fields such as firstName and
     * registrationCompleted on it directly, and read online and socket, which the stub fills in.
     */
    private Drivers.Driver driver;
    private double latitude;
    /**
     * Kept so tests can still drive the lifecycle (pause, stop, destroy, recreate) after home()
     * returns the activity.
     */
    private ActivityController<HomeActivity> screen;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Before
    public void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Pre-increment, so the first test gets counter 1 and latitude 11.0, the second 12.0;
        // signIn later formats this same counter into the phone number.
        latitude = 10 + ++drivers;
    }

    @Test
    public void headerShowsTheDriversNameAndRatingCount() {
        signIn(true);
        server.profiles.rate(driver.id, "Sara", "Ali", 5);
        server.profiles.rate(driver.id, "Omar", "Riaz", 4);
        HomeActivity home = home();

        // The profile arrives asynchronously, so wait for the name to be filled; "(2)" counts the
        // two ratings posted above.
        await(() -> text(home, R.id.name).length() > 0);
        assertEquals("Imran", text(home, R.id.name));
        assertEquals("(2) Rating", text(home, R.id.rating));
    }

    @Test
    public void goingOnlineIsRefusedWithTheServersMessageUntilRegistered() {
        signIn(false);
        HomeActivity home = home();

        // The driver is unregistered, so the stub refuses: the toast carries the server's text,
        // the label stays offline and the stub's online flag stays false.
        home.findViewById(R.id.goOn).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your registration is not complete yet: you can go online once it is",
                ShadowToast.getTextOfLatestToast());
        assertEquals(home.getString(R.string.you_are_offline), text(home, R.id.on_off));
        assertFalse(driver.online);
    }

    @Test
    public void goButtonGoesOnlineOnTheServersAckThenOffline() {
        signIn(true);
        HomeActivity home = home();

        goOnline(home);
        // The second tap goes offline; the label is checked without waiting, while the stub's flag
        // is awaited because it only changes once the server hears of it.
        home.findViewById(R.id.goOn).performClick();
        assertEquals(home.getString(R.string.you_are_offline), text(home, R.id.on_off));
        await(() -> !driver.online);
    }

    @Test
    public void locationsReachTheServerAndMoveTheMarker() {
        signIn(true);
        // Set before the screen opens, so the first marker starts at this fix.
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(latitude, 67.0, 0));
        HomeActivity home = home();
        GoogleMap map = map(home);
        Marker marker = map.getMarkers().get(0);
        assertEquals(new LatLng(latitude, 67.0), marker.getPosition());
        double[] fed = new double[2];
        // Records the latitude handed on to the listener registered with LocationListenerManager,
        // to show the new fix is passed along.
        LocationListenerManager.setListener((lat, lng) -> fed[0] = lat);

        shadowOf(gps).simulateLocation(fix(latitude + 0.01, 67.01, 6));
        // Runs the main-thread work queued by the simulated fix, so the marker and camera have
        // moved before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        LatLng moved = new LatLng(latitude + 0.01, 67.01);
        assertEquals(moved, marker.getPosition());
        assertEquals(moved, map.getCameraPosition().target);
        assertEquals(15f, map.getCameraPosition().zoom, 0);
        assertEquals(latitude + 0.01, fed[0], 0);
        // The location reaches the stub on another thread, hence the wait; exact equality holds
        // because both sides come from the same latitude + 0.01.
        await(() -> server.dispatch.location(driver.id) != null
                && server.dispatch.location(driver.id)[0] == latitude + 0.01);
    }

    @Test
    public void closedHomeStopsListeningToLocations() {
        signIn(true);
        map(home());
        // Once the map is ready the screen holds two location listeners; destroying it must remove
        // every one of them.
        assertEquals(2, shadowOf(gps).getLocationUpdateListeners().size());

        screen.pause().stop().destroy();
        assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void myLocationMarksAndCentresTheLastFix() {
        signIn(true);
        HomeActivity home = home();
        GoogleMap map = map(home);
        // Set after the map is ready, so the button reads the current last-known fix; the new "You
        // are here" marker is the last one in the list.
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(latitude, 68.0, 0));

        home.findViewById(R.id.myLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Marker here = map.getMarkers().get(map.getMarkers().size() - 1);
        assertEquals("You are here", here.getTitle());
        assertEquals(new LatLng(latitude, 68.0), here.getPosition());
        assertEquals(new LatLng(latitude, 68.0), map.getCameraPosition().target);
    }

    @Test
    public void gpsOffAsksToOpenTheLocationSettings() {
        signIn(true);
        // The GPS provider is switched off before the screen opens, so the dialog appears at
        // start-up; "yes" must both open the location settings and dismiss it.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        home();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void drawerOpensEachScreenItNames() {
        signIn(true);
        HomeActivity home = home();
        await(() -> text(home, R.id.name).length() > 0);
        home.findViewById(R.id.menuOpen).performClick();
        // the drawer slides as it is drawn, which Robolectric doesn't do: scroll it frame by frame
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // 50 frames of 20 ms give one second of main-looper time, and the assertion below shows
        // the slide has finished by then.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // rows and screens are parallel arrays: row i must open screens[i], so reorder both
        // together. The last row opens the profile screen, and next ends up holding that intent,
        // whose profile extra is checked after the loop.
        int[] rows = {R.id.dailySettlementsLay, R.id.ridesLay, R.id.ridesRequestLay, R.id.walletLay,
                R.id.documentsLay, R.id.settingLay, R.id.constraintLayout};
        Class<?>[] screens = {DailySettlementsActivity.class, RidesListActivity.class,
                RideRequestsListActivity.class, Wallet_Activity.class, DocumentActivity.class,
                SettingActivity.class, ProfileDetailActivity.class};
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            next = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        ProfileRoot profile = (ProfileRoot) next.getSerializableExtra("profileDetail");
        assertEquals(driver.phone, profile.getPersonalDetails().getPhone());
    }

    @Test
    public void signOutClearsTheLoginAndOpensLogin() {
        signIn(true);
        HomeActivity home = home();
        // the drawer swiped open, not by the menu button
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        home.findViewById(R.id.signOutLay).performClick();

        // "yes" on the sign-out dialog must start Login_Activity, clear the login flag and token,
        // and finish home.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(Login_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new TokenManager(app).isLoggedIn());
        assertEquals("", TokenManager.getToken());
        assertTrue(home.isFinishing());
    }

    @Test
    public void darkThemeGivesTheMapTheDarkStyle() {
        signIn(true);
        // Theme mode 2 is saved before the screen opens; the dark style is map-style JSON, hence
        // the "geometry" key.
        ThemeUtil.saveThemeMode(app, 2);
        GoogleMap map = map(home());

        assertNotNull(map.getMapStyle());
        assertTrue(map.getMapStyle().contains("\"geometry\""));
    }

    @Test
    public void rideRequestShowsOnTheSheetAndAcceptOpensTheRide() throws InterruptedException {
        // rideRequest posts a pickup at latitude + 0.01 and a drop-off at + 0.06; the sheet shows
        // them to five decimals, e.g. latitude 11 gives "11.01000, 67.00000". The distance,
        // duration and fare are those expected for this 0.05-degree trip.
        RideRequestBottomSheet sheet = rideRequest();
        assertEquals("Ayesha Khan", text(sheet, R.id.nameShow));
        assertEquals(String.format(Locale.US, "%.5f, 67.00000", latitude + 0.01), text(sheet, R.id.pickupLocation));
        assertEquals(String.format(Locale.US, "%.5f, 67.00000", latitude + 0.06), text(sheet, R.id.dropoffLocation));
        assertEquals("5.6 km", text(sheet, R.id.distanceTimeShow));
        assertEquals("11 min", text(sheet, R.id.duration));
        assertEquals("322.0 PKR", text(sheet, R.id.paymentShow));

        sheet.requireView().findViewById(R.id.accept).performClick();
        // the ack comes on the socket's thread; the ride opens on the main one, when it runs
        await(() -> "accepted".equals(server.dispatch.lastOffer(driver.id)));
        // Half a second of wall time with no activity started shows the ride is not opened
        // straight from the socket's thread; it only opens within the await below.
        Thread.sleep(500);
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(DrawRouteLineActivity.class.getName(), next[0].getComponent().getClassName());
        Root request = (Root) next[0].getSerializableExtra("RideRequestData");
        String rideId = request.getRideRequest().getId();
        // The ride id is kept as the ride status, and the stub's current ride must match it: same
        // id, request identifier and 322.0 fare, not yet at pickup.
        assertEquals(rideId, new TokenManager(app).getRideStatus());
        CurrentRideRoot ride = new Gson().fromJson(get("/api/rides/getDriverCurrentRide"), CurrentRideRoot.class);
        assertEquals(rideId, ride.getId());
        assertEquals(request.getRideRequest().getRequestIdentifier(), ride.getRideRequest().getRequestIdentifier());
        assertEquals(322.0, ride.getRoute().getFareDetails().getTotalFare(), 0);
        assertFalse(ride.getRoute().getReachedAtPickup());
    }

    @Test
    public void aRequestShownWhenHomeIsRecreatedCloses() {
        rideRequest();
        // Recreating with the sheet shown must not bring the sheet back.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(RideRequestBottomSheet.class::isInstance));
    }

    @Test
    public void rejectClearsTheRequest() {
        RideRequestBottomSheet sheet = rideRequest();

        sheet.requireView().findViewById(R.id.reject).performClick();
        // Reject dismisses the sheet, the stub records "rejected", and no ride screen is started.
        await(() -> !sheet.isAdded());
        assertEquals("rejected", server.dispatch.lastOffer(driver.id));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unansweredRequestIsDismissedWhenItsTimeRunsOut() {
        RideRequestBottomSheet sheet = rideRequest();

        // After 10 s the countdown reads 20 s or 19 s, which allows a second of rounding; 21 more
        // seconds, 31 in all, must close the unanswered sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(text(sheet, R.id.requestTime).matches("(19|20)s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertFalse(sheet.isAdded());
    }

    /** A registered driver online at this test's place gets a ride request made through the stub. */
    private RideRequestBottomSheet rideRequest() {
        signIn(true);
        HomeActivity home = home();
        goOnline(home);
        // The fix is sent and awaited before the request is posted, so the stub's dispatch already
        // knows where this driver stands.
        shadowOf(gps).simulateLocation(fix(latitude, 67.0, 0));
        await(() -> server.dispatch.location(driver.id) != null);
        post("/stub/ride-requests", String.format(Locale.US,
                "{\"pickup\":[%f,67.0],\"dropoff\":[%f,67.0]}", latitude + 0.01, latitude + 0.06));
        return awaitFragment(home.getSupportFragmentManager(), RideRequestBottomSheet.class);
    }

    private HomeActivity home() {
        // setup takes the activity through create, start, resume and visible; waiting for the
        // socket ensures server events can reach the screen.
        screen = Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> driver.socket != null);
        return screen.get();
    }

    private void goOnline(HomeActivity home) {
        home.findViewById(R.id.goOn).performClick();
        await(() -> text(home, R.id.on_off).equals(home.getString(R.string.you_are_online)));
        assertTrue(driver.online);
    }

    private static GoogleMap map(HomeActivity home) {
        // A one-element array captures the map from the callback, and idling runs that callback;
        // if it never ran, map[0] stays null.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** Signs a new driver in, through the stub's OTP endpoints. */
    private void signIn(boolean registered) {
        // The counter is zero-padded to five digits, e.g. counter 3 gives +923004400003; the name
        // and registration flag are set on the stub's record after sign-in.
        driver = TestSupport.signIn(server, String.format("+9230044%05d", drivers));
        driver.firstName = "Imran";
        driver.registrationCompleted = registered;
    }
}
