package ai.garvevel.navigation.core.location.fusion;

import ai.garvevel.location.NBGNSLocation;

import android.content.Context;
import android.location.Location;

/**
 * Says whether the vehicle is stopping: with the stop check on, the moving/stopped verdict of the
 * fused location ({@link NBGNSLocation}: motion sensors and the speed of the raw fixes it is given).
 */
public class SensorFusionEngine {

    private final boolean stoppingCheckingEnabled;

    public SensorFusionEngine(Context context, boolean stoppingCheckingEnabled) {
        this.stoppingCheckingEnabled = stoppingCheckingEnabled;
        if (stoppingCheckingEnabled) {
            NBGNSLocation.getInstance().init(context);
            NBGNSLocation.getInstance().start();
        }
    }

    public boolean isSensorStoppingCheckingEnabled() {
        return stoppingCheckingEnabled;
    }

    public boolean isStopping() {
        return stoppingCheckingEnabled && NBGNSLocation.getInstance().isStatic();
    }

    public void updateLocation(Location location) {
        NBGNSLocation.getInstance().updateGpsLocation(location);
    }
}
