package ai.garvevel.navigation.core.location.deadreckoning;

/**
 * Dead reckoning for debugging: the settings a session is started with when the debug tools turn
 * it on.
 */
public class DeadReckoningLocationEngine {

    private final long interval;
    private final int speedType;

    /**
     * @param interval  milliseconds between reckoned fixes
     * @param speedType 1 to reckon with the debug speed, 0 with the last fix's
     */
    public DeadReckoningLocationEngine(long interval, int speedType) {
        this.interval = interval;
        this.speedType = speedType;
    }
}
