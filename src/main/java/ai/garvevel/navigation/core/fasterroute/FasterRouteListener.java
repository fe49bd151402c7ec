package ai.garvevel.navigation.core.fasterroute;

/**
 * Listener for faster routes that a faster-route engine finds.
 */
public interface FasterRouteListener {
}
