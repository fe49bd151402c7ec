package ai.garvevel.navigation.core.offroute;

/**
 * Asks the navigation session to move its step index when an off-route check finds the driver on
 * another step than the current one.
 */
public interface OffRouteCallback {

    void onShouldIncreaseIndex();

    void onShouldDecreaseIndex();

    /**
     * Step index in the current leg.
     */
    void onShouldCalibratingIndex(int index);
}
