package ai.garvevel.location;

import ai.garvevel.location.jni.SensorCommonModel;

import android.location.Location;

/**
 * Receives what {@link NBGNSLocation} fuses: the moving/stopped verdict (once a second), each new
 * fused location, and every sensor reading.
 */
public interface FusionDataListener {

    void onMovingChanged(boolean isMoving);

    void onLocationUpdate(Location location);

    void onSensorDataUpdate(SensorCommonModel accelerometerModel, SensorCommonModel geomagneticModel,
                            SensorCommonModel gravityModel, SensorCommonModel gyroscopeModel,
                            SensorCommonModel orientationModel, float magnitude);
}
