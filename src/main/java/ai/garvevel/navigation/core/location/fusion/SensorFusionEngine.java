package ai.garvevel.navigation.core.location.fusion;

import android.location.Location;

/**
 * Says whether the vehicle is stopping. It is given every raw fix; a stop is seen while the fixes
 * report speeds under STOP_SPEED.
 */
public class SensorFusionEngine {

    /**
     * m/s.
     */
    static final float STOP_SPEED = 0.5f;

    private final boolean stoppingCheckingEnabled;
    private boolean stopping;

    public SensorFusionEngine(boolean stoppingCheckingEnabled) {
        this.stoppingCheckingEnabled = stoppingCheckingEnabled;
    }

    public boolean isSensorStoppingCheckingEnabled() {
        return stoppingCheckingEnabled;
    }

    public boolean isStopping() {
        return stopping;
    }

    public void updateLocation(Location location) {
        stopping = location.hasSpeed() && location.getSpeed() < STOP_SPEED;
    }
}
