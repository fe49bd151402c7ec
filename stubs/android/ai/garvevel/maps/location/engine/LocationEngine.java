/*
 * Stand-in for the map library's LocationEngine: a source of location fixes.
 */
package ai.garvevel.maps.location.engine;

import android.os.Looper;

public interface LocationEngine {

    /**
     * Delivers the last known fix, or a failure when there is none.
     */
    void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) throws SecurityException;

    /**
     * Delivers fixes on the looper (the main one when null) as the request asks, until removed.
     */
    void requestLocationUpdates(LocationEngineRequest request, LocationEngineCallback<LocationEngineResult> callback,
                                Looper looper) throws SecurityException;

    void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> callback);
}
