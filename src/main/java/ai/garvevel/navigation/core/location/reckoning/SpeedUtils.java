package ai.garvevel.navigation.core.location.reckoning;

/**
 * Speeds as the speedometer shows them.
 */
public final class SpeedUtils {

    private SpeedUtils() {
    }

    /**
     * A speed in m/s as whole km/h: 10 gives "36".
     */
    public static String getSpeedStr(double metersPerSecond) {
        return String.valueOf(Math.round(metersPerSecond * 3.6));
    }
}
