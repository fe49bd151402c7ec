package ai.garvevel.navigation.core.location.deadreckoning;

/**
 * Dead reckoning for debugging, made by a session when the debug tools turn it on. Nothing reads
 * it, so it keeps none of its settings.
 */
public class DeadReckoningLocationEngine {

    /**
     * @param interval  milliseconds between reckoned fixes
     * @param speedType 1 to reckon with the debug speed, 0 with the last fix's
     */
    public DeadReckoningLocationEngine(long interval, int speedType) {
    }
}
