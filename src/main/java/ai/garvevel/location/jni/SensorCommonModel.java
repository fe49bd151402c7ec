package ai.garvevel.location.jni;

/**
 * Three values of one reading: a sensor's x, y and z axes, or road data (distance, heading, level).
 */
public class SensorCommonModel {

    public double x;
    public double y;
    public double z;

    public SensorCommonModel() {
    }

    public SensorCommonModel(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
