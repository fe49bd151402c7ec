/*
 * Holds the data of an off-route event: a new origin point, the navigation progress and the
 * travelled raw locations, all set only in the constructor, plus a location that can be set
 * afterwards.
 */
package ai.garvevel.navigation.core.offroute;

import ai.garvevel.kits.geojson.Point;
import ai.garvevel.navigation.core.navigator.NavProgress;
import ai.garvevel.navigation.core.routefetcher.TravelledRawLocation;

import android.location.Location;

import java.util.List;

public class OffRouteEvent {
  private final Point newOrigin;
  private final NavProgress routeProgress;
  private Location location;
  private List<TravelledRawLocation> travelledRawLocations;

  public OffRouteEvent(
    Point newOrigin, NavProgress routeProgress, List<TravelledRawLocation> travelledRawLocations) {
    this.newOrigin = newOrigin;
    this.routeProgress = routeProgress;
    this.travelledRawLocations = travelledRawLocations;
  }

  /**
   * Requires only the origin and the progress; the location and the travelled list may be null,
   * and a null event throws NullPointerException.
   */
  public static boolean isValid(OffRouteEvent offRouteEvent) {
    return offRouteEvent.getNewOrigin() != null && offRouteEvent.getRouteProgress() != null;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public Point getNewOrigin() {
    return newOrigin;
  }

  public NavProgress getRouteProgress() {
    return routeProgress;
  }

  public List<TravelledRawLocation> getTravelledRawLocations() {
    return travelledRawLocations;
  }
}
