/*
 * Process-wide singleton that passes nearly all location calls to one NBGNSLocationDelegate, but
 * reads the fused position straight from EnhancedLocation. Callers should init before start so the
 * delegate has its sensor, and optional GPS provider, ready.
 */
package ai.garvevel.location;

import ai.garvevel.location.delegat.NBGNSLocationDelegate;
import ai.garvevel.location.inter.INBGNSLocation;
import ai.garvevel.location.jni.EnhancedLocation;
import ai.garvevel.location.jni.LocationModule;

import android.content.Context;
import android.location.Location;

public class NBGNSLocation implements INBGNSLocation {
    private NBGNSLocationDelegate delegate = new NBGNSLocationDelegate();

    /**
     * Holder class: INSTANCE is built on the first getInstance call, and JVM class initialisation
     * makes sure only one is ever created, even across threads.
     */
    private static class NBGNSLocationInstance {
        private final static NBGNSLocation INSTANCE = new NBGNSLocation();
    }

    private NBGNSLocation() {}

    public static NBGNSLocation getInstance() {
        return NBGNSLocationInstance.INSTANCE;
    }

    public void init(Context context) {
        delegate.init(context);
    }

    public void init(Context context, double hz) {
        delegate.init(context, hz, false);
    }

    /**
     * enableFusion becomes the delegate's registerAndroidGps flag, so true makes the delegate
     * create its own AndroidGps.
     */
    public void init(Context context, double hz, boolean enableFusion) {
        delegate.init(context, hz, enableFusion);
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public void stop() {
        delegate.stop();
    }

    @Override
    public LocationModule getGNSLocation() {
        return EnhancedLocation.getGetGNSSINS();
    }

    @Override
    public void updateGpsLocation(Location location) {
        // Null fixes are dropped here and never reach the delegate or its sensor.
        if (location == null) return;
        delegate.updateGpsLocation(location);
    }

    @Override
    public void updateRoadData(double distFromLast, double heading, int level) {
        delegate.updateRoadData(distFromLast, heading, level);
    }

    @Override
    public boolean isStatic() {
        return delegate.isStatic();
    }

    @Override
    public void setupFusionDataListener(FusionDataListener fusionDataListener) {
        delegate.setupFusionDataListener(fusionDataListener);
    }

    @Override
    public void removeFusionDataListener() {
        delegate.removeFusionDataListener();
    }
}
