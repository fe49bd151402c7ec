/*
 * Stand-in for the map library's GeoJsonOptions: source options under the style specification's
 * names.
 */
package ai.garvevel.maps.style.sources;

import java.util.HashMap;

public class GeoJsonOptions extends HashMap<String, Object> {

    public GeoJsonOptions withMaxZoom(int maxZoom) {
        put("maxzoom", maxZoom);
        return this;
    }
}
