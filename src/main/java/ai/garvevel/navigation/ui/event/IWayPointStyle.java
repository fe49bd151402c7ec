/*
 * Describes how waypoint markers are drawn: origin and destination marker resources, a symbol
 * layer for a source and image, and the features built from waypoints.
 */
package ai.garvevel.navigation.ui.event;

import ai.garvevel.kits.geojson.Feature;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.maps.core.Style;
import ai.garvevel.maps.style.layers.SymbolLayer;

import android.content.Context;

import java.util.List;

public interface IWayPointStyle {

    void setDestinationMarkerResourceId(int destinationMarkerResourceId);

    void setOriginMarkerResourceId(int originMarkerResourceId);

    SymbolLayer createWayPointSymbolLayer(Context context, Style style, String id, String sourceName, String markerImageName);

    /**
     * Takes the waypoints and the drive points and returns the features to show for them.
     */
    List<Feature> createWayPointFeatures(Style style, List<Point> wayPoints, List<Point> drivePoints);
}
