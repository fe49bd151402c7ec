package ai.garvevel.navigation.ui.listeners;

import ai.garvevel.navigation.core.navigation.GarvevelNav;

/**
 * Given each navigation session a NavigationView starts, to listen to it.
 */
public interface NavigationInitListener {

    void onNavigationInit(GarvevelNav nav);
}
