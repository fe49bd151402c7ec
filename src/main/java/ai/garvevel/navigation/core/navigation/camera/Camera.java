package ai.garvevel.navigation.core.navigation.camera;

/**
 * Camera engine: where the map looks during navigation. The map view here draws nothing, so no
 * engine is set by default.
 */
public abstract class Camera {
}
