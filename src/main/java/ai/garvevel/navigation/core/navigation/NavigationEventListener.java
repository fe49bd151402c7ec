package ai.garvevel.navigation.core.navigation;

/**
 * Told when a navigation session starts and stops running.
 */
public interface NavigationEventListener {

    void onRunning(boolean running);
}
