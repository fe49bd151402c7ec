/*
 * Shows the map and speedometer and drives one navigation session at a time. startNavigation picks
 * the location source, creates a GarvevelNav with a route fetcher, registers for its running and
 * progress events, publishes it to the activity's NavigationViewModel and starts it. Each progress
 * event goes to onProgressChange, which redraws when the progress carries a different route
 * object, feeds the last two fixes to the dissolved line, and reports arrival once. showRoute
 * resets the state that belongs to one route: the shown route, the previous fix and the finished
 * latch. Drawing needs initialize's style callback to have run, because routeSource stays null
 * until then.
 */
package ai.garvevel.navigation.ui;

import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.kits.directions.models.RouteLeg;
import ai.garvevel.kits.geojson.Feature;
import ai.garvevel.kits.geojson.FeatureCollection;
import ai.garvevel.kits.geojson.LineString;
import ai.garvevel.maps.Garvevel;
import ai.garvevel.maps.core.MapView;
import ai.garvevel.maps.geometry.LatLng;
import ai.garvevel.maps.location.engine.LocationEngine;
import ai.garvevel.maps.style.layers.Layer;
import ai.garvevel.maps.style.layers.LineLayer;
import ai.garvevel.maps.style.layers.PropertyFactory;
import ai.garvevel.maps.style.sources.GeoJsonOptions;
import ai.garvevel.maps.style.sources.GeoJsonSource;
import ai.garvevel.navigation.core.location.ReplayRouteLocationEngine;
import ai.garvevel.navigation.core.navigation.GarvevelNav;
import ai.garvevel.navigation.core.navigation.NavEngineConfig;
import ai.garvevel.navigation.core.navigator.NavProgress;
import ai.garvevel.navigation.core.routefetcher.SimpleRouteFetcher;
import ai.garvevel.navigation.ui.dissolvable.DissolvedRouteLine;
import ai.garvevel.navigation.ui.dissolvable.DissolvedRouteLineOptions;
import ai.garvevel.navigation.ui.listeners.NavigationListener;
import ai.garvevel.navigation.ui.utils.MapUtils;
import ai.garvevel.navigation.ui.view.CurrentSpeedometerView;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The navigation screen: the map with the route line, the travelled part of it dissolved, and the
 * speedometer. The hosting activity forwards its lifecycle to it and calls initialize; once the map
 * is ready, startNavigation runs a navigation session along a route and tells the config's
 * NavigationListener how it goes. A re-routed session's new route replaces the drawn one (and the
 * simulated drive).
 */
public class NavigationView extends FrameLayout {

    /**
     * The layer is created with this source id, so both ids must stay paired.
     */
    static final String ROUTE_SOURCE_ID = "nbmap-navigation-route-source";
    static final String ROUTE_LAYER_ID = "nbmap-navigation-route-layer";
    /**
     * Bundle key for the saved flag that restores into restoredRunning.
     */
    private static final String STATE_RUNNING = "ai.garvevel.navigation.ui.running";

    private final MapView mapView;
    private final NavigationViewModel viewModel;
    /**
     * Passed to the dissolved line so it can place its layers relative to the route layer.
     */
    private final List<Layer> routeLayers = new ArrayList<>();
    private GeoJsonSource routeSource;
    private DissolvedRouteLine dissolvedRouteLine;
    private GarvevelNav navigation;
    /**
     * Non-null only for a simulated session, so onProgressChange can move the replayed drive onto
     * a new route.
     */
    private ReplayRouteLocationEngine replayEngine;
    private NavigationListener navigationListener;
    /**
     * Compared by identity in onProgressChange to tell when progress brings a new route.
     */
    private DirectionsRoute shownRoute;
    /**
     * The previous fix, which gives the segment to dissolve; showRoute sets it to null so that no
     * segment joins fixes from two routes.
     */
    private Location lastLocation;
    private boolean restoredRunning;
    /**
     * Latch so onNavigationFinished is sent at most once per shown route.
     */
    private boolean finished;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A 72 dp square at the bottom-start corner, with a 16 dp margin on each side.
        int size = dp(72);
        LayoutParams speedometerParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.START);
        speedometerParams.setMargins(dp(16), dp(16), dp(16), dp(16));
        addView(new CurrentSpeedometerView(context), speedometerParams);
        // The view model can only be obtained when the view is inflated directly in an
        // AppCompatActivity; in any other context the session is not published.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            viewModel = new ViewModelProvider(activity,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                    .get(NavigationViewModel.class);
        } else {
            viewModel = null;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        // True only when a saved state exists and it recorded a session; it is handed on to the
        // ready callback.
        restoredRunning = savedInstanceState != null && savedInstanceState.getBoolean(STATE_RUNNING);
    }

    /**
     * Draws the route layers once the map's style is ready, then calls back.
     */
    public void initialize(OnNavigationReadyCallback callback) {
        // This callback runs once the style has loaded. If startNavigation runs before it,
        // showRoute skips drawing, and because shownRoute is already set, the route is drawn only
        // when progress later brings a different route object.
        mapView.getStyle(style -> {
            routeSource = new GeoJsonSource(ROUTE_SOURCE_ID, FeatureCollection.fromFeatures(new ArrayList<>()),
                    new GeoJsonOptions());
            style.addSource(routeSource);
            int routeColor = ContextCompat.getColor(getContext(), R.color.nbmap_navigation_route_layer_purple);
            // Masking drops the alpha byte, so a colour int of 0xFF336699 becomes "#336699".
            LineLayer routeLayer = new LineLayer(ROUTE_LAYER_ID, ROUTE_SOURCE_ID).withProperties(
                    PropertyFactory.lineColor(String.format("#%06x", routeColor & 0xffffff)),
                    PropertyFactory.lineCap("round"),
                    PropertyFactory.lineJoin("round"));
            MapUtils.addLayerBelow(style, routeLayer, null);
            routeLayers.add(routeLayer);
            dissolvedRouteLine = new DissolvedRouteLine(getContext(), style,
                    new DissolvedRouteLineOptions().setEnabled(true));
            dissolvedRouteLine.addLayerTo(style, routeLayers, null);
            callback.onNavigationReady(restoredRunning);
        });
    }

    /**
     * Replaces any running session. The fixes come from driving the route by simulation when the
     * config asks for it, otherwise from its location engine.
     */
    public void startNavigation(NavViewConfig config) {
        // Tears down the previous session first, so its listeners stop firing before the new
        // session is created.
        stopNavigation();
        navigationListener = config.navigationListener();
        LocationEngine locationEngine = config.locationEngine();
        // Cleared so that a replay engine from an earlier simulated session is never re-aimed.
        replayEngine = null;
        // Simulation replaces any engine the config supplies.
        if (config.shouldSimulateRoute()) {
            replayEngine = new ReplayRouteLocationEngine(config.route());
            locationEngine = replayEngine;
        }
        String accessKey = Garvevel.getAccessKey();
        navigation = new GarvevelNav(getContext(), accessKey, NavEngineConfig.builder().build(), locationEngine,
                new SimpleRouteFetcher(getContext(), accessKey));
        // Only a transition to running is forwarded; false is ignored.
        navigation.addNavigationEventListener(running -> {
            if (running && navigationListener != null) {
                navigationListener.onNavigationRunning();
            }
        });
        navigation.addProgressChangeListener(this::onProgressChange);
        if (viewModel != null) {
            viewModel.garvevelNavLiveData.setValue(navigation);
        }
        // Recording the route before the session starts means progress carrying this same route
        // object is not mistaken for a re-route.
        showRoute(config.route());
        navigation.startNavigation(config.route());
    }

    public void stopNavigation() {
        if (navigation != null) {
            navigation.onDestroy();
            navigation = null;
        }
    }

    public void onStart() {
        mapView.onStart();
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onStop() {
        mapView.onStop();
    }

    public void onLowMemory() {
        mapView.onLowMemory();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        // Records whether a session object exists, not whether it has reported running.
        outState.putBoolean(STATE_RUNNING, navigation != null);
    }

    public void onDestroy() {
        stopNavigation();
        mapView.onDestroy();
    }

    private void onProgressChange(Location location, NavProgress progress) {
        // A re-route brings a new route object: it is redrawn, and in simulation the replay moves
        // onto it so the fixes follow the new line.
        if (progress.route != shownRoute) {
            showRoute(progress.route);
            if (replayEngine != null) {
                replayEngine.assign(progress.route);
            }
        }
        if (dissolvedRouteLine != null) {
            // The first fix after a route is shown has no predecessor, so only the progress is
            // applied.
            if (lastLocation != null) {
                dissolvedRouteLine.updateDissolvedLine(latLng(lastLocation), latLng(location));
            }
            dissolvedRouteLine.updateProgress(progress);
        }
        lastLocation = location;
        // Checked after the line update, so the final fix is still dissolved.
        if (!finished && arrived(progress)) {
            finished = true;
            if (navigationListener != null) {
                navigationListener.onNavigationFinished();
            }
        }
    }

    private void showRoute(DirectionsRoute route) {
        shownRoute = route;
        lastLocation = null;
        finished = false;
        // Before initialize's callback has run, only the bookkeeping above takes effect.
        if (routeSource != null) {
            routeSource.setGeoJson(FeatureCollection.fromFeatures(Collections.singletonList(
                    Feature.fromGeometry(LineString.fromPolyline(route.geometry(), route.precision())))));
            dissolvedRouteLine.clear();
        }
    }

    /**
     * On the last step, within half the maneuver zone of its end.
     */
    private boolean arrived(NavProgress progress) {
        List<RouteLeg> legs = progress.route.legs();
        // With two legs and five steps on the last leg, this needs leg index 1 and step index 4,
        // and with a zone radius of 40, a distanceRemaining of 20 or less.
        return progress.currentLegIndex == legs.size() - 1
                && progress.currentStepIndex == legs.get(legs.size() - 1).steps().size() - 1
                && progress.distanceRemaining <= navigation.navEngineConfig().maneuverZoneRadius() / 2;
    }

    private static LatLng latLng(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    private int dp(int value) {
        // At a density of 2.0, dp(72) gives 144 pixels; the result is rounded to the nearest
        // pixel.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
