package ai.garvevel.location.inter;

import android.location.Location;

/**
 * Told of each fix of an {@link IGps}.
 */
public interface ILocationListener {

    void onLocationChange(Location location);
}
