/*
 * Pairs one Geometry with a property bag. TurfMisc stores numeric results on it with
 * addNumberProperty and reads them back with getNumberProperty.
 */
package ai.garvevel.kits.geojson;

import com.google.gson.JsonObject;

/**
 * A GeoJSON feature: a geometry and its properties.
 */
public final class Feature {

    /**
     * A final instance field, so Gson writes it out as "type":"Feature".
     */
    private final String type = "Feature";

    private final Geometry geometry;

    /**
     * Each feature gets its own empty JsonObject, so properties never leak between features.
     */
    private final JsonObject properties = new JsonObject();

    private Feature(Geometry geometry) {
        this.geometry = geometry;
    }

    public static Feature fromGeometry(Geometry geometry) {
        return new Feature(geometry);
    }

    public Geometry geometry() {
        return geometry;
    }

    /**
     * Adding a key that is already present replaces the old value.
     */
    public void addNumberProperty(String key, Number value) {
        properties.addProperty(key, value);
    }

    public void addStringProperty(String key, String value) {
        properties.addProperty(key, value);
    }

    /**
     * Null when the feature has no such property.
     */
    public Number getNumberProperty(String key) {
        return properties.has(key) ? properties.get(key).getAsNumber() : null;
    }
}
