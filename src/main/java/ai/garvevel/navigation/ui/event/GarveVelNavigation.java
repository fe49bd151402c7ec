/*
 * Keeps one shared instance that holds a waypoint event listener and a waypoint style for other
 * code to read. Both stay null until their setters are called.
 */
package ai.garvevel.navigation.ui.event;

import ai.garvevel.navigation.ui.route.WayPointStyle;

public class GarveVelNavigation {

    private WayPointEventListener wayPointEventListener;
    private WayPointStyle wayPointStyle;


    /**
     * The JVM creates the instance once, when getInstance first loads this holder class.
     */
    private static class SingletonHelper {
        private static final GarveVelNavigation instance = new GarveVelNavigation();
    }

    public static GarveVelNavigation getInstance() {
        return SingletonHelper.instance;
    }

    public WayPointEventListener getWayPointEventListener() {
        return wayPointEventListener;
    }

    public WayPointStyle getWayPointStyle() {
        return wayPointStyle;
    }

    public void setWayPointEventListener(WayPointEventListener wayPointEventListener) {
        this.wayPointEventListener = wayPointEventListener;
    }

    public void setWayPointStyle(WayPointStyle wayPointStyle) {
        this.wayPointStyle = wayPointStyle;
    }

    /**
     * Private, so getInstance is the only way to reach an instance.
     */
    private GarveVelNavigation() {

    }
}
