package ai.garvevel.navigation.ui.listeners;

/**
 * Told how navigation in a NavigationView goes.
 */
public interface NavigationListener {

    void onCancelNavigation();

    void onNavigationFinished();

    void onNavigationRunning();
}
