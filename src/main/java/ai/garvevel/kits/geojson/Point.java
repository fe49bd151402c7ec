/*
 * Stores a position as a two-element list in GeoJSON order, longitude then latitude. Equality,
 * hash and text all come from that list.
 */
package ai.garvevel.kits.geojson;

import java.util.Arrays;
import java.util.List;

/**
 * A GeoJSON point. Its Gson form is the GeoJSON one: {"type":"Point","coordinates":[lng,lat]}.
 */
public final class Point implements Geometry {

    private final String type = "Point";

    private final List<Double> coordinates;

    private Point(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    public static Point fromLngLat(double longitude, double latitude) {
        // Arrays.asList gives a fixed-size list, so coordinates can never grow past its two
        // entries. Index 0 is longitude and index 1 is latitude.
        return new Point(Arrays.asList(longitude, latitude));
    }

    public double longitude() {
        return coordinates.get(0);
    }

    public double latitude() {
        return coordinates.get(1);
    }

    @Override
    public boolean equals(Object o) {
        // Compares the boxed Doubles with List.equals, so NaN equals NaN, 0.0 does not equal -0.0,
        // and exact values must match.
        return o instanceof Point && coordinates.equals(((Point) o).coordinates);
    }

    @Override
    public int hashCode() {
        return coordinates.hashCode();
    }

    @Override
    public String toString() {
        // For example Point[13.4, 52.5], with longitude first.
        return "Point" + coordinates;
    }
}
