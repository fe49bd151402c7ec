package ai.garvevel.navigation.ui.utils;

import ai.garvevel.maps.core.Style;
import ai.garvevel.maps.style.layers.Layer;

/**
 * Adding layers to a map style.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * Adds the layer under the layer with id below, or on top when there is no such layer.
     */
    public static void addLayerBelow(Style style, Layer layer, String below) {
        if (below != null && style.getLayer(below) != null) {
            style.addLayerBelow(layer, below);
        } else {
            style.addLayer(layer);
        }
    }
}
