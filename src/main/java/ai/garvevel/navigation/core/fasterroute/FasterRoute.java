package ai.garvevel.navigation.core.fasterroute;

/**
 * Faster-route engine: decides whether a newly found route beats the one driven. None is set by
 * default, and no faster-route checks run then.
 */
public abstract class FasterRoute {
}
