/*
 * Keeps one list per listener kind and sends each session event to every listener of that kind, in
 * the order they were added. The lists are copy-on-write, so each loop walks a snapshot. A
 * listener added or removed during a call therefore takes effect from the next event. The shared
 * add and remove helpers apply the same duplicate and null rules to every kind.
 */
package ai.garvevel.navigation.core.navigation;

import ai.garvevel.navigation.core.fasterroute.FasterRouteListener;
import ai.garvevel.navigation.core.location.OffRouteLocationListener;
import ai.garvevel.navigation.core.location.RawLocationListener;
import ai.garvevel.navigation.core.location.alternative.AlternativeRouteListener;
import ai.garvevel.navigation.core.milestone.Milestone;
import ai.garvevel.navigation.core.milestone.MilestoneEventListener;
import ai.garvevel.navigation.core.navigator.NavProgress;
import ai.garvevel.navigation.core.navigator.ProgressCalibrationListener;
import ai.garvevel.navigation.core.navigator.ProgressChangeListener;
import ai.garvevel.navigation.core.offroute.OffRouteListener;
import ai.garvevel.navigation.core.offroute.OffRouteStatus;

import android.location.Location;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * The listeners of a navigation session and the events sent to them. A listener is added once;
 * removing null removes all of its kind. Listeners may add or remove listeners while called.
 */
class NavigationEventDispatcher {

    /**
     * Copy-on-write lists copy their array on each add or remove and are read without locking,
     * which fits lists walked on every fix and changed rarely.
     */
    private final List<NavigationEventListener> navigationEventListeners = new CopyOnWriteArrayList<>();
    private final List<ProgressChangeListener> progressChangeListeners = new CopyOnWriteArrayList<>();
    private final List<ProgressCalibrationListener> progressCalibrationListeners = new CopyOnWriteArrayList<>();
    private final List<MilestoneEventListener> milestoneEventListeners = new CopyOnWriteArrayList<>();
    private final List<OffRouteListener> offRouteListeners = new CopyOnWriteArrayList<>();
    private final List<OffRouteLocationListener> offRouteLocationListeners = new CopyOnWriteArrayList<>();
    private final List<RawLocationListener> rawLocationListeners = new CopyOnWriteArrayList<>();
    private final List<FasterRouteListener> fasterRouteListeners = new CopyOnWriteArrayList<>();
    private final List<AlternativeRouteListener> alternativeRouteListeners = new CopyOnWriteArrayList<>();

    void addNavigationEventListener(NavigationEventListener listener) {
        add(navigationEventListeners, listener);
    }

    void removeNavigationEventListener(NavigationEventListener listener) {
        remove(navigationEventListeners, listener);
    }

    void addProgressChangeListener(ProgressChangeListener listener) {
        add(progressChangeListeners, listener);
    }

    void removeProgressChangeListener(ProgressChangeListener listener) {
        remove(progressChangeListeners, listener);
    }

    void addProgressCalibrationListener(ProgressCalibrationListener listener) {
        add(progressCalibrationListeners, listener);
    }

    void removeProgressCalibrationListener(ProgressCalibrationListener listener) {
        remove(progressCalibrationListeners, listener);
    }

    void addMilestoneEventListener(MilestoneEventListener listener) {
        add(milestoneEventListeners, listener);
    }

    void removeMilestoneEventListener(MilestoneEventListener listener) {
        remove(milestoneEventListeners, listener);
    }

    void addOffRouteListener(OffRouteListener listener) {
        add(offRouteListeners, listener);
    }

    void removeOffRouteListener(OffRouteListener listener) {
        remove(offRouteListeners, listener);
    }

    void addOffRouteLocationListener(OffRouteLocationListener listener) {
        add(offRouteLocationListeners, listener);
    }

    void removeOffRouteLocationListener(OffRouteLocationListener listener) {
        remove(offRouteLocationListeners, listener);
    }

    void addRawLocationListener(RawLocationListener listener) {
        add(rawLocationListeners, listener);
    }

    void removeRawLocationListener(RawLocationListener listener) {
        remove(rawLocationListeners, listener);
    }

    void addFasterRouteListener(FasterRouteListener listener) {
        add(fasterRouteListeners, listener);
    }

    void removeFasterRouteListener(FasterRouteListener listener) {
        remove(fasterRouteListeners, listener);
    }

    void addAlternativeRouteListener(AlternativeRouteListener listener) {
        add(alternativeRouteListeners, listener);
    }

    void removeAlternativeRouteListener(AlternativeRouteListener listener) {
        remove(alternativeRouteListeners, listener);
    }

    void onNavigationEvent(boolean running) {
        for (NavigationEventListener listener : navigationEventListeners) {
            listener.onRunning(running);
        }
    }

    /**
     * Called once per fix, after the milestone events; the location is the snapped fix while on
     * track and the raw fix otherwise.
     */
    void onProgressChange(Location location, NavProgress progress) {
        for (ProgressChangeListener listener : progressChangeListeners) {
            listener.onProgressChange(location, progress);
        }
    }

    void onProgressCalibrationUpdate(int index, int isBefore) {
        for (ProgressCalibrationListener listener : progressCalibrationListeners) {
            listener.onProgressCalibrationUpdate(index, isBefore);
        }
    }

    void onMilestoneEvent(NavProgress progress, String instruction, Milestone milestone) {
        for (MilestoneEventListener listener : milestoneEventListeners) {
            listener.onMilestoneEvent(progress, instruction, milestone);
        }
    }

    /**
     * Sent for every fix with the status the off-route engine gave, ON_TRACK included, so
     * listeners also learn when the driver is back on the route.
     */
    void onUserOffRoute(OffRouteStatus status, Location location) {
        for (OffRouteListener listener : offRouteListeners) {
            listener.userOffRoute(status, location);
        }
    }

    /**
     * A re-route is allowed unless an off-route listener refuses it.
     */
    boolean allowRerouteFrom(Location location) {
        // Stops at the first listener that refuses, and later listeners are not asked. With no
        // off-route listeners the loop does nothing and the answer is true.
        for (OffRouteListener listener : offRouteListeners) {
            if (!listener.allowRerouteFrom(location)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only fixes whose status is not ON_TRACK arrive here, and they arrive before the status
     * itself is sent to the off-route listeners.
     */
    void onOffRouteLocation(Location location) {
        for (OffRouteLocationListener listener : offRouteLocationListeners) {
            listener.onOffRouteLocation(location);
        }
    }

    /**
     * Raw fixes reach these listeners before sensor fusion, snapping or the off-route check see
     * them.
     */
    void onRawLocation(Location location) {
        for (RawLocationListener listener : rawLocationListeners) {
            listener.onLocationUpdate(location);
        }
    }

    /**
     * contains compares with equals, so a listener equal to one already held is refused with a
     * warning rather than being called twice per event.
     */
    private static <T> void add(List<T> listeners, T listener) {
        if (listeners.contains(listener)) {
            Timber.w("The listener has already been added.");
        } else {
            listeners.add(listener);
        }
    }

    /**
     * Since add refuses duplicates, a list holds at most one equal listener, and remove dropping
     * the first match empties the list of it.
     */
    private static <T> void remove(List<T> listeners, T listener) {
        if (listener == null) {
            listeners.clear();
        } else if (!listeners.remove(listener)) {
            Timber.w("The listener to remove was not added.");
        }
    }
}
