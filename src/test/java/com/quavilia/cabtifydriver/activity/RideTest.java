/*
 * Drives an accepted ride through the route screen's ride sheet under Robolectric, with the stub
 * API and routing servers and a bound navigation service. `acceptRide` signs in a fresh driver,
 * goes online on Home, sends a GPS fix, posts a ride request through the stub, accepts it on the
 * request sheet, and builds DrawRouteLineActivity from the intent Home starts. `step` taps one
 * step's button and waits until the next one is enabled, which happens when the server acks. The
 * tests then check the stub's ride record, the navigation route, the payment and rating dialogs,
 * cancelling, a restart through the splash screen, and the call permission. Each test's points sit
 * one degree of latitude north of the last test's.
 */
package com.quavilia.cabtifydriver.activity;

import static com.quavilia.cabtifydriver.activity.DrawRouteLineActivityTest.assertRoad;
import static com.quavilia.cabtifydriver.activity.DrawRouteLineActivityTest.bindNavigationService;
import static com.quavilia.cabtifydriver.activity.DrawRouteLineActivityTest.navigation;
import static com.quavilia.cabtifydriver.activity.TestSupport.await;
import static com.quavilia.cabtifydriver.activity.TestSupport.awaitFragment;
import static com.quavilia.cabtifydriver.activity.TestSupport.get;
import static com.quavilia.cabtifydriver.activity.TestSupport.post;
import static com.quavilia.cabtifydriver.activity.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.garvevel.kits.geojson.Point;
import ai.garvevel.navigation.core.navigation.GarvevelNav;
import ai.garvevel.navigation.ui.NavigationViewModel;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.quavilia.cabtifydriver.BottomSheets.RideDetailBottomSheet;
import com.quavilia.cabtifydriver.BottomSheets.RideRequestBottomSheet;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.model.ActiveRideDetail.CurrentRideRoot;
import com.quavilia.cabtifydriver.model.RideRequest.Root;
import com.quavilia.cabtifydriver.stub.Drivers;
import com.quavilia.cabtifydriver.stub.StubServer;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.routing.RoutingStubServer;

/**
 * The ride's sheet on the route screen, from a ride accepted on Home to payment and rating, against
 * the stub servers.
 */
@RunWith(RobolectricTestRunner.class)
public class RideTest {

    /**
     * Reassigned in every `setUp`; the static helpers reach the API through `TestSupport`.
     */
    private static StubServer server;
    /** Each test's driver stands a degree of latitude from the others', beyond the dispatch radius. */
    private static int drivers;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's location manager; its shadow is used to send GPS fixes to the screens.
     */
    private final LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private Drivers.Driver driver;
    private Point device;
    private Point pickup;
    private Point dropoff;
    /**
     * Set by `acceptRide` from the started intent, then used to read the ride from the stub.
     */
    private String rideId;

    @Before
    public void setUp() {
        server = StubServer.start();
        RoutingStubServer.start();
        // The route screen uses the navigation service, so it is bound before any test opens that
        // screen.
        bindNavigationService();
        // Granted up front so Home and the route screen can receive GPS fixes without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        drivers++;
        // `fromLngLat` takes longitude first: all three points share longitude 67.0, with the
        // pickup 0.01 degrees and the drop-off 0.03 degrees north of the device.
        device = Point.fromLngLat(67.0, 40 + drivers);
        pickup = Point.fromLngLat(67.0, 40.01 + drivers);
        dropoff = Point.fromLngLat(67.0, 40.03 + drivers);
    }

    @Test
    public void eachStepGoesToTheServerAndEnablesTheNextOnItsAck() {
        DrawRouteLineActivity activity = acceptRide();
        RideDetailBottomSheet sheet = sheet(activity);
        assertEquals("Ayesha Khan", text(sheet, R.id.passengerName));
        // The next step stays disabled until the previous step is acked.
        assertFalse(view(sheet, R.id.pickPassenger).isEnabled());
        GarvevelNav toPickup = navigation(activity);
        // The first route runs from the device's fix to the pickup.
        assertRoad(toPickup.getRoute(), device, pickup);

        // A fix at the pickup, 60 seconds after the first one; idling delivers it before the step
        // is sent.
        shadowOf(gps).simulateLocation(fix(pickup, 60));
        shadowOf(Looper.getMainLooper()).idle();
        step(sheet, R.id.reachedPickup, R.id.pickPassenger);
        JsonObject ride = server.rides.ride(rideId);
        assertTrue(ride.getAsJsonObject("route").get("reachedAtPickup").getAsBoolean());
        // The step stores its location as [latitude, longitude], taken from the fix sent above.
        assertEquals("[" + pickup.latitude() + "," + pickup.longitude() + "]", ride.getAsJsonArray("actions").get(0)
                .getAsJsonObject().getAsJsonObject("location").get("coordinates").toString());
        // the route now goes to the drop-off
        NavigationViewModel model = new ViewModelProvider(activity).get(NavigationViewModel.class);
        // After reaching the pickup a new navigation object is posted; wait until it differs from
        // the first one.
        await(() -> model.garvevelNavLiveData.getValue() != toPickup);
        assertRoad(model.garvevelNavLiveData.getValue().getRoute(), pickup, dropoff);

        step(sheet, R.id.pickPassenger, R.id.startRide);
        // Cancel is hidden once the passenger is picked.
        assertEquals(View.GONE, view(sheet, R.id.cancelRide).getVisibility());
        step(sheet, R.id.startRide, R.id.endRide);
        step(sheet, R.id.endRide, R.id.paymentReceived);
        assertEquals("Ride has ended, please collect the fare!", text(sheet, R.id.textView91));
        for (String flag : new String[] {"passengerPicked", "rideStarted", "rideEnded"}) {
            assertTrue(flag, ride.getAsJsonObject("route").get(flag).getAsBoolean());
        }
        // The fare is asked for but not yet paid.
        assertFalse(ride.getAsJsonObject("paymentDetails").get("paymentDone").getAsBoolean());
    }

    @Test
    public void aStepOutOfOrderIsRefusedWithTheServersMessage() {
        RideDetailBottomSheet sheet = sheet(acceptRide());
        // After this step, the server expects passengerPicked next.
        step(sheet, R.id.reachedPickup, R.id.pickPassenger);

        // Sends the reached-pickup step a second time, straight from the sheet.
        sheet.emitPickUpData(pickup.latitude(), pickup.longitude());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Not now: this ride's next step is passenger picked", ShadowToast.getTextOfLatestToast());
        // A refused step leaves the sheet where it was.
        assertTrue(view(sheet, R.id.pickPassenger).isEnabled());
        // The stub stored only the first step.
        assertEquals(1, server.rides.ride(rideId).getAsJsonArray("actions").size());
    }

    @Test
    public void aStepAckedAfterTheSheetClosedIsDropped() throws InterruptedException {
        RideDetailBottomSheet sheet = sheet(acceptRide());
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Catches an exception from any thread, for example one raised when a late ack reaches a
        // sheet that is gone; the old handler is put back in `finally`.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            view(sheet, R.id.reachedPickup).performClick();
            // Closed right after the tap, so the ack arrives with no sheet to update.
            sheet.dismiss();
            // The stub has stored the step, so its ack is on the way.
            await(() -> server.rides.ride(rideId).has("actions"));
            Thread.sleep(500);
            // The short sleep lets the ack arrive, and idling runs whatever it posted to the main
            // thread.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(crash.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void paymentByWalletCompletesTheRideAndAsksForARating() {
        RideDetailBottomSheet sheet = endedRide();

        // The reject button answers that the fare was paid by wallet.
        Dialog rating = pay(sheet, R.id.reject);
        assertTrue(rating.isShowing());
        assertEquals("Payment is done!", text(sheet, R.id.textView91));
        assertFalse(view(sheet, R.id.paymentReceived).isEnabled());
        JsonObject payment = server.rides.ride(rideId).getAsJsonObject("paymentDetails");
        double fare = payment.get("totalFare").getAsDouble();
        assertEquals("Wallet", payment.get("paymentMethod").getAsString());
        // Commission is a tenth of the fare: a fare of 300 gives 30.
        assertEquals(fare / 10, payment.get("commission").getAsDouble(), 0.01);
        assertEquals("completed", server.rides.ride(rideId).get("status").getAsString());
        // Once completed, the ride is no longer the driver's current ride.
        assertEquals(404, get("/api/rides/getDriverCurrentRide").get("code").getAsInt());
        JsonObject stats = get("/api/drivers/" + driver.id).getAsJsonObject("stats");
        assertEquals(1, stats.get("completedRides").getAsInt());
        // The wallet earnings are the fare less the commission: 300 × 0.9 = 270.
        assertEquals(fare * 0.9, stats.get("walletEarings").getAsDouble(), 0.01);
    }

    @Test
    public void ratingIsSentInStarsFromOneToFiveAndGoesHome() {
        RideDetailBottomSheet sheet = endedRide();
        // The accept button answers that the fare was paid in cash.
        Dialog dialog = pay(sheet, R.id.accept);
        assertEquals("Cash", server.rides.ride(rideId).getAsJsonObject("paymentDetails").get("paymentMethod").getAsString());

        RatingBar stars = dialog.findViewById(R.id.ruleRatingBar);
        // Calls the listener as a user's tap would (`fromUser` true), since setting the rating
        // alone would not call it.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5, true);
        assertEquals(5, stars.getRating(), 0);
        ((EditText) dialog.findViewById(R.id.feedback_et)).setText("On time");
        dialog.findViewById(R.id.subMit).performClick();
        Intent[] next = new Intent[1];
        // Submitting the rating starts Home through the application.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        JsonObject rated = server.rides.ride(rideId).getAsJsonObject("driverRating");
        assertEquals(5, rated.get("rating").getAsInt());
        assertEquals("On time", rated.get("feedback").getAsString());

        // Ratings just outside 1 to 5 are refused by the server with a 400.
        for (String outside : new String[] {"0", "6"}) {
            JsonObject refused = post("/api/ratings", new FormBody.Builder().add("rating", outside)
                    .add("ride", rideId).build());
            assertEquals(400, refused.get("code").getAsInt());
            assertEquals("rating must be a whole number from 1 to 5", refused.get("message").getAsString());
        }
    }

    @Test
    public void cancelEndsTheRide() {
        RideDetailBottomSheet sheet = sheet(acceptRide());

        view(sheet, R.id.cancelRide).performClick();
        // Cancel removes the sheet from the screen.
        await(() -> !sheet.isAdded());
        JsonObject ride = server.rides.ride(rideId);
        assertEquals("cancelled", ride.get("status").getAsString());
        assertEquals(driver.id, ride.getAsJsonObject("cancelDetails").get("cancelledBy").getAsString());
        assertEquals(404, get("/api/rides/getDriverCurrentRide").get("code").getAsInt());
        // The cancel also counts in the driver's stats.
        assertEquals(1, get("/api/drivers/" + driver.id).getAsJsonObject("stats").get("cancelledRides").getAsInt());
    }

    @Test
    public void aRestartMidRideReopensTheRideAtItsStep() {
        RideDetailBottomSheet sheet = sheet(acceptRide());
        shadowOf(gps).simulateLocation(fix(pickup, 60));
        step(sheet, R.id.reachedPickup, R.id.pickPassenger);
        step(sheet, R.id.pickPassenger, R.id.startRide);

        // A fresh start of the app while the ride sits at the startRide step.
        Robolectric.buildActivity(Splash_Activity.class).setup();
        // Moves the main looper's clock on a second, then waits for the activity the splash
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The splash passes the current ride under "CurrentRide"; it must be the ride accepted
        // above.
        assertEquals(rideId, ((CurrentRideRoot) next[0].getSerializableExtra("CurrentRide")).getId());
        DrawRouteLineActivity restarted = Robolectric.buildActivity(DrawRouteLineActivity.class, next[0]).setup().get();
        RideDetailBottomSheet restored = sheet(restarted);
        // The restored sheet enables only the step after passengerPicked.
        assertFalse(view(restored, R.id.reachedPickup).isEnabled());
        assertFalse(view(restored, R.id.pickPassenger).isEnabled());
        assertTrue(view(restored, R.id.startRide).isEnabled());
        assertEquals(View.GONE, view(restored, R.id.cancelRide).getVisibility());

        // the button fetches the ride again into a new sheet
        restarted.findViewById(R.id.showBottomSheet).performClick();
        // Waits until a different sheet instance is showing.
        await(() -> sheet(restarted) != restored);
        assertTrue(view(sheet(restarted), R.id.startRide).isEnabled());
    }

    @Test
    public void callAsksForThePermissionThenDialsThePassengerOnceGranted() {
        DrawRouteLineActivity activity = acceptRide();
        RideDetailBottomSheet sheet = sheet(activity);

        view(sheet, R.id.phoneCall).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The tap asks only for the call permission.
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not deliver the permission answer, so the result is passed to the
        // activity by hand after granting.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The passenger's number, dialled directly through ACTION_CALL.
        assertEquals("tel:+923331234567", call.getDataString());
    }

    /**
     * A new registered driver goes online on Home at this test's place, accepts a ride request made
     * through the stub, and the route screen opens with it.
     */
    private DrawRouteLineActivity acceptRide() {
        // The count is padded to five digits, so driver 1 signs in as +923007700001.
        driver = TestSupport.signIn(server, String.format(Locale.US, "+9230077%05d", drivers));
        driver.registrationCompleted = true;
        // Documents are marked submitted in the app's stored preferences as well as on the stub's
        // driver record.
        new TokenManager(app).setDocumentsSubmit(true);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the stub sees Home's socket for this driver.
        await(() -> driver.socket != null);
        home.findViewById(R.id.goOn).performClick();
        // Going online is confirmed by the stub.
        await(() -> driver.online);
        // The first fix (0 seconds) puts the driver at the device point, which the stub must know
        // before it can dispatch a request.
        shadowOf(gps).simulateLocation(fix(device, 0));
        await(() -> server.dispatch.location(driver.id) != null);
        // The request's positions are [latitude, longitude], with no passenger given.
        post("/stub/ride-requests", String.format(Locale.US, "{\"pickup\":[%f,%f],\"dropoff\":[%f,%f]}",
                pickup.latitude(), pickup.longitude(), dropoff.latitude(), dropoff.longitude()));
        // Waits for the request sheet on Home and accepts the request.
        awaitFragment(home.getSupportFragmentManager(), RideRequestBottomSheet.class).requireView()
                .findViewById(R.id.accept).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The route screen's intent carries the request under "RideRequestData"; the ride id is
        // read from it.
        rideId = ((Root) next[0].getSerializableExtra("RideRequestData")).getRideRequest().getId();
        return Robolectric.buildActivity(DrawRouteLineActivity.class, next[0]).setup().get();
    }

    /** A ride accepted and carried through its four steps, up to the payment. */
    private RideDetailBottomSheet endedRide() {
        RideDetailBottomSheet sheet = sheet(acceptRide());
        step(sheet, R.id.reachedPickup, R.id.pickPassenger);
        step(sheet, R.id.pickPassenger, R.id.startRide);
        step(sheet, R.id.startRide, R.id.endRide);
        step(sheet, R.id.endRide, R.id.paymentReceived);
        return sheet;
    }

    /** Opens the payment dialog, answers it (Cash: accept, Wallet: reject) and returns the rating dialog. */
    private static Dialog pay(RideDetailBottomSheet sheet, int answer) {
        view(sheet, R.id.paymentReceived).performClick();
        Dialog payment = ShadowDialog.getLatestDialog();
        // The payment dialog shows the passenger's name.
        assertEquals("Ayesha Khan", ((TextView) payment.findViewById(R.id.nameShow)).getText().toString());
        payment.findViewById(answer).performClick();
        await(() -> !payment.isShowing());
        // A different dialog, the rating one, has replaced the payment dialog.
        assertNotSame(payment, ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a step's button and waits for the server's ack to enable the next one. */
    private static void step(RideDetailBottomSheet sheet, int button, int next) {
        view(sheet, button).performClick();
        // The button's own click sends the step; only the ack enables the next one.
        await(() -> view(sheet, next).isEnabled());
    }

    /** The ride sheet last shown on the screen. */
    private static RideDetailBottomSheet sheet(DrawRouteLineActivity activity) {
        return awaitFragment(activity.getSupportFragmentManager(), RideDetailBottomSheet.class);
    }

    private static View view(Fragment sheet, int id) {
        // Throws if the sheet has no view, for example after it was dismissed.
        return sheet.requireView().findViewById(id);
    }

    /** A GPS fix at the point, taken the given seconds after the first. */
    private static Location fix(Point point, int seconds) {
        // Seconds are counted from the first fix, so the screen can tell the fixes apart in time.
        return TestSupport.fix(point.latitude(), point.longitude(), seconds);
    }
}
