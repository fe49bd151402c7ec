package ai.garvevel.navigation.core.offroute;

import ai.garvevel.navigation.core.navigation.NavEngineConfig;
import ai.garvevel.navigation.core.navigator.NavProgress;

import android.location.Location;

/**
 * Off-route engine: judges each fix against the route progress.
 */
public abstract class OffRoute {

    /**
     * @param userHeading the route's bearing where the fix snaps to it
     */
    public abstract OffRouteStatus isUserOffRoute(Location location, double userHeading, NavProgress progress,
                                                  NavEngineConfig config);

    /**
     * Whether the driver has begun moving away from the current maneuver.
     */
    public abstract boolean isCurrentMovingAway();

    public abstract void resetMovingAwayFromManeuverCounter();

    public abstract void setOffRouteCallback(OffRouteCallback callback);

    /**
     * Where and when a re-route was asked for, the start of the next checks.
     */
    public abstract void updateLastReroutePoint(Location location);
}
