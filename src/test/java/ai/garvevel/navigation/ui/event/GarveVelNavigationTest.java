/*
 * Sets a WayPointStyle with two framework drawables as its origin and destination markers on the
 * GarveVelNavigation singleton. It reads the style back as IWayPointStyle and has it build a
 * symbol layer and marker features on a fresh Style. The singleton outlives the test, so the style
 * is set back to null at the end.
 */
package ai.garvevel.navigation.ui.event;

import static ai.garvevel.navigation.ui.route.WayPointStyle.DESTINATION_MARKER;
import static ai.garvevel.navigation.ui.route.WayPointStyle.MARKER_PROPERTY;
import static ai.garvevel.navigation.ui.route.WayPointStyle.ORIGIN_MARKER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ai.garvevel.kits.geojson.Feature;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.maps.core.Style;
import ai.garvevel.maps.style.expressions.Expression;
import ai.garvevel.maps.style.layers.SymbolLayer;
import ai.garvevel.navigation.ui.route.WayPointStyle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The waypoint style set on GarveVelNavigation: its symbol layer and marker features.
 */
@RunWith(RobolectricTestRunner.class)
public class GarveVelNavigationTest {

    @Test
    public void wayPointStyleDrawsOriginStopsAndDestination() {
        WayPointStyle wayPointStyle = new WayPointStyle();
        // Framework drawables are used so that real bitmap resources exist to register as marker
        // images.
        wayPointStyle.setOriginMarkerResourceId(android.R.drawable.ic_menu_mylocation);
        wayPointStyle.setDestinationMarkerResourceId(android.R.drawable.ic_menu_myplaces);
        GarveVelNavigation.getInstance().setWayPointStyle(wayPointStyle);
        IWayPointStyle style = GarveVelNavigation.getInstance().getWayPointStyle();

        Style map = new Style();
        // The arguments are the layer id, the source id, and the icon name used for stops.
        SymbolLayer layer = style.createWayPointSymbolLayer(RuntimeEnvironment.getApplication(), map,
                "way-points", "way-point-source", "stop-marker");
        assertEquals("way-point-source", layer.getSourceId());
        Expression icon = (Expression) layer.getProperty("icon-image");
        // The icon image is a coalesce expression, which takes its first non-null argument. Its
        // second argument is an expression that names "stop-marker", the fallback for features
        // without their own marker.
        assertEquals("coalesce", icon.getOperator());
        assertEquals("stop-marker", ((Expression) icon.getArguments().get(1)).getArguments().get(0));
        // Building the layer also registers both marker images on the style.
        assertNotNull(map.getImage(ORIGIN_MARKER));
        assertNotNull(map.getImage(DESTINATION_MARKER));

        Point origin = Point.fromLngLat(77.59, 12.97);
        Point stop1 = Point.fromLngLat(77.60, 12.96);
        Point stop2 = Point.fromLngLat(77.61, 12.95);
        Point destination = Point.fromLngLat(77.62, 12.94);
        // Stops come first and the origin/destination pair second. The features come out in travel
        // order: origin, stop1, stop2, destination.
        List<Feature> features = style.createWayPointFeatures(map, List.of(stop1, stop2), List.of(origin, destination));
        assertEquals(4, features.size());
        assertEquals(origin, features.get(0).geometry());
        assertEquals(ORIGIN_MARKER, marker(features.get(0)));
        assertEquals(stop2, features.get(2).geometry());
        // Stops carry no marker property, so the coalesce fallback applies to them.
        assertNull(marker(features.get(2)));
        assertEquals(destination, features.get(3).geometry());
        assertEquals(DESTINATION_MARKER, marker(features.get(3)));
        GarveVelNavigation.getInstance().setWayPointStyle(null);
    }

    /** The feature's marker image in its GeoJSON properties; null for none. */
    private static String marker(Feature feature) {
        // The feature is serialized with Gson and the marker is read from its "properties" object.
        // A missing key gives null.
        JsonElement marker = new Gson().toJsonTree(feature).getAsJsonObject()
                .getAsJsonObject("properties").get(MARKER_PROPERTY);
        return marker != null ? marker.getAsString() : null;
    }
}
