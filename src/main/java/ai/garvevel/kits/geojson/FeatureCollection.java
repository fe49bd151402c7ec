/*
 * Wraps a list of features, with "type":"FeatureCollection" for Gson.
 */
package ai.garvevel.kits.geojson;

import java.util.List;

/**
 * A GeoJSON feature collection.
 */
public final class FeatureCollection {

    private final String type = "FeatureCollection";

    private final List<Feature> features;

    private FeatureCollection(List<Feature> features) {
        // Keeps the caller's list itself, so later changes to that list show here.
        this.features = features;
    }

    public static FeatureCollection fromFeatures(List<Feature> features) {
        return new FeatureCollection(features);
    }

    public List<Feature> features() {
        return features;
    }
}
