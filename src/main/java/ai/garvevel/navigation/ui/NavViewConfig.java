/*
 * Settings are gathered in a mutable Builder whose setters each store one value and return the
 * builder for chaining; build then copies the four values into the final fields, which the
 * accessors return unchanged. Any value never set keeps its Java default: null for the route, the
 * location engine and the listener, and false for simulation.
 */
package ai.garvevel.navigation.ui;

import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.maps.location.engine.LocationEngine;
import ai.garvevel.navigation.ui.listeners.NavigationListener;

/**
 * How a NavigationView navigates: the route, whether to simulate driving it (otherwise the
 * location engine gives the fixes, or the device's best one when none is set), and who is told how
 * it goes.
 */
public class NavViewConfig {

    private final DirectionsRoute route;
    private final boolean shouldSimulateRoute;
    private final LocationEngine locationEngine;
    private final NavigationListener navigationListener;

    /**
     * The values are copied once, at build time, so later calls on the same Builder leave a config
     * already built unchanged, and one builder can produce several configs.
     */
    private NavViewConfig(Builder builder) {
        route = builder.route;
        shouldSimulateRoute = builder.shouldSimulateRoute;
        locationEngine = builder.locationEngine;
        navigationListener = builder.navigationListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public DirectionsRoute route() {
        return route;
    }

    public boolean shouldSimulateRoute() {
        return shouldSimulateRoute;
    }

    public LocationEngine locationEngine() {
        return locationEngine;
    }

    public NavigationListener navigationListener() {
        return navigationListener;
    }

    public static class Builder {
        private DirectionsRoute route;
        private boolean shouldSimulateRoute;
        private LocationEngine locationEngine;
        private NavigationListener navigationListener;

        public Builder route(DirectionsRoute route) {
            this.route = route;
            return this;
        }

        public Builder shouldSimulateRoute(boolean shouldSimulateRoute) {
            this.shouldSimulateRoute = shouldSimulateRoute;
            return this;
        }

        public Builder locationEngine(LocationEngine locationEngine) {
            this.locationEngine = locationEngine;
            return this;
        }

        public Builder navigationListener(NavigationListener navigationListener) {
            this.navigationListener = navigationListener;
            return this;
        }

        /**
         * No value is checked here; a config with a null route or a null listener builds without
         * error.
         */
        public NavViewConfig build() {
            return new NavViewConfig(this);
        }
    }
}
