package ai.garvevel.navigation.core.navigation;

import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.maps.location.engine.LocationEngine;
import ai.garvevel.maps.location.engine.LocationEngineProvider;
import ai.garvevel.maps.location.engine.LocationEngineRequest;
import ai.garvevel.navigation.core.deubg.DebugTools;
import ai.garvevel.navigation.core.deubg.model.DebugLocationConfig;
import ai.garvevel.navigation.core.fasterroute.FasterRoute;
import ai.garvevel.navigation.core.fasterroute.FasterRouteListener;
import ai.garvevel.navigation.core.location.OffRouteLocationListener;
import ai.garvevel.navigation.core.location.RawLocationListener;
import ai.garvevel.navigation.core.location.alternative.AlternativeRouteListener;
import ai.garvevel.navigation.core.location.deadreckoning.DeadReckoningLocationEngine;
import ai.garvevel.navigation.core.location.fusion.SensorFusionEngine;
import ai.garvevel.navigation.core.milestone.BannerInstructionMilestone;
import ai.garvevel.navigation.core.milestone.Milestone;
import ai.garvevel.navigation.core.milestone.MilestoneEventListener;
import ai.garvevel.navigation.core.milestone.VoiceInstructionMilestone;
import ai.garvevel.navigation.core.navigation.camera.Camera;
import ai.garvevel.navigation.core.navigator.ProgressCalibrationListener;
import ai.garvevel.navigation.core.navigator.ProgressChangeListener;
import ai.garvevel.navigation.core.offroute.OffRoute;
import ai.garvevel.navigation.core.offroute.OffRouteListener;
import ai.garvevel.navigation.core.routefetcher.SimpleRouteFetcher;
import ai.garvevel.navigation.core.snap.Snap;
import ai.garvevel.navigation.core.utils.ClassUtils;
import ai.garvevel.navigation.core.utils.ValidationUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * This is the entry point of a navigation session. It owns the listener dispatcher, milestones,
 * engine factory and location settings, and it binds NavigationService using itself as the
 * ServiceConnection.
 */
public class GarvevelNav implements ServiceConnection {
    /**
     * These are the default location request values: a 1000 ms interval, a 500 ms fastest interval
     * and 2 m minimum displacement.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 500;
    private static final long UPDATE_DISPLACE_IN_METERS = 2;
    private LocationEngine locationEngine = null;
    private LocationEngineRequest locationEngineRequest;
    private NavigationService navigationService;
    private DirectionsRoute directionsRoute;
    private boolean isBound;
    private Context applicationContext;
    private SimpleRouteFetcher routeFetcher;

    private final NavEngineConfig navEngineConfig;
    private NavigationEngineFactory navigationEngineFactory;
    private final String accessToken;
    private Set<Milestone> milestones;
    private NavigationEventDispatcher navEventDispatcher;
    private DeadReckoningLocationEngine deadReckoningLocationEngine;

    public GarvevelNav(Context context, String accessToken) {
        this(context, accessToken, NavEngineConfig.builder().build());
    }

    /**
     * This uses the default config. The given location engine is stored before initialize, so it
     * is not replaced by the best available engine.
     */
    GarvevelNav(Context context, String accessToken, LocationEngine locationEngine) {
        initializeContext(context);
        this.accessToken = accessToken;
        this.navEngineConfig = NavEngineConfig.builder().build();
        this.locationEngine = locationEngine;
        initialize();
    }

    public GarvevelNav(Context context,
                          String accessToken,
                          NavEngineConfig navEngineConfig) {
        initializeContext(context);
        this.accessToken = accessToken;
        this.navEngineConfig = navEngineConfig;
        initialize();
    }

    GarvevelNav(Context context,
                          String accessToken,
                          NavEngineConfig navEngineConfig, LocationEngine locationEngine) {
        initializeContext(context);
        this.accessToken = accessToken;
        this.navEngineConfig = navEngineConfig;
        this.locationEngine = locationEngine;
        initialize();
    }

    public GarvevelNav(Context context,
                          String accessToken,
                          NavEngineConfig navEngineConfig,
                          LocationEngine locationEngine, SimpleRouteFetcher simpleRouteFetcher) {
        initializeContext(context);
        this.accessToken = accessToken;
        this.navEngineConfig = navEngineConfig;
        this.locationEngine = locationEngine;
        this.routeFetcher = simpleRouteFetcher;
        initialize();
    }

    private Intent getServiceIntent() {
        return new Intent(applicationContext, NavigationService.class);
    }

    /**
     * Callers must assign navEngineConfig, and any injected locationEngine, before calling this.
     * Both are read here: the factory is built from navEngineConfig(), and obtainLocationEngine
     * keeps an engine that is already set. The milestone set is created before the default
     * milestones are added, because addMilestone writes into it.
     */
    private void initialize() {
        navEventDispatcher = new NavigationEventDispatcher();
        locationEngine = obtainLocationEngine();
        locationEngineRequest = obtainLocationEngineRequest();
        navigationEngineFactory = new NavigationEngineFactory(applicationContext, navEngineConfig());
        milestones = new HashSet<>();
        if (navEngineConfig.defaultMilestonesEnabled()) {
            // Default milestones use identifiers 1 and 2. A custom milestone with either
            // identifier also matches removeMilestone(int) for these identifiers.
            addMilestone(new VoiceInstructionMilestone.Builder().setIdentifier(1).build());
            addMilestone(new BannerInstructionMilestone.Builder().setIdentifier(2).build());
        }
        if (DebugTools.isDeadReckoningLocation(applicationContext)) {
            deadReckoningLocationEngine =
                    new DeadReckoningLocationEngine(getLocationInterval(), DebugTools.getDeadReckoningSpeedType(applicationContext) ? 1 : 0);
        }
    }

    /**
     * Only the application context is kept, so a shorter-lived context passed in is not retained.
     * A null context, or one without an application context, throws IllegalArgumentException.
     */
    private void initializeContext(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            throw new IllegalArgumentException("Non-null application context required.");
        }
        applicationContext = context.getApplicationContext();
    }

    /**
     * The interval depends on whether Google Location Services are present. Without debug mode it
     * is 500 ms when they are present and 1000 ms when they are not. In debug mode the debug
     * config's fast interval or normal interval is chosen the same way.
     */
    private long getLocationInterval() {
        boolean hasGoogleLocationServices = hasGoogleLocationServices();
        if (DebugTools.isDebugMode(applicationContext)) {
            DebugLocationConfig debugLocationConfig = DebugTools.getDebugLocationConfig(applicationContext);
            return hasGoogleLocationServices
                    ? debugLocationConfig.getFastInterval()
                    : debugLocationConfig.getInterval();
        } else {
            return hasGoogleLocationServices
                    ? FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
                    : UPDATE_INTERVAL_IN_MILLISECONDS;
        }
    }

    /**
     * get service status
     */
    private boolean isServiceAvailable() {
        // Both checks are needed. After stopNavigation, isBound is false while navigationService
        // is still non-null.
        return navigationService != null && isBound;
    }

    /**
     * An injected engine wins. Otherwise the provider's best engine for this device is used.
     */
    private LocationEngine obtainLocationEngine() {
        return locationEngine != null ? locationEngine :
                LocationEngineProvider.getBestLocationEngine(applicationContext);
    }

    /**
     * A request set earlier is kept. Otherwise a new one is built with priority 0. The defaults
     * are a 1000 ms interval, a 500 ms fastest interval and 2 m displacement. In debug mode the
     * debug config supplies all three values.
     */
    private LocationEngineRequest obtainLocationEngineRequest() {
        if (locationEngineRequest != null) {
            return locationEngineRequest;

        } else {
            LocationEngineRequest.Builder builder;
            DebugLocationConfig debugLocationConfig = DebugTools.getDebugLocationConfig(applicationContext);
            if (debugLocationConfig.isDebugMode()) {
                // Toast.makeText needs a thread with a Looper, so in debug mode this object must
                // be created on such a thread.
                Toast.makeText(applicationContext, "use debug data:interval:" + debugLocationConfig.getInterval() + ",fastInterval:" + debugLocationConfig.getFastInterval() + ",displacement:" + debugLocationConfig.getDisplacement(), Toast.LENGTH_LONG).show();
                builder =
                        new LocationEngineRequest.Builder(debugLocationConfig.getInterval())
                                .setDisplacement(debugLocationConfig.getDisplacement())
                                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                                .setFastestInterval(debugLocationConfig.getFastInterval());
            } else {
                builder =
                        new LocationEngineRequest.Builder(UPDATE_INTERVAL_IN_MILLISECONDS)
                                .setDisplacement(UPDATE_DISPLACE_IN_METERS)
                                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                                .setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
            }
            return builder.build();
        }
    }

    /**
     * Returns whether the current device contains Google Location Services.
     * <p>
     * This is determined by whether the classes from the "play-services-location" module are
     * available on the classpath and are able to detect the Google Play Services on the current
     * device.
     * </p>
     *
     * @return true if the current device contains Google Location Services; false otherwise
     */
    private boolean hasGoogleLocationServices() {
        boolean hasLocationServicesOnClasspath =
                ClassUtils.isOnClasspath("com.google.android.gms.location.LocationServices");
        // Also ensure that GoogleApiAvailability is available on the runtime classpath before trying
        // to use it.
        if (ClassUtils.isOnClasspath("com.google.android.gms.common.GoogleApiAvailability")) {
            // This is true only when the LocationServices class is on the classpath and Play
            // Services report SUCCESS. GoogleApiAvailability is checked first so it is never
            // referenced when missing. Without it, the result rests on the classpath check alone.
            return hasLocationServicesOnClasspath
                    & GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext)
                    == ConnectionResult.SUCCESS;
        } else {
            return hasLocationServicesOnClasspath;
        }
    }

    /**
     * Adds an alternative route listener.
     *
     * @param listener instance of class implementing the AlternativeRouteListener interface
     */
    public void addAlternativeRouteListener(AlternativeRouteListener listener) {
        navEventDispatcher.addAlternativeRouteListener(listener);
    }

    /**
     * Adds a new FasterRouteListener which will be called whenever there is a new faster route.
     *
     * @param listener faster route listener to add, must not be null
     */
    public void addFasterRouteListener(FasterRouteListener listener) {
        navEventDispatcher.addFasterRouteListener(listener);
    }

    /**
     * Add a single milestone to the Milestones stack.
     *
     * @param milestone add a single milestone
     */
    public void addMilestone(Milestone milestone) {
        // Set.add returns false when an equal milestone is already present. The stored element
        // stays in place and only a warning is logged.
        boolean alreadyAdded = !milestones.add(milestone);
        if (alreadyAdded) {
            Timber.w("Milestone has already been added to the stack.");
        }
    }

    /**
     * Adds a milestone event listener.
     *
     * @param listener the milestone event listener to add
     */
    public void addMilestoneEventListener(MilestoneEventListener listener) {
        navEventDispatcher.addMilestoneEventListener(listener);
    }

    /**
     * Add multiple milestones to the Milestones stack.
     *
     * @param milestones add multiple milestones
     */
    public void addMilestones(List<Milestone> milestones) {
        // addAll returns false only when no milestone in the list was new. A partly duplicated
        // list therefore logs nothing, while an empty list logs the warning.
        boolean alreadyAdded = !this.milestones.addAll(milestones);
        if (alreadyAdded) {
            Timber.w("These milestones have already been added to the stack.");
        }
    }

    /**
     * Adds a navigation event listener
     *
     * @param listener the navigation event listener to add
     */
    public void addNavigationEventListener(NavigationEventListener listener) {
        navEventDispatcher.addNavigationEventListener(listener);
    }

    /**
     * Adds a OffRoute listener to know when the user has deviated from the actively routing
     * {@link DirectionsRoute}.
     *
     * @param offRouteListener listener which fires whenever the user goes off-route
     */
    public void addOffRouteListener(OffRouteListener offRouteListener) {
        navEventDispatcher.addOffRouteListener(offRouteListener);
    }

    /**
     * Add a {@link OffRouteLocationListener} to be notified when an off route location is detected.
     *
     * @param offRouteLocationListener listener which fires whenever an off route location is
     *                                 detected
     */
    public void addOffRouteLocationListener(OffRouteLocationListener offRouteLocationListener) {
        navEventDispatcher.addOffRouteLocationListener(offRouteLocationListener);
    }

    /**
     * Adds a progress listener used to calibrate the matching progress
     *
     * @param progressCalibrationListener listener to add
     */
    public void addProgressCalibrationListener(ProgressCalibrationListener progressCalibrationListener) {
        navEventDispatcher.addProgressCalibrationListener(progressCalibrationListener);
    }

    /**
     * Adds a progress change listener to listen for new progress updates.
     *
     * @param progressChangeListener for navigation
     */
    public void addProgressChangeListener(ProgressChangeListener progressChangeListener) {
        navEventDispatcher.addProgressChangeListener(progressChangeListener);
    }

    /**
     * Adds a raw location listener for updates to the raw location
     *
     * @param rawLocationListener raw location listener
     */
    public void addRawLocationListener(RawLocationListener rawLocationListener) {
        navEventDispatcher.addRawLocationListener(rawLocationListener);
    }

    /**
     * Get the active {@link Camera}, also known as the camera engine
     *
     * @return the active camera engine
     */
    public Camera getCameraEngine() {
        return navigationEngineFactory.retrieveCameraEngine();
    }

    public DeadReckoningLocationEngine getDeadReckoningLocationEngine() {
        return deadReckoningLocationEngine;
    }

    NavigationEventDispatcher getEventDispatcher() {
        return navEventDispatcher;
    }

    /**
     * Get the active {@link FasterRoute}, also known as the faster route engine
     *
     * @return the active faster route engine
     */
    public FasterRoute getFasterRouteEngine() {
        return navigationEngineFactory.retrieveFasterRouteEngine();
    }

    /**
     * Get the active {@link SensorFusionEngine}
     *
     * @return the active sensor fusion engine
     */
    public SensorFusionEngine getFusionLocationEngine() {
        return navigationEngineFactory.retrieveSensorFusionLocationEngine();
    }

    /**
     * Get the active {@link LocationEngine}
     *
     * @return current location engine
     */
    public LocationEngine getLocationEngine() {
        return locationEngine;
    }

    /**
     * Get the current location engine request interval, or the default interval if no request is set
     */
    public long getLocationIntervalForSpeedometer() {
        // With no request this falls back to the 1000 ms default. Otherwise it returns the
        // request's own interval, for example 1000 ms with the non-debug defaults.
        if (locationEngineRequest == null) {
            return UPDATE_INTERVAL_IN_MILLISECONDS;
        } else {
            return locationEngineRequest.getInterval();
        }
    }

    /**
     * Returns the milestones currently added.
     *
     * @return a list of milestones
     */
    List<Milestone> getMilestones() {
        // This returns a copy, so callers cannot change the milestone set through it. Because the
        // backing store is a HashSet, the order is unspecified.
        return new ArrayList<>(milestones);
    }

    /**
     * Get the active {@link OffRoute}, also known as the off route engine
     *
     * @return the active off route engine
     */
    public OffRoute getOffRouteEngine() {
        return navigationEngineFactory.retrieveOffRouteEngine();
    }

    /**
     * Returns the current {@link SimpleRouteFetcher}.
     *
     * @return the current reroute fetcher
     */
    public SimpleRouteFetcher getRerouteFetcher() {
        return routeFetcher;
    }

    /**
     * Returns the current {@link DirectionsRoute}, or null if none has been set.
     *
     * @return the current directions route
     */
    public DirectionsRoute getRoute() {
        return directionsRoute;
    }

    /**
     * Get the active {@link Snap}, also known as the snap engine
     *
     * @return the active snap engine
     */
    public Snap getSnapEngine() {
        return navigationEngineFactory.retrieveSnapEngine();
    }

    /**
     * @return a {@link NavEngineConfig} used with this instance of {@link GarvevelNav}
     */
    public NavEngineConfig navEngineConfig() {
        return navEngineConfig;
    }

    String obtainAccessToken() {
        return accessToken;
    }

    /**
     * Stops navigation and removes all registered listeners.
     */
    public void onDestroy() {
        // stopNavigation runs first, so the navigation-stopped event still reaches navigation
        // event listeners before they are removed below.
        stopNavigation();
        removeOffRouteListener(null);
        removeProgressChangeListener(null);
        removeMilestoneEventListener(null);
        removeNavigationEventListener(null);
        removeAlternativeRouteListener(null);
        removeProgressCalibrationListener(null);
        removeFasterRouteListener(null);
        removeRawLocationListener(null);
        removeOffRouteLocationListener(null);
    }

    /**
     * NavigationService binder interface.
     * <p>
     * Starts navigation in the bound service and passes it the current route.
     *
     * @param componentName service component
     * @param binder        navigation service binder instance
     */
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        // The binder must be a NavigationService.LocalBinder, or this cast throws. startNavigation
        // and updateRoute both run before isBound turns true, so isServiceAvailable() is still
        // false while they run. The route passed is whatever startNavigation or updateRoute last
        // stored.
        NavigationService.LocalBinder localBinder = (NavigationService.LocalBinder) binder;
        navigationService = localBinder.getService();
        navigationService.startNavigation(this);
        navigationService.updateRoute(directionsRoute);
        isBound = true;
    }

    /**
     * Called when the service connection is lost.
     * <p>
     * We set service to null and mark it unbound.
     *
     * @param componentName service component to disconnect
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Clearing both fields makes isServiceAvailable() false, so the setters stop forwarding to
        // the lost service.
        navigationService = null;
        isBound = false;

    }

    /**
     * Removes an alternative route listener.
     *
     * @param listener instance of class implementing the AlternativeRouteListener interface
     */
    public void removeAlternativeRouteListener(AlternativeRouteListener listener) {
        navEventDispatcher.removeAlternativeRouteListener(listener);
    }

    /**
     * Removes a {@link FasterRouteListener}
     *
     * @param listener faster route listener to remove
     */
    public void removeFasterRouteListener(FasterRouteListener listener) {
        navEventDispatcher.removeFasterRouteListener(listener);
    }

    /**
     * Removes a single milestone matching the provided identifier.
     *
     * @param identifier a unique identifier associated with a milestone
     */
    public void removeMilestone(int identifier) {
        // Returning right after removeMilestone means the set is not iterated again after being
        // modified, so no ConcurrentModificationException occurs. Only the first milestone with a
        // matching identifier is removed.
        for (Milestone milestone : milestones) {
            if (identifier == milestone.getIdentifier()) {
                removeMilestone(milestone);
                return;
            }
        }
        Timber.w("No milestone found with the specified identifier.");
    }

    /**
     * Removes a single milestone if it has been added.
     * <p>
     * Passing null removes all milestones.
     *
     * @param milestone remove a single milestone
     */
    public void removeMilestone(Milestone milestone) {
        // Null clears every milestone, including the default ones. A milestone that is not present
        // only logs a warning.
        if (milestone == null) {
            milestones.clear();
        } else if (!milestones.contains(milestone)) {
            Timber.w("Milestone attempting to remove does not exist in stack.");
        } else {
            milestones.remove(milestone);
        }
    }

    /**
     * Removes a milestone event listener.
     *
     * @param listener the milestone event listener to remove
     */
    public void removeMilestoneEventListener(MilestoneEventListener listener) {
        navEventDispatcher.removeMilestoneEventListener(listener);
    }

    /**
     * Removes a navigation event listener.
     *
     * @param listener the navigation event listener to remove
     */
    public void removeNavigationEventListener(NavigationEventListener listener) {
        navEventDispatcher.removeNavigationEventListener(listener);
    }

    /**
     * Removes a OffRoute listener.
     *
     * @param offRouteListener instance of class implementing the OffRouteListener interface
     */
    public void removeOffRouteListener(OffRouteListener offRouteListener) {
        navEventDispatcher.removeOffRouteListener(offRouteListener);
    }

    /**
     * Removes the given off route location listener
     *
     * @param offRouteLocationListener location listener to remove
     */
    public void removeOffRouteLocationListener(OffRouteLocationListener offRouteLocationListener) {
        navEventDispatcher.removeOffRouteLocationListener(offRouteLocationListener);
    }

    /**
     * Removes a progress calibration listener.
     *
     * @param progressCalibrationListener listener to remove
     */
    public void removeProgressCalibrationListener(ProgressCalibrationListener progressCalibrationListener) {
        navEventDispatcher.removeProgressCalibrationListener(progressCalibrationListener);
    }

    /**
     * Removes a {@link ProgressChangeListener}
     *
     * @param progressChangeListener for navigation
     */
    public void removeProgressChangeListener(ProgressChangeListener progressChangeListener) {
        navEventDispatcher.removeProgressChangeListener(progressChangeListener);
    }

    /**
     * Removes a raw location listener
     *
     * @param rawLocationListener raw location listener
     */
    public void removeRawLocationListener(RawLocationListener rawLocationListener) {
        navEventDispatcher.removeRawLocationListener(rawLocationListener);
    }

    NavigationEngineFactory retrieveEngineProvider() {
        return navigationEngineFactory;
    }

    LocationEngineRequest retrieveLocationEngineRequest() {
        return locationEngineRequest;
    }

    /**
     * Inject your own custom Camera implementation and
     * override what's already being used inside of this SDK.
     *
     * @param camera override camera engine
     */
    public void setCameraEngine(Camera camera) {
        navigationEngineFactory.updateCameraEngine(camera);
    }

    /**
     * Inject your own custom FasterRoute implementation and
     * override what's already being used inside of this SDK.
     *
     * @param fasterRouteEngine overriding faster route engine
     */
    public void setFasterRouteEngine(FasterRoute fasterRouteEngine) {
        navigationEngineFactory.updateFasterRouteEngine(fasterRouteEngine);
    }

    /**
     * Sets the location engine and passes it to the running navigation service, if any.
     *
     * @param locationEngine LocationEngine
     */
    public void setLocationEngine(LocationEngine locationEngine) {
        this.locationEngine = locationEngine;
        // The engine is always stored. It is forwarded only while the service is bound, and
        // otherwise it is just what getLocationEngine returns.
        if (isServiceAvailable()) {
            navigationService.updateLocationEngine(locationEngine);
        }
    }

    /**
     * Sets the location engine request and passes it to the running navigation service, if any.
     *
     * @param locationEngineRequest LocationEngineRequest
     */
    public void setLocationEngineRequest(LocationEngineRequest locationEngineRequest) {
        // The stored request also drives getLocationIntervalForSpeedometer. It is forwarded only
        // while the service is bound.
        this.locationEngineRequest = locationEngineRequest;
        if (isServiceAvailable()) {
            navigationService.updateLocationEngineRequest(locationEngineRequest);
        }
    }

    /**
     * Inject your own custom OffRoute implementation and
     * override what's already being used inside of this SDK.
     *
     * @param offRouteEngine overriding off route engine
     */
    public void setOffRouteEngine(OffRoute offRouteEngine) {
        navigationEngineFactory.updateOffRouteEngine(offRouteEngine);
    }

    /**
     * Inject your own custom SensorFusionEngine implementation and
     * override what's already being used inside of this SDK.
     *
     * @param sensorFusionEngine overriding sensor fusion engine
     */
    public void setSensorFusionEngine(SensorFusionEngine sensorFusionEngine) {
        navigationEngineFactory.updateSensorFusionEngine(sensorFusionEngine);
    }

    /**
     * Inject your own custom Snap implementation and
     * override what's already being used inside of this SDK.
     *
     * @param snapEngine overriding snap engine
     */
    public void setSnapEngine(Snap snapEngine) {
        navigationEngineFactory.updateSnapEngine(snapEngine);
    }

    /**
     * Begins the navigation session.
     * <p>
     * If the navigation service is already bound, only the route is updated.
     *
     * @param directionsRoute starting directions route
     */
    public void startNavigation(DirectionsRoute directionsRoute) {
        // Validation runs before the route is stored, so the previous route is kept if the check
        // throws.
        ValidationUtils.validDirectionsRoute(directionsRoute, navEngineConfig.defaultMilestonesEnabled());
        this.directionsRoute = directionsRoute;
        Timber.d("GarvevelNav startNavigation called.");

        // Until onServiceConnected runs, isBound stays false, so this branch starts and binds the
        // service. On API 26 (O) and later it must be started as a foreground service. The
        // navigation-started event is sent as soon as the bind is requested, before the connection
        // exists.
        if (!isBound) {
            Intent navigationIntent = getServiceIntent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                applicationContext.startForegroundService(navigationIntent);
            } else {
                applicationContext.startService(navigationIntent);
            }
            applicationContext.bindService(navigationIntent, this, Context.BIND_AUTO_CREATE);
            navEventDispatcher.onNavigationEvent(true);
        } else if (navigationService != null) {
            navigationService.updateRoute(directionsRoute);
        }
    }

    /**
     * Stops the navigation session.
     * <p>
     * Unbinds, ends and stops the navigation service if it is available.
     */
    public void stopNavigation() {
        Timber.d("GarvevelNav stopNavigation called");
        if (isServiceAvailable()) {
            // unbindService does not trigger onServiceDisconnected, so isBound is reset here by
            // hand. The navigationService field keeps its reference. After this,
            // isServiceAvailable() is false because of isBound.
            applicationContext.unbindService(this);
            isBound = false;
            navigationService.endNavigation();
            navigationService.stopSelf();
            // Listeners only get the navigation-stopped event when a bound service was actually
            // stopped. If the service is unavailable, nothing is sent.
            navEventDispatcher.onNavigationEvent(false);
        }
    }

    /**
     * Sets the updated progress index for matching
     *
     * @param index index used to update the matching progress for future calculations
     */
    public void updateCalibrationIndex(int index, int isBefore) {
        // isBefore is passed to the dispatcher unchanged together with the index.
        navEventDispatcher.onProgressCalibrationUpdate(index, isBefore);
    }

    /**
     * to update location
     *
     * @param location new location
     */
    public void updateLocation(Location location) {
        // A fix that comes before the service connects, or after it stops or disconnects, is
        // dropped.
        if (isServiceAvailable()) {
            navigationService.updateLocation(location);
        }
    }

    /**
     * to update rerouteFetcher
     *
     * @param simpleRouteFetcher new RouteFetcher
     */

    public void updateRerouteFetcher(SimpleRouteFetcher simpleRouteFetcher) {
        // This only replaces the stored fetcher, which getRerouteFetcher then returns.
        this.routeFetcher = simpleRouteFetcher;
    }

    /**
     * to update routes
     *
     * @param route new route
     */
    public void updateRoute(DirectionsRoute route) {
        // This only stores the route. It is not validated and not sent to a running service, and
        // is handed over on the next service connection.
        this.directionsRoute = route;
    }

}
