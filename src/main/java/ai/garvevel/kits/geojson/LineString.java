package ai.garvevel.kits.geojson;

import ai.garvevel.kits.geojson.utils.PolylineUtils;

import java.util.List;

/**
 * A GeoJSON line: its points in order.
 */
public final class LineString implements Geometry {

    private final String type = "LineString";

    private final List<Point> coordinates;

    private LineString(List<Point> coordinates) {
        this.coordinates = coordinates;
    }

    public static LineString fromLngLats(List<Point> points) {
        return new LineString(points);
    }

    /**
     * The line of an encoded polyline, its coordinates scaled by 10^precision (5 or 6).
     */
    public static LineString fromPolyline(String polyline, int precision) {
        return new LineString(PolylineUtils.decode(polyline, precision));
    }

    public List<Point> coordinates() {
        return coordinates;
    }
}
