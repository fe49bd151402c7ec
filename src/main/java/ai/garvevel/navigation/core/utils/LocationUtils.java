package ai.garvevel.navigation.core.utils;

import android.location.Location;

/**
 * Checks on location fixes.
 */
public final class LocationUtils {

    /**
     * Worst accuracy, m, of a fix that navigation takes.
     */
    static final float MAX_ACCURACY = 100;

    private LocationUtils() {
    }

    /**
     * A fix with real coordinates (not 0,0) and, when it reports one, an accuracy of at most
     * MAX_ACCURACY.
     */
    public static boolean isQualifiedForStartingRoute(Location location) {
        if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
            return false;
        }
        return !location.hasAccuracy() || location.getAccuracy() <= MAX_ACCURACY;
    }
}
