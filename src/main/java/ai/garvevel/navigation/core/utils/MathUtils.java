package ai.garvevel.navigation.core.utils;

/**
 * Angle arithmetic in degrees.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /**
     * The value moved by whole periods into [min, max): wrap(-90, 0, 360) is 270.
     */
    public static double wrap(double value, double min, double max) {
        double period = max - min;
        return ((value - min) % period + period) % period + min;
    }

    /**
     * The smaller angle between two directions, 0 to 180: 350 and 10 are 20 apart.
     */
    public static double differenceBetweenAngles(double alpha, double beta) {
        double difference = Math.abs(wrap(alpha, 0, 360) - wrap(beta, 0, 360));
        return difference > 180 ? 360 - difference : difference;
    }
}
