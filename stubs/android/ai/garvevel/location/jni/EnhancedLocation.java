/*
 * Stand-in for the SDK's native fusion module (ai.garvevel.location.jni.EnhancedLocation, a JNI
 * library with its stop-detector model), which can't be had: it fuses nothing; it takes the GPS
 * fixes that AndroidGps gives it (through NBGNSLocationDelegate) and returns the latest as its fused
 * location (all zeros before the first fix).
 */
package ai.garvevel.location.jni;

public final class EnhancedLocation {

    private static LocationModule latest = new LocationModule();

    private EnhancedLocation() {
    }

    /** The rate of fused locations; nothing to set up here. */
    public static void init(double hz) {
    }

    public static synchronized void updateGpsLocation(LocationModule fix) {
        latest = fix;
    }

    public static synchronized LocationModule getGetGNSSINS() {
        return latest;
    }

    /** The sensors' moving/stopped verdict; the stand-in does not use it. */
    public static void updateStopStatus(boolean isMoving) {
    }
}
