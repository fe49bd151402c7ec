package com.quavilia.cabtifydriver.activity;

import static ai.garvevel.navigation.core.TestRoute.fix;
import static ai.garvevel.navigation.core.TestRoute.offset;
import static com.quavilia.cabtifydriver.activity.TestSupport.await;
import static com.quavilia.cabtifydriver.activity.TestSupport.awaitFragment;
import static com.quavilia.cabtifydriver.activity.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.kits.geojson.LineString;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.turf.TurfMeasurement;
import ai.garvevel.maps.core.MapView;
import ai.garvevel.maps.core.Style;
import ai.garvevel.maps.style.sources.GeoJsonSource;
import ai.garvevel.navigation.core.navigation.GarvevelNav;
import ai.garvevel.navigation.core.navigation.NavigationService;
import ai.garvevel.navigation.core.navigator.NavProgress;
import ai.garvevel.navigation.ui.NavigationViewModel;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.quavilia.cabtifydriver.BottomSheets.RideDetailBottomSheet;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.model.ActiveRideDetail.CurrentRideRoot;
import com.quavilia.cabtifydriver.model.RideRequest.Root;
import com.quavilia.cabtifydriver.stub.StubServer;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import stub.routing.RoutingStubServer;

/**
 * The route screen: from the device's GPS fix to the pickup (or the drop-off once pickup was
 * reached), fetched from the routing stub and driven by the device's GPS fixes; the ride's sheet
 * of a ride restored from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawRouteLineActivityTest {

    static final Point DEVICE = Point.fromLngLat(74.3587, 31.5204);
    static final Point PICKUP = offset(DEVICE, 0, 600);
    static final Point DROPOFF = offset(DEVICE, 0, 2000);

    @Before
    public void setUp() {
        StubServer.start();
        RoutingStubServer.start();
        bindNavigationService();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = fix(DEVICE, -1);
        here.setProvider(LocationManager.GPS_PROVIDER);
        gps().setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Robolectric runs no bound services: GarvevelNav's binding gets a NavigationService made here. */
    static void bindNavigationService() {
        Application app = RuntimeEnvironment.getApplication();
        NavigationService service = Robolectric.buildService(NavigationService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, NavigationService.class),
                new ComponentName(app, NavigationService.class), service.onBind(null));
    }

    @Test
    public void navigatesFromTheFirstFixToThePickupByTheDevicesFixesThenFromThePickupToTheDropOff() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawRouteLineActivity.class)
                .putExtra("RideRequestData", new Gson().fromJson(String.format(Locale.US,
                        "{'rideRequest':{'id':'r1','driver':'d1','passenger':{'firstName':'Ayesha'},"
                                + "'pickup':{'location':{'coordinates':[%s]}},'dropoff':{'location':{'coordinates':[%s]}}}}",
                        latLng(PICKUP), latLng(DROPOFF)), Root.class));
        // no fix yet when the screen opens: the route waits for the first one
        gps().setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        DrawRouteLineActivity activity = Robolectric.buildActivity(DrawRouteLineActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        drive(DEVICE);
        GarvevelNav navigation = navigation(activity);
        DirectionsRoute route = navigation.getRoute();
        assertRoad(route, DEVICE, PICKUP);
        AtomicReference<NavProgress> progress = new AtomicReference<>();
        navigation.addProgressChangeListener((location, navProgress) -> progress.set(navProgress));

        // the device's fixes, 100 m a second apart, move the navigation along the road
        drive(offset(DEVICE, 0, 100));
        drive(offset(DEVICE, 0, 200));
        assertEquals(0, progress.get().currentStepIndex);
        assertEquals(400, progress.get().distanceRemaining, 12);
        assertEquals("36", text(activity, R.id.tv_current_speed));
        AtomicReference<Style> style = new AtomicReference<>();
        ((MapView) activity.binding.navigationViewFragment.getChildAt(0)).getStyle(style::set);
        shadowOf(Looper.getMainLooper()).idle();
        GeoJsonSource trail = style.get().getSourceAs("nbmap-navigation-dissovable-source");
        LineString dissolved = (LineString) trail.getFeatureCollection().features().get(0).geometry();
        assertEquals(100, TurfMeasurement.length(dissolved, "meters"), 12);

        // three fixes in a row 400 m east of the road: re-routed from there to the pickup
        Point far = offset(DEVICE, 400, 300);
        for (int i = 0; i < 3; i++) {
            navigation.updateLocation(fix(far, 90));
        }
        await(() -> navigation.getRoute() != route);
        assertRoad(navigation.getRoute(), far, PICKUP);

        // reached pickup, tapped away from it: the route runs from the pickup to the drop-off
        DirectionsRoute rerouted = navigation.getRoute();
        awaitFragment(activity.getSupportFragmentManager(), RideDetailBottomSheet.class).requireView()
                .findViewById(R.id.reachedPickup).performClick();
        await(() -> navigation(activity).getRoute() != rerouted);
        assertRoad(navigation(activity).getRoute(), PICKUP, DROPOFF);
    }

    @Test
    public void routesToTheDropOffOnceThePickupWasReachedAcrossARecreateUntilClosed() {
        ActivityController<DrawRouteLineActivity> screen = restored(1, false, latLng(DROPOFF));

        assertRoad(navigation(screen.get()).getRoute(), DEVICE, DROPOFF);
        assertEquals("12.75 PKR", text(sheet(screen.get()), R.id.passengerPaymentShow));
        // rotated: the sheet the framework brings back closes, the screen shows the ride again
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.75 PKR", text(sheet(screen.get()), R.id.passengerPaymentShow));
        // closed: no more GPS fixes for it
        screen.pause().stop().destroy();
        assertTrue(gps().getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aRestoredRideShowsItsPaymentDoneAndReachesPickupWithoutADropOff() {
        RideDetailBottomSheet paid = sheet(restored(4, true, latLng(DROPOFF)).get());
        assertFalse(paid.requireView().findViewById(R.id.paymentReceived).isEnabled());
        assertEquals("Payment is done!", text(paid, R.id.textView91));

        // the drop-off has no coordinates: reaching the pickup is still sent (the stub knows no ride d1)
        RideDetailBottomSheet noDropOff = sheet(restored(0, false, "").get());
        noDropOff.requireView().findViewById(R.id.reachedPickup).performClick();
        await(() -> "You have no active ride".equals(ShadowToast.getTextOfLatestToast()));
        // nor when the pickup was reached before the ride was restored
        sheet(restored(1, false, "").get());
    }

    /** The route screen of a ride restored from the server with its first steps done, maybe paid. */
    private static ActivityController<DrawRouteLineActivity> restored(int stepsDone, boolean paid, String dropoff) {
        CurrentRideRoot ride = new Gson().fromJson(String.format(Locale.US,
                "{'id':'r2','driver':'d1','passenger':{'firstName':'Ayesha'},"
                        + "'rideRequest':{'pickup':{'location':{'coordinates':[%s]}},'dropoff':{'location':{'coordinates':[%s]}}},"
                        + "'route':{'reachedAtPickup':%b,'passengerPicked':%b,'rideStarted':%b,'rideEnded':%b,"
                        + "'fareDetails':{'totalFare':12.75,'currency':'PKR'}},'paymentDetails':{'paymentDone':%b}}",
                latLng(PICKUP), dropoff, stepsDone > 0, stepsDone > 1, stepsDone > 2, stepsDone > 3, paid), CurrentRideRoot.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawRouteLineActivity.class).putExtra("CurrentRide", ride);
        return Robolectric.buildActivity(DrawRouteLineActivity.class, intent).setup();
    }

    private static RideDetailBottomSheet sheet(DrawRouteLineActivity activity) {
        return awaitFragment(activity.getSupportFragmentManager(), RideDetailBottomSheet.class);
    }

    private static ShadowLocationManager gps() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /** A GPS fix at the point, moving at 10 m/s, then a second goes by. */
    private static void drive(Point point) {
        Location here = TestSupport.fix(point.latitude(), point.longitude(), 0);
        here.setSpeed(10);
        gps().simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String latLng(Point point) {
        return point.latitude() + "," + point.longitude();
    }

    /** The activity's navigation session, once its route has come. */
    static GarvevelNav navigation(DrawRouteLineActivity activity) {
        NavigationViewModel model = new ViewModelProvider(activity).get(NavigationViewModel.class);
        await(() -> model.garvevelNavLiveData.getValue() != null);
        return model.garvevelNavLiveData.getValue();
    }

    /** The route's road runs from one point to the other. */
    static void assertRoad(DirectionsRoute route, Point from, Point to) {
        List<Point> road = LineString.fromPolyline(route.geometry(), route.precision()).coordinates();
        assertEquals(from.latitude(), road.get(0).latitude(), 1e-5);
        assertEquals(from.longitude(), road.get(0).longitude(), 1e-5);
        assertEquals(to.latitude(), road.get(road.size() - 1).latitude(), 1e-5);
        assertEquals(to.longitude(), road.get(road.size() - 1).longitude(), 1e-5);
    }
}
