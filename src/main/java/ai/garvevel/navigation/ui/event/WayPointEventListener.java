package ai.garvevel.navigation.ui.event;

/**
 * Listener for the driver's waypoint events during navigation.
 */
public interface WayPointEventListener {
}
