/*
 * Holds the engines a navigation session uses and hands back whichever one is current. The
 * off-route and snap defaults are built with the object. The sensor-fusion engine is built in the
 * constructor from the context and the config's stopping-check flag. The camera and faster-route
 * engines stay null until an update method gets a non-null one. Each update method replaces one
 * engine.
 */
package ai.garvevel.navigation.core.navigation;

import ai.garvevel.navigation.core.fasterroute.FasterRoute;
import ai.garvevel.navigation.core.location.fusion.SensorFusionEngine;
import ai.garvevel.navigation.core.navigation.camera.Camera;
import ai.garvevel.navigation.core.offroute.OffRoute;
import ai.garvevel.navigation.core.offroute.OffRouteDetector;
import ai.garvevel.navigation.core.snap.Snap;

import android.content.Context;

/**
 * The engines of a navigation session: the defaults (off-route detector, snap, sensor fusion; no
 * camera or faster-route engine) until others are set. Setting null keeps the engine in use.
 */
class NavigationEngineFactory {

    private OffRoute offRouteEngine = new OffRouteDetector();
    private Snap snapEngine = new Snap();
    private SensorFusionEngine sensorFusionEngine;
    private Camera cameraEngine;
    private FasterRoute fasterRouteEngine;

    /**
     * The context and the stopping-check flag are read only here, when the sensor-fusion engine is
     * built; no other config setting is read by this class.
     */
    NavigationEngineFactory(Context context, NavEngineConfig config) {
        sensorFusionEngine = new SensorFusionEngine(context, config.sensorStoppingCheckEnabled());
    }

    OffRoute retrieveOffRouteEngine() {
        return offRouteEngine;
    }

    Snap retrieveSnapEngine() {
        return snapEngine;
    }

    SensorFusionEngine retrieveSensorFusionLocationEngine() {
        return sensorFusionEngine;
    }

    /**
     * Returns null until updateCameraEngine has received an engine, so callers must allow for no
     * camera.
     */
    Camera retrieveCameraEngine() {
        return cameraEngine;
    }

    /**
     * Like the camera engine, this is null until an engine is set.
     */
    FasterRoute retrieveFasterRouteEngine() {
        return fasterRouteEngine;
    }

    /**
     * Because null is ignored, an engine once set can be replaced but never unset; the same holds
     * for every update method below.
     */
    void updateOffRouteEngine(OffRoute offRouteEngine) {
        if (offRouteEngine != null) {
            this.offRouteEngine = offRouteEngine;
        }
    }

    void updateSnapEngine(Snap snapEngine) {
        if (snapEngine != null) {
            this.snapEngine = snapEngine;
        }
    }

    void updateSensorFusionEngine(SensorFusionEngine sensorFusionEngine) {
        if (sensorFusionEngine != null) {
            this.sensorFusionEngine = sensorFusionEngine;
        }
    }

    void updateCameraEngine(Camera cameraEngine) {
        if (cameraEngine != null) {
            this.cameraEngine = cameraEngine;
        }
    }

    void updateFasterRouteEngine(FasterRoute fasterRouteEngine) {
        if (fasterRouteEngine != null) {
            this.fasterRouteEngine = fasterRouteEngine;
        }
    }
}
