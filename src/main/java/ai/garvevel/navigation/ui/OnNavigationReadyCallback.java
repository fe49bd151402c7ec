package ai.garvevel.navigation.ui;

/**
 * Told when a NavigationView is ready to start navigation.
 */
public interface OnNavigationReadyCallback {

    /**
     * @param isRunning whether navigation was running when the view's state was saved
     */
    void onNavigationReady(boolean isRunning);
}
