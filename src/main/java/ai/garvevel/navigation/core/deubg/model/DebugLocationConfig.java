package ai.garvevel.navigation.core.deubg.model;

/**
 * The location request that debug mode uses instead of the default one.
 */
public class DebugLocationConfig {

    private final boolean debugModel;
    private final long interval;
    private final long fastInterval;
    private final float displacement;

    public DebugLocationConfig(boolean debugModel, long interval, long fastInterval, float displacement) {
        this.debugModel = debugModel;
        this.interval = interval;
        this.fastInterval = fastInterval;
        this.displacement = displacement;
    }

    public boolean isDebugModel() {
        return debugModel;
    }

    public long getInterVal() {
        return interval;
    }

    public long getFastInterval() {
        return fastInterval;
    }

    public float getDisplacement() {
        return displacement;
    }
}
