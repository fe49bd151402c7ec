/*
 * Stand-in for the map library's LocationEngineResult: the fixes of one delivery.
 */
package ai.garvevel.maps.location.engine;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationEngineResult {

    private final List<Location> locations;

    private LocationEngineResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationEngineResult create(Location location) {
        return new LocationEngineResult(Collections.singletonList(location));
    }

    /**
     * The newest fix.
     */
    public Location getLastLocation() {
        return locations.get(locations.size() - 1);
    }
}
