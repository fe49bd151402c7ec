package ai.garvevel.navigation.core.location;

import android.location.Location;

/**
 * Gets every fix from the location engine, before it is snapped or checked.
 */
public interface RawLocationListener {

    void onLocationUpdate(Location rawLocation);
}
