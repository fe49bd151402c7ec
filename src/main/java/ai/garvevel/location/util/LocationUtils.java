/*
 * Turns a LocationModule from the fusion module into an android Location by copying each of its
 * seven fields.
 */
package ai.garvevel.location.util;

import ai.garvevel.location.jni.LocationModule;

import android.location.Location;

public final class LocationUtils {

    private LocationUtils() {
    }

    public static Location locationModuleToLocation(LocationModule module) {
        // Every Location built here gets the provider name "fused".
        Location location = new Location("fused");
        location.setLatitude(module.getLatitude());
        location.setLongitude(module.getLongitude());
        location.setAltitude(module.getAltitude());
        // Setting accuracy, speed and bearing marks them as present on the Location even when the
        // module's value is still 0.
        location.setAccuracy(module.getAccuracy());
        location.setSpeed(module.getSpeed());
        location.setBearing(module.getBearing());
        location.setTime(module.getTime());
        return location;
    }
}
