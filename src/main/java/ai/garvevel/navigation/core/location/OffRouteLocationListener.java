package ai.garvevel.navigation.core.location;

import android.location.Location;

/**
 * Gets each fix that the off-route engine finds away from the route.
 */
public interface OffRouteLocationListener {

    void onOffRouteLocation(Location location);
}
