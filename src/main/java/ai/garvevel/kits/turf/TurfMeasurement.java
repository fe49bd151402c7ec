package ai.garvevel.kits.turf;

import ai.garvevel.kits.geojson.LineString;
import ai.garvevel.kits.geojson.Point;

import java.util.List;

/**
 * Distances and bearings on a sphere of the earth's mean radius.
 */
public final class TurfMeasurement {

    /**
     * Mean earth radius in meters.
     */
    static final double EARTH_RADIUS = 6371008.8;

    private TurfMeasurement() {
    }

    /**
     * Great-circle distance by the haversine formula, in the given units.
     */
    public static double distance(Point from, Point to, String units) {
        return radiansToLength(angularDistance(from, to), units);
    }

    /**
     * Initial bearing from one point to the other, in degrees from north, -180 to 180.
     */
    public static double bearing(Point from, Point to) {
        double lat1 = Math.toRadians(from.latitude());
        double lat2 = Math.toRadians(to.latitude());
        double dLng = Math.toRadians(to.longitude() - from.longitude());
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return Math.toDegrees(Math.atan2(y, x));
    }

    public static double length(LineString line, String units) {
        List<Point> points = line.coordinates();
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += distance(points.get(i - 1), points.get(i), units);
        }
        return length;
    }

    /**
     * The point the given distance away from origin along the great circle of the given bearing.
     */
    static Point destination(Point origin, double distance, double bearing, String units) {
        double d = lengthToRadians(distance, units);
        double b = Math.toRadians(bearing);
        double lat1 = Math.toRadians(origin.latitude());
        double lng1 = Math.toRadians(origin.longitude());
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(b));
        double lng2 = lng1 + Math.atan2(Math.sin(b) * Math.sin(d) * Math.cos(lat1),
                Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
        return Point.fromLngLat(Math.toDegrees(lng2), Math.toDegrees(lat2));
    }

    /**
     * Central angle between two points, in radians (haversine formula).
     */
    static double angularDistance(Point from, Point to) {
        double lat1 = Math.toRadians(from.latitude());
        double lat2 = Math.toRadians(to.latitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude() - from.longitude());
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double radiansToLength(double radians, String units) {
        return radians * EARTH_RADIUS / metersPer(units);
    }

    static double lengthToRadians(double length, String units) {
        return length * metersPer(units) / EARTH_RADIUS;
    }

    private static double metersPer(String units) {
        switch (units) {
            case TurfConstants.UNIT_METERS:
                return 1;
            case TurfConstants.UNIT_KILOMETERS:
                return 1000;
            default:
                throw new IllegalArgumentException("Unknown unit: " + units);
        }
    }
}
