package ai.garvevel.navigation.core.location.alternative;

/**
 * Listener for alternative routes of the session's route.
 */
public interface AlternativeRouteListener {
}
