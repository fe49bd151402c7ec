package ai.garvevel.location.inter;

import ai.garvevel.location.FusionDataListener;
import ai.garvevel.location.jni.LocationModule;

import android.location.Location;

/**
 * Fused location: GPS fixes and motion sensors combined into a location and a moving/stopped
 * verdict.
 */
public interface INBGNSLocation {

    void start();

    void stop();

    LocationModule getGNSLocation();

    void updateGpsLocation(Location location);

    void updateRoadData(double distFromLast, double heading, int level);

    boolean isStatic();

    void setupFusionDataListener(FusionDataListener fusionDataListener);

    void removeFusionDataListener();
}
