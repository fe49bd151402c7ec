package ai.garvevel.navigation.ui.route;

import ai.garvevel.kits.geojson.Feature;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.maps.core.Style;
import ai.garvevel.maps.style.expressions.Expression;
import ai.garvevel.maps.style.layers.PropertyFactory;
import ai.garvevel.maps.style.layers.SymbolLayer;
import ai.garvevel.navigation.ui.event.IWayPointStyle;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * How the navigation view draws waypoint markers: the trip's origin and destination (the first and
 * last drive points) with their own marker images, each waypoint with the layer's marker image.
 */
public class WayPointStyle implements IWayPointStyle {

    /** The feature property naming the image of its marker; waypoints have none. */
    public static final String MARKER_PROPERTY = "marker";
    public static final String ORIGIN_MARKER = "way-point-origin-marker";
    public static final String DESTINATION_MARKER = "way-point-destination-marker";

    private int originMarkerResourceId;
    private int destinationMarkerResourceId;

    @Override
    public void setDestinationMarkerResourceId(int destinationMarkerResourceId) {
        this.destinationMarkerResourceId = destinationMarkerResourceId;
    }

    @Override
    public void setOriginMarkerResourceId(int originMarkerResourceId) {
        this.originMarkerResourceId = originMarkerResourceId;
    }

    /**
     * Adds the origin and destination marker images (those set) to the style; the layer draws each
     * feature's marker image, else markerImageName.
     */
    @Override
    public SymbolLayer createWayPointSymbolLayer(Context context, Style style, String id, String sourceName,
                                                 String markerImageName) {
        addImage(context, style, ORIGIN_MARKER, originMarkerResourceId);
        addImage(context, style, DESTINATION_MARKER, destinationMarkerResourceId);
        return new SymbolLayer(id, sourceName).withProperties(
                PropertyFactory.iconImage(Expression.coalesce(
                        Expression.get(MARKER_PROPERTY), Expression.literal(markerImageName))),
                PropertyFactory.iconAllowOverlap(true));
    }

    /**
     * The origin, the waypoints in order, then the destination.
     */
    @Override
    public List<Feature> createWayPointFeatures(Style style, List<Point> wayPoints, List<Point> drivePoints) {
        List<Feature> features = new ArrayList<>();
        if (drivePoints != null && !drivePoints.isEmpty()) {
            features.add(marker(drivePoints.get(0), ORIGIN_MARKER));
        }
        if (wayPoints != null) {
            for (Point wayPoint : wayPoints) {
                features.add(Feature.fromGeometry(wayPoint));
            }
        }
        if (drivePoints != null && drivePoints.size() > 1) {
            features.add(marker(drivePoints.get(drivePoints.size() - 1), DESTINATION_MARKER));
        }
        return features;
    }

    private static Feature marker(Point point, String image) {
        Feature feature = Feature.fromGeometry(point);
        feature.addStringProperty(MARKER_PROPERTY, image);
        return feature;
    }

    private static void addImage(Context context, Style style, String name, int resourceId) {
        if (resourceId != 0) {
            style.addImage(name, ContextCompat.getDrawable(context, resourceId));
        }
    }
}
