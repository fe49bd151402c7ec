package ai.garvevel.kits.turf;

import ai.garvevel.kits.geojson.Feature;
import ai.garvevel.kits.geojson.LineString;
import ai.garvevel.kits.geojson.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Snapping a point onto a line and cutting pieces out of a line.
 */
public final class TurfMisc {

    private TurfMisc() {
    }

    public static Feature nearestPointOnLine(Point point, List<Point> coords) {
        return nearestPointOnLine(point, coords, TurfConstants.UNIT_DEFAULT);
    }

    /**
     * The point of the line nearest to the given point, as a Feature whose "index" property is the
     * index of the vertex that starts its segment (or of the vertex it falls on), "dist" its
     * distance to the point and "location" its distance along the line, both in the given units.
     */
    public static Feature nearestPointOnLine(Point point, List<Point> coords, String units) {
        if (coords.isEmpty()) {
            throw new IllegalArgumentException("A line needs at least one point");
        }
        Point best = coords.get(0);
        int bestIndex = 0;
        double bestDist = TurfMeasurement.distance(point, best, units);
        double bestLocation = 0;
        double travelled = 0;
        for (int i = 0; i + 1 < coords.size(); i++) {
            Point start = coords.get(i);
            Point stop = coords.get(i + 1);
            double segment = TurfMeasurement.distance(start, stop, units);
            double along = alongTrack(point, start, stop, units);
            Point candidate;
            int index = i;
            if (along <= 0) {
                candidate = start;
                along = 0;
            } else if (along >= segment) {
                candidate = stop;
                along = segment;
                index = i + 1;
            } else {
                candidate = TurfMeasurement.destination(start, along, TurfMeasurement.bearing(start, stop), units);
            }
            double dist = TurfMeasurement.distance(point, candidate, units);
            if (dist < bestDist) {
                best = candidate;
                bestIndex = index;
                bestDist = dist;
                bestLocation = travelled + along;
            }
            travelled += segment;
        }
        Feature feature = Feature.fromGeometry(best);
        feature.addNumberProperty("index", bestIndex);
        feature.addNumberProperty("dist", bestDist);
        feature.addNumberProperty("location", bestLocation);
        return feature;
    }

    /**
     * The part of the line between two distances along it (in the given units); a stop beyond the
     * line's end ends the slice at the end.
     */
    public static LineString lineSliceAlong(LineString line, double startDist, double stopDist, String units) {
        List<Point> coords = line.coordinates();
        List<Point> slice = new ArrayList<>();
        double travelled = 0;
        for (int i = 1; i < coords.size(); i++) {
            Point start = coords.get(i - 1);
            Point stop = coords.get(i);
            double segment = TurfMeasurement.distance(start, stop, units);
            if (slice.isEmpty() && startDist <= travelled + segment) {
                slice.add(pointAlongSegment(start, stop, startDist - travelled, units));
            }
            if (!slice.isEmpty()) {
                if (stopDist <= travelled + segment) {
                    slice.add(pointAlongSegment(start, stop, stopDist - travelled, units));
                    return LineString.fromLngLats(slice);
                }
                if (!stop.equals(slice.get(slice.size() - 1))) {
                    slice.add(stop);
                }
            }
            travelled += segment;
        }
        if (slice.isEmpty()) {
            throw new IllegalArgumentException("Start position is beyond the line");
        }
        return LineString.fromLngLats(slice);
    }

    /**
     * The part of the line between the points of it nearest to start and stop, in the line's
     * order.
     */
    public static LineString lineSlice(Point start, Point stop, LineString line) {
        List<Point> coords = line.coordinates();
        Feature startVertex = nearestPointOnLine(start, coords);
        Feature stopVertex = nearestPointOnLine(stop, coords);
        if (startVertex.getNumberProperty("index").intValue() > stopVertex.getNumberProperty("index").intValue()) {
            Feature swap = startVertex;
            startVertex = stopVertex;
            stopVertex = swap;
        }
        List<Point> slice = new ArrayList<>();
        slice.add((Point) startVertex.geometry());
        for (int i = startVertex.getNumberProperty("index").intValue() + 1;
             i <= stopVertex.getNumberProperty("index").intValue(); i++) {
            slice.add(coords.get(i));
        }
        slice.add((Point) stopVertex.geometry());
        return LineString.fromLngLats(slice);
    }

    /**
     * Distance from start along the great circle start-stop to the foot of the perpendicular from
     * the point; negative when the foot lies behind start.
     */
    private static double alongTrack(Point point, Point start, Point stop, String units) {
        double d13 = TurfMeasurement.angularDistance(start, point);
        if (d13 == 0) {
            return 0;
        }
        double angle = Math.toRadians(TurfMeasurement.bearing(start, point) - TurfMeasurement.bearing(start, stop));
        double crossTrack = Math.asin(Math.sin(d13) * Math.sin(angle));
        double cos = Math.max(-1, Math.min(1, Math.cos(d13) / Math.cos(crossTrack)));
        return Math.signum(Math.cos(angle)) * TurfMeasurement.radiansToLength(Math.acos(cos), units);
    }

    private static Point pointAlongSegment(Point start, Point stop, double distance, String units) {
        if (distance <= 0) {
            return start;
        }
        return TurfMeasurement.destination(start, distance, TurfMeasurement.bearing(start, stop), units);
    }
}
