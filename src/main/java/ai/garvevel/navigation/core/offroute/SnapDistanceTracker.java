package ai.garvevel.navigation.core.offroute;

import ai.garvevel.navigation.core.navigation.NavEngineConfig;

import android.location.Location;

/**
 * Tells whether fixes may still be snapped to the route: a few fixes far from it (GPS jumps) are
 * borne, a run of MAX_FAR_FIXES is not.
 */
class SnapDistanceTracker {

    static final int MAX_FAR_FIXES = 3;

    private int farFixes;

    /**
     * A fix is far when it is more than its accuracy plus minimumDistanceTraveledAway from the
     * step; a near one ends the run.
     */
    boolean verify(double distanceToStep, Location location, NavEngineConfig config) {
        if (distanceToStep <= location.getAccuracy() + config.minimumDistanceTraveledAway()) {
            farFixes = 0;
            return true;
        }
        farFixes++;
        return farFixes < MAX_FAR_FIXES;
    }

    void clearCounter() {
        farFixes = 0;
    }
}
