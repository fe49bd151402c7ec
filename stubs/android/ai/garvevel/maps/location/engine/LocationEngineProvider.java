/*
 * Stand-in for the map library's LocationEngineProvider. Its best engine here is Android's own
 * LocationManager (GPS provider), which Robolectric's shadow can feed.
 */
package ai.garvevel.maps.location.engine;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class LocationEngineProvider {

    private LocationEngineProvider() {
    }

    public static LocationEngine getBestLocationEngine(Context context) {
        return new AndroidLocationEngine((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    private static final class AndroidLocationEngine implements LocationEngine {

        private final LocationManager manager;
        private final Map<LocationEngineCallback<LocationEngineResult>, LocationListener> listeners = new HashMap<>();

        AndroidLocationEngine(LocationManager manager) {
            this.manager = manager;
        }

        @Override
        public void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) {
            try {
                Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    callback.onSuccess(LocationEngineResult.create(location));
                } else {
                    callback.onFailure(new Exception("Last location unavailable"));
                }
            } catch (SecurityException e) {
                callback.onFailure(e);
            }
        }

        @Override
        public void requestLocationUpdates(LocationEngineRequest request,
                                           LocationEngineCallback<LocationEngineResult> callback, Looper looper) {
            removeLocationUpdates(callback);
            LocationListener listener = location -> callback.onSuccess(LocationEngineResult.create(location));
            try {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(),
                        request.getDisplacement(), listener, looper != null ? looper : Looper.getMainLooper());
                listeners.put(callback, listener);
            } catch (SecurityException e) {
                callback.onFailure(e);
            }
        }

        @Override
        public void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> callback) {
            LocationListener listener = listeners.remove(callback);
            if (listener != null) {
                manager.removeUpdates(listener);
            }
        }
    }
}
