package ai.garvevel.navigation.core.navigator;

import android.location.Location;

/**
 * Gets the route progress after each fix, with the fix (snapped to the route while on it).
 */
public interface ProgressChangeListener {

    void onProgressChange(Location location, NavProgress navProgress);
}
