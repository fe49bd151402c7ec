/*
 * Declares a package-private class with no members.
 */
package ai.garvevel.navigation.ui.dissolvable;

class NavigationRouteUtils {
}
