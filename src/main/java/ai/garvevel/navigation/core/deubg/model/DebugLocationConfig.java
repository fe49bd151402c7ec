/*
 * Carries four values fixed at construction: a debug-mode flag, an update interval, a fastest
 * interval and a displacement. Each getter returns its value unchanged, and DebugTools fills the
 * object from shared preferences.
 */
package ai.garvevel.navigation.core.deubg.model;

/**
 * The location request that debug mode uses instead of the default one.
 */
public class DebugLocationConfig {

    private final boolean debugMode;
    /**
     * In milliseconds when DebugTools builds this object, with 1000 as the default.
     */
    private final long interval;
    private final long fastInterval;
    private final float displacement;

    public DebugLocationConfig(boolean debugMode, long interval, long fastInterval, float displacement) {
        this.debugMode = debugMode;
        this.interval = interval;
        this.fastInterval = fastInterval;
        this.displacement = displacement;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public long getInterval() {
        return interval;
    }

    public long getFastInterval() {
        return fastInterval;
    }

    public float getDisplacement() {
        return displacement;
    }
}
