package ai.garvevel.location.inter;

import ai.garvevel.location.jni.LocationModule;

import android.content.Context;

/**
 * A GPS source: reports each fix to its listener and keeps the latest one.
 */
public interface IGps {

    void init(Context context);

    void startLocation();

    void stopLocation();

    void setLocationListener(ILocationListener locationListener);

    LocationModule getLocation();
}
