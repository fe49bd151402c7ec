package ai.garvevel.kits.geojson;

/**
 * A GeoJSON geometry: what a {@link Feature} holds.
 */
public interface Geometry {
}
