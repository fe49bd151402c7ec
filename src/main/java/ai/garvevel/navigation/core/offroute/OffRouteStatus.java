package ai.garvevel.navigation.core.offroute;

/**
 * What an off-route check says about a fix.
 */
public enum OffRouteStatus {
    /** On the route. */
    ON_TRACK,
    /** Away from the route, but not (yet) enough to re-route. */
    OFF_ROUTE_INTERMEDIATE_LOCATION,
    /** Off the route near it: re-route. */
    OFF_ROUTE,
    /** Off the route beyond the largest radius it can be snapped from: re-route. */
    OFF_ROUTE_OUT_OF_MAX_RADIUS
}
