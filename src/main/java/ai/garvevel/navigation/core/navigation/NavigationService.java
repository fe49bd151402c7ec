/*
 * A bound foreground service that drives one GarvevelNav session at a time. startNavigation
 * attaches the session, makes the service the off-route engine's callback and subscribes to the
 * session's location engine on the main looper. Each fix then goes through updateLocation. There
 * it feeds the raw listeners, the fusion engine and a rolling buffer of recent fixes. Once
 * updateRoute has set a route, it also places, snaps and checks progress, re-routes when needed,
 * and reports milestones and progress. endNavigation unsubscribes and drops the session, progress
 * and notification.
 */
package ai.garvevel.navigation.core.navigation;

import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.maps.location.engine.LocationEngine;
import ai.garvevel.maps.location.engine.LocationEngineCallback;
import ai.garvevel.maps.location.engine.LocationEngineRequest;
import ai.garvevel.maps.location.engine.LocationEngineResult;
import ai.garvevel.navigation.core.milestone.Milestone;
import ai.garvevel.navigation.core.navigator.NavProgress;
import ai.garvevel.navigation.core.offroute.OffRoute;
import ai.garvevel.navigation.core.offroute.OffRouteCallback;
import ai.garvevel.navigation.core.offroute.OffRouteEvent;
import ai.garvevel.navigation.core.offroute.OffRouteStatus;
import ai.garvevel.navigation.core.routefetcher.SimpleRouteFetcher;
import ai.garvevel.navigation.core.routefetcher.TravelledRawLocation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedList;

import timber.log.Timber;

/**
 * Runs a navigation session in the foreground. It takes each fix from the session's location
 * engine, checks it with the off-route engine, moves the route progress on while the driver is on
 * the route (re-routing through the session's route fetcher when not), and sends the session's
 * listeners the raw fix, the off-route status, the milestones that occur and the progress.
 */
public class NavigationService extends Service implements OffRouteCallback {

    private static final int NOTIFICATION_ID = 7407;
    private static final String CHANNEL_ID = "ai.garvevel.navigation";
    /**
     * How many of the latest raw fixes go with a re-route request.
     */
    private static final int TRAVELLED_LOCATIONS = 20;

    private final IBinder binder = new LocalBinder();
    /**
     * Fixes arrive on the main looper. A result without a last location is dropped, and engine
     * failures are only logged, so progress stays where it was.
     */
    private final LocationEngineCallback<LocationEngineResult> locationCallback =
            new LocationEngineCallback<LocationEngineResult>() {
                @Override
                public void onSuccess(LocationEngineResult result) {
                    Location location = result.getLastLocation();
                    if (location != null) {
                        updateLocation(location);
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                    Timber.w(exception, "No location from the location engine");
                }
            };
    /**
     * Rolling window of raw fixes, oldest first, capped at TRAVELLED_LOCATIONS. It is copied into
     * each re-route request and cleared by updateRoute.
     */
    private final LinkedList<TravelledRawLocation> travelledRawLocations = new LinkedList<>();

    private GarvevelNav navigation;
    private LocationEngine locationEngine;
    private LocationEngineRequest locationEngineRequest;
    private NavProgress progress;
    /**
     * Whether progress has been placed by a first fix.
     */
    private boolean progressStarted;
    /**
     * True while a re-route request is pending. Both fetcher callbacks reset it, so later
     * off-route fixes do not send a second request meanwhile.
     */
    private boolean rerouting;

    public class LocalBinder extends Binder {
        public NavigationService getService() {
            return NavigationService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The callback is set before fixes flow, and the request is read before updateLocationEngine
     * subscribes with it, because that call uses the field.
     */
    void startNavigation(GarvevelNav navigation) {
        this.navigation = navigation;
        navigation.getOffRouteEngine().setOffRouteCallback(this);
        startForeground(NOTIFICATION_ID, buildNotification());
        locationEngineRequest = navigation.retrieveLocationEngineRequest();
        updateLocationEngine(navigation.getLocationEngine());
    }

    /**
     * Progress starts over on the new route with the next fix.
     */
    void updateRoute(DirectionsRoute route) {
        // With progressStarted false, the next fix calls init on this progress before snapping or
        // the off-route check use it.
        progress = new NavProgress(route);
        progress.isNewRoute = true;
        progressStarted = false;
        travelledRawLocations.clear();
    }

    /**
     * The old engine is unsubscribed first so the one callback is never registered with two
     * engines. The new engine must not be null.
     */
    void updateLocationEngine(LocationEngine locationEngine) {
        if (this.locationEngine != null) {
            this.locationEngine.removeLocationUpdates(locationCallback);
        }
        this.locationEngine = locationEngine;
        locationEngine.requestLocationUpdates(locationEngineRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Re-subscribes the current engine so the new request takes effect. This needs locationEngine
     * to have been set by startNavigation.
     */
    void updateLocationEngineRequest(LocationEngineRequest locationEngineRequest) {
        this.locationEngineRequest = locationEngineRequest;
        updateLocationEngine(locationEngine);
    }

    void endNavigation() {
        if (locationEngine != null) {
            locationEngine.removeLocationUpdates(locationCallback);
        }
        locationEngine = null;
        navigation = null;
        progress = null;
        stopForeground(STOP_FOREGROUND_REMOVE);
    }

    void updateLocation(Location location) {
        // Fixes that arrive before startNavigation or after endNavigation are ignored.
        if (navigation == null) {
            return;
        }
        NavigationEventDispatcher dispatcher = navigation.getEventDispatcher();
        dispatcher.onRawLocation(location);
        navigation.getFusionLocationEngine().updateLocation(location);
        travelledRawLocations.add(new TravelledRawLocation(location));
        if (travelledRawLocations.size() > TRAVELLED_LOCATIONS) {
            travelledRawLocations.removeFirst();
        }
        // Before a route is set, the raw listeners, fusion and the buffer still see the fix, but
        // no progress or off-route work is done.
        if (progress == null) {
            return;
        }
        if (!progressStarted) {
            progress.init(location);
            progressStarted = true;
        }
        // The snapped fix's bearing is the route's heading at that point, which the off-route
        // engine takes as userHeading.
        Location snapped = navigation.getSnapEngine().getSnappedLocation(location, progress);
        OffRouteStatus status = navigation.getOffRouteEngine()
                .isUserOffRoute(location, snapped.getBearing(), progress, navigation.navEngineConfig());
        progress.setOffRouteStatus(status);
        // Progress and lastLocation move only on track, so off-route fixes leave progress at its
        // last on-route state.
        if (status == OffRouteStatus.ON_TRACK) {
            progress.update(navigation, location);
            progress.lastLocation = location;
        } else {
            dispatcher.onOffRouteLocation(location);
        }
        dispatcher.onUserOffRoute(status, location);
        // Only these two statuses fetch a route; OFF_ROUTE_INTERMEDIATE_LOCATION waits for further
        // fixes.
        if (status == OffRouteStatus.OFF_ROUTE || status == OffRouteStatus.OFF_ROUTE_OUT_OF_MAX_RADIUS) {
            reroute(location);
        }
        // Milestones are checked on every fix, off track too, against progress as it now stands.
        for (Milestone milestone : navigation.getMilestones()) {
            if (milestone.isOccurring(progress)) {
                dispatcher.onMilestoneEvent(progress, milestone.getInstruction(), milestone);
            }
        }
        dispatcher.onProgressChange(status == OffRouteStatus.ON_TRACK ? snapped : location, progress);
    }

    /**
     * One request at a time, when the off-route listeners allow it; the new route replaces the
     * session's.
     */
    private void reroute(Location location) {
        SimpleRouteFetcher fetcher = navigation.getRerouteFetcher();
        // A pending request, a session without a fetcher, or a refusing off-route listener each
        // stop the re-route here.
        if (rerouting || fetcher == null || !navigation.getEventDispatcher().allowRerouteFrom(location)) {
            return;
        }
        rerouting = true;
        OffRoute offRoute = navigation.getOffRouteEngine();
        // Recorded before the request is sent, whether or not a route later comes back.
        offRoute.updateLastReroutePoint(location);
        OffRouteEvent event = new OffRouteEvent(Point.fromLngLat(location.getLongitude(), location.getLatitude()),
                progress, new ArrayList<>(travelledRawLocations));
        event.setLocation(location);
        // The session is captured so that a route arriving after endNavigation, or after another
        // session has started, is dropped instead of restarting the wrong session.
        GarvevelNav session = navigation;
        fetcher.findRouteFromOffRouteEvent(event, new SimpleRouteFetcher.RouteListener() {
            @Override
            public void onRoute(DirectionsRoute route) {
                rerouting = false;
                if (navigation == session) {
                    session.startNavigation(route);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Clearing the flag lets the next off-route fix try again.
                rerouting = false;
                Timber.w(error, "Re-route failed");
            }
        });
    }

    @Override
    public void onShouldIncreaseIndex() {
        // When the off-route engine calls back from isUserOffRoute, progress is non-null, because
        // updateLocation checks it before that call.
        progress.advance(navigation);
    }

    @Override
    public void onShouldDecreaseIndex() {
        progress.retreat(navigation);
    }

    @Override
    public void onShouldCalibratingIndex(int index) {
        progress.calibratingStepOnCurrentLeg(navigation, index);
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        // Notification channels exist from Android O on; earlier versions build the notification
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Navigation", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(android.R.drawable.ic_menu_directions)
                .setContentTitle("Navigating")
                .setOngoing(true)
                .build();
    }
}
