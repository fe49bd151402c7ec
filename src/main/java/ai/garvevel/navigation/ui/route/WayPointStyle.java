package ai.garvevel.navigation.ui.route;

/**
 * How the navigation view draws waypoint markers.
 */
public class WayPointStyle {
}
