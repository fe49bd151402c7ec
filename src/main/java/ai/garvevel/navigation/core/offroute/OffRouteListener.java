/*
 * Callback receiving off-route status with its location, and deciding whether rerouting may start
 * from a location.
 */
package ai.garvevel.navigation.core.offroute;

import android.location.Location;

public interface OffRouteListener {
  void userOffRoute(OffRouteStatus offRouteStatus, Location location);
  boolean allowRerouteFrom(Location location);
}
