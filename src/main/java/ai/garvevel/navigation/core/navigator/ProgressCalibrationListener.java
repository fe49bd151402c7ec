package ai.garvevel.navigation.core.navigator;

/**
 * Gets the progress index that a map matcher asks the session to calibrate to.
 */
public interface ProgressCalibrationListener {

    /**
     * @param index    the route point index
     * @param isBefore passed on as the matcher gives it
     */
    void onProgressCalibrationUpdate(int index, int isBefore);
}
