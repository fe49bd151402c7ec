/*
 * Runs a NavigationView inside a bare AppCompatActivity under Robolectric. readyView binds a
 * NavigationService made in the test to GarvevelNav's intent, attaches the view, and waits for its
 * map. Time moves forward only when the main looper is idled for a set Duration, and that idling
 * drives both simulation and GPS delivery. Session state is read through NavigationViewModel's
 * live GarvevelNav and through progress and milestone listeners. The route comes from the stub or
 * from TestRoute, and re-routing goes back to the stub.
 */
package ai.garvevel.navigation.ui;

import static ai.garvevel.TestCalls.answer;
import static ai.garvevel.TestCalls.await;
import static ai.garvevel.navigation.core.TestRoute.fix;
import static ai.garvevel.navigation.core.TestRoute.offset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.garvevel.kits.directions.models.DirectionsResponse;
import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.kits.geojson.LineString;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.turf.TurfMeasurement;
import ai.garvevel.maps.core.MapView;
import ai.garvevel.maps.core.Style;
import ai.garvevel.maps.location.engine.LocationEngineProvider;
import ai.garvevel.maps.style.sources.GeoJsonSource;
import ai.garvevel.navigation.core.TestRoute;
import ai.garvevel.navigation.core.navigation.GarvevelNav;
import ai.garvevel.navigation.core.navigation.NavigationService;
import ai.garvevel.navigation.core.navigator.NavProgress;
import ai.garvevel.navigation.ui.dissolvable.DissolvedRouteLine;
import ai.garvevel.navigation.ui.listeners.NavigationListener;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Response;
import stub.routing.RoutingStubServer;

/**
 * Navigation in a NavigationView hosted by a plain activity, along a route fetched from the routing
 * stub server and driven by simulation (10 m/s), re-routed when a fix comes far off it: what its
 * listener hears and the drive along the new route; the travelled trail drawn from GPS fixes; the
 * speedometer of a destroyed activity; a dissolved line made without options. Progress,
 * speedometer and the dissolved line of a drive by GPS fixes are checked through
 * DrawRouteLineActivity (DrawRouteLineActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationViewTest {

    private final Point origin = Point.fromLngLat(77.5946, 12.9716);
    /**
     * The destination lies 600 m due north of origin, so the road points north.
     */
    private final Point destination = offset(origin, 0, 600);

    @Test
    public void navigatesAFetchedRouteBySimulationAndReroutesFarOffIt() throws Exception {
        // Only this test needs the routing stub, both for the first fetch and for the re-route.
        // The other tests build their routes with TestRoute.
        RoutingStubServer.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The view must be ready, with its service bound and map loaded, before startNavigation.
        NavigationView view = readyView(activity);
        Response<DirectionsResponse> fetched =
                answer(callback -> NBNavigation.fetchRoute(origin, destination, callback));
        DirectionsRoute route = fetched.body().routes().get(0);

        List<String> events = new ArrayList<>();
        view.startNavigation(NavViewConfig.builder().route(route).shouldSimulateRoute(true)
                .navigationListener(listener(events)).build());
        // The session is taken from the activity's NavigationViewModel, which startNavigation has
        // filled.
        GarvevelNav navigation = new ViewModelProvider(activity).get(NavigationViewModel.class).garvevelNavLiveData.getValue();
        navigation.updateLocation(fix(origin, 0)); // before the service connects: dropped
        AtomicReference<NavProgress> progress = new AtomicReference<>();
        // The listener keeps only the latest progress, which the checks read after the drive.
        navigation.addProgressChangeListener((location, navProgress) -> progress.set(navProgress));
        List<String> milestones = new ArrayList<>();
        navigation.addMilestoneEventListener((navProgress, instruction, milestone) -> milestones.add(instruction));

        // Twenty seconds at 10 m/s covers about 200 m of the 600 m road. Navigation is running but
        // not finished, and the first milestone's instruction starts with "Head north".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(List.of("running"), events);
        assertTrue(milestones.get(0), milestones.get(0).startsWith("Head north"));

        // three fixes in a row 400 m east of the road: re-route from there through the stub
        Point far = offset(origin, 400, 300);
        // Three fixes, because the off-route check reports only on the third in a row. The point
        // is 400 m east of a road that runs north, far past the re-route radius.
        for (int i = 0; i < 3; i++) {
            navigation.updateLocation(fix(far, 90));
        }
        // The re-route finishes asynchronously through the stub, so the test waits until the route
        // object is swapped.
        await(() -> navigation.getRoute() != route);
        DirectionsRoute rerouted = navigation.getRoute();
        List<Point> road = LineString.fromPolyline(rerouted.geometry(), rerouted.precision()).coordinates();
        // The new road starts at the far point and still ends at the original destination.
        assertEquals(far.longitude(), road.get(0).longitude(), 1e-6);
        assertEquals(destination.latitude(), road.get(road.size() - 1).latitude(), 1e-6);

        // the simulation drives the new route to its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Math.round(rerouted.distance() / 10) + 3));
        // The idle before this ran for distance / 10 seconds plus 3 seconds of slack; for example,
        // 500 m gives 53 s. Step index 1 is the arrive step of a depart/arrive leg, and none of
        // the rerouted road remains.
        assertSame(rerouted, progress.get().route);
        assertEquals(1, progress.get().currentStepIndex);
        assertEquals(0, progress.get().distanceRemaining, 0.01);
        // The finish event comes once, after the single running event.
        assertEquals(List.of("running", "finished"), events);
    }

    @Test
    public void gpsFixesAlongTheRouteDrawTheTravelledTrail() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavigationView view = readyView(activity);
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the location engine is created, so it can subscribe to
        // the shadow LocationManager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // No simulation: progress moves only with the fixes pushed into the LocationManager below.
        view.startNavigation(NavViewConfig.builder().route(TestRoute.of(new Point[] {origin, destination}))
                .shouldSimulateRoute(false).locationEngine(LocationEngineProvider.getBestLocationEngine(app)).build());
        AtomicReference<Style> style = new AtomicReference<>();
        ((MapView) view.getChildAt(0)).getStyle(style::set);
        await(() -> style.get() != null);
        GeoJsonSource trail = style.get().getSourceAs("nbmap-navigation-dissovable-source");

        // Fixes at 5, 105, 205 and 305 m north, one second apart. The trail checked afterwards
        // measures about 205 m, from origin to the third fix.
        for (int meters = 5; meters <= 305; meters += 100) {
            Location fix = fix(offset(origin, 0, meters), 0);
            fix.setProvider(LocationManager.GPS_PROVIDER);
            // Each fix is stamped with the current elapsed realtime.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // the trail runs from the start to where the driver stood before the last fix
        LineString travelled = (LineString) trail.getFeatureCollection().features().get(0).geometry();
        assertEquals(origin.latitude(), travelled.coordinates().get(0).latitude(), 1e-6);
        assertEquals(205, TurfMeasurement.length(travelled, "meters"), 2);
    }

    @Test
    public void theSpeedometerOfADestroyedActivityStopsFollowingTheDrive() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        NavigationView view = readyView(host.get());
        view.startNavigation(NavViewConfig.builder().route(TestRoute.of(new Point[] {origin, destination}))
                .shouldSimulateRoute(true).build());
        TextView speed = view.findViewById(R.id.tv_current_speed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The simulated 10 m/s shows as "36", which is 10 × 3.6 km/h.
        assertEquals("36", speed.getText().toString());

        host.destroy(); // without stopping the navigation, which drives on
        // The field is cleared by hand, so any later speed update would show. It stays empty
        // because the destroyed activity's view is no longer updated.
        speed.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("", speed.getText().toString());
    }

    @Test
    public void aDissolvedLineWithoutOptionsTakesTheDefaults() {
        Style style = new Style();
        // A DissolvedRouteLine built with null options still adds its layer, using the default
        // layer id.
        new DissolvedRouteLine(RuntimeEnvironment.getApplication(), style, null).addLayerTo(style, new ArrayList<>(), null);
        assertNotNull(style.getLayer("nbmap-navigation-dissovable-layer"));
    }

    /** A NavigationView shown in the activity, its map ready. */
    private static NavigationView readyView(AppCompatActivity activity) throws InterruptedException {
        // Robolectric does not run services: bind GarvevelNav's intent to a NavigationService
        Application app = RuntimeEnvironment.getApplication();
        NavigationService service = Robolectric.buildService(NavigationService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, NavigationService.class),
                new ComponentName(app, NavigationService.class), service.onBind(null));
        NavigationView view = new NavigationView(activity, null);
        activity.setContentView(view);
        // onCreate has to come before initialize. The callback's value is set once the map is
        // ready, and the wait polls for it.
        view.onCreate(null);
        AtomicReference<Boolean> ready = new AtomicReference<>();
        view.initialize(ready::set);
        await(() -> ready.get() != null);
        return view;
    }

    private static NavigationListener listener(List<String> events) {
        // Records each callback's name in order, so a test can compare the whole sequence, such as
        // running then finished.
        return new NavigationListener() {
            @Override
            public void onCancelNavigation() {
                events.add("cancel");
            }

            @Override
            public void onNavigationFinished() {
                events.add("finished");
            }

            @Override
            public void onNavigationRunning() {
                events.add("running");
            }
        };
    }
}
