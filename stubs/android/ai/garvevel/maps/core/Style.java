/*
 * Stand-in for the map library's Style: keeps the sources, the layers (in drawing order, bottom
 * first) and the images that are added to it, so what the SDK draws can be read back.
 */
package ai.garvevel.maps.core;

import ai.garvevel.maps.style.layers.Layer;
import ai.garvevel.maps.style.sources.Source;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Drawable> images = new HashMap<>();

    public void addImage(String name, Drawable image) {
        images.put(name, image);
    }

    public Drawable getImage(String name) {
        return images.get(name);
    }

    public void addSource(Source source) {
        sources.put(source.getId(), source);
    }

    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(String id) {
        return (T) sources.get(id);
    }

    public void addLayer(Layer layer) {
        layers.add(layer);
    }

    /**
     * Under the layer with the given id, or on top when there is none.
     */
    public void addLayerBelow(Layer layer, String below) {
        Layer other = getLayer(below);
        layers.add(other != null ? layers.indexOf(other) : layers.size(), layer);
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Layer> T getLayerAs(String id) {
        return (T) getLayer(id);
    }

    public boolean removeLayer(Layer layer) {
        return layers.remove(layer);
    }
}
