/*
 * Holds a mutable set of location values, each field 0 until its setter is called.
 * LocationUtils.locationModuleToLocation copies each one into an android Location.
 */
package ai.garvevel.location.jni;

/**
 * A location as the fusion module takes and gives it. Time in ms since the epoch, speed in m/s.
 */
public class LocationModule {

    /**
     * Copied unchanged into Location.setLatitude and setLongitude, which take degrees.
     */
    private double latitude;
    private double longitude;
    private double altitude;
    /**
     * A float, like speed and bearing, to match the float setters of android Location.
     */
    private float accuracy;
    private float speed;
    private float bearing;
    /**
     * Copied into Location.setTime. A module whose time was never set reports 0.
     */
    private long time;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
