package ai.garvevel.navigation.core.utils;

import ai.garvevel.kits.directions.models.LegStep;

/**
 * What a route's steps say about the road.
 */
public final class RouteUtils {

    /**
     * Average speed, m/s (80 km/h), from which a step counts as highway.
     */
    static final double HIGHWAY_SPEED = 80 / 3.6;

    private RouteUtils() {
    }

    /**
     * Whether the step runs on a highway, seen from its planned average speed.
     */
    public static boolean isInHighway(LegStep step) {
        return step != null && step.duration() > 0 && step.distance() / step.duration() >= HIGHWAY_SPEED;
    }
}
