package ai.garvevel.navigation.core.utils;

import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.kits.directions.models.LegStep;
import ai.garvevel.kits.directions.models.RouteLeg;

import android.text.TextUtils;

/**
 * Checks that a route can be navigated.
 */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    /**
     * A route needs its line and legs whose steps all have a line; the default milestones also read
     * each step's maneuver. Throws IllegalArgumentException otherwise.
     */
    public static void validDirectionsRoute(DirectionsRoute route, boolean defaultMilestonesEnabled) {
        if (route == null || TextUtils.isEmpty(route.geometry()) || route.legs() == null || route.legs().isEmpty()) {
            throw new IllegalArgumentException("A route with a geometry and legs is required.");
        }
        for (RouteLeg leg : route.legs()) {
            if (leg.steps() == null || leg.steps().isEmpty()) {
                throw new IllegalArgumentException("Every leg of the route needs steps.");
            }
            for (LegStep step : leg.steps()) {
                if (TextUtils.isEmpty(step.geometry())) {
                    throw new IllegalArgumentException("Every step of the route needs a geometry.");
                }
                if (defaultMilestonesEnabled && step.maneuver() == null) {
                    throw new IllegalArgumentException("The default milestones need a maneuver on every step.");
                }
            }
        }
    }
}
