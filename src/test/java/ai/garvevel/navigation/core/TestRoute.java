/*
 * Builds DirectionsRoute values in memory for the navigation tests. Each leg is given as a list of
 * corner points, and helpers offset points by meters and make fixes around them. Durations follow
 * from a constant 10 m/s, and step and route lines are encoded at precision 6.
 */
package ai.garvevel.navigation.core;

import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.kits.directions.models.LegStep;
import ai.garvevel.kits.directions.models.RouteLeg;
import ai.garvevel.kits.directions.models.StepManeuver;
import ai.garvevel.kits.directions.models.literals.Coordinate;
import ai.garvevel.kits.geojson.LineString;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.geojson.utils.PolylineUtils;
import ai.garvevel.kits.turf.TurfMeasurement;

import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Routes and fixes for the engine tests: each leg a straight step between each two of its corners,
 * closed by an arrive step, driven at 10 m/s.
 */
public final class TestRoute {

    public static final Point START = Point.fromLngLat(77.5946, 12.9716);

    /**
     * Meters in one degree of latitude; offset scales this by cos(latitude) for longitude.
     */
    private static final double METERS_PER_DEGREE = 111194.93;

    private TestRoute() {
    }

    /**
     * A leg of n corners gives n − 1 straight steps (depart, then turn) and a zero-length arrive
     * step at its last corner. The route geometry holds both points of each straight step, so
     * shared corners appear twice (START, b, b, c for three corners), and arrive steps add no
     * points to it.
     */
    public static DirectionsRoute of(Point[]... legs) {
        List<RouteLeg> routeLegs = new ArrayList<>();
        List<Point> line = new ArrayList<>();
        double total = 0;
        for (Point[] corners : legs) {
            List<LegStep> steps = new ArrayList<>();
            double legDistance = 0;
            for (int i = 0; i + 1 < corners.length; i++) {
                List<Point> stepLine = Arrays.asList(corners[i], corners[i + 1]);
                double distance = TurfMeasurement.length(LineString.fromLngLats(stepLine), "meters");
                steps.add(step(stepLine, distance, i == 0 ? "depart" : "turn"));
                legDistance += distance;
                line.addAll(stepLine);
            }
            // A leg with a single corner gets only the arrive step.
            Point end = corners[corners.length - 1];
            steps.add(step(Arrays.asList(end, end), 0, "arrive"));
            routeLegs.add(RouteLeg.builder().distance(legDistance).duration(legDistance / 10).steps(steps).build());
            total += legDistance;
        }
        return DirectionsRoute.builder().distance(total).duration(total / 10)
                .geometry(PolylineUtils.encode(line, 6)).legs(routeLegs).build();
    }

    private static LegStep step(List<Point> line, double distance, String type) {
        Point at = line.get(0);
        // The maneuver sits at the step's first point, Coordinate takes latitude first, and the
        // instruction text is just the type.
        return LegStep.builder().distance(distance).duration(distance / 10)
                .geometry(PolylineUtils.encode(line, 6))
                .maneuver(StepManeuver.builder().coordinate(new Coordinate(at.latitude(), at.longitude()))
                        .type(type).instruction(type).build())
                .build();
    }

    public static Point offset(Point point, double east, double north) {
        // Degrees of longitude shrink by cos(latitude). At START's 12.97° that factor is about
        // 0.9745, so 500 m east adds about 0.004614° of longitude, while 500 m north adds about
        // 0.004497° of latitude.
        return Point.fromLngLat(
                point.longitude() + east / (METERS_PER_DEGREE * Math.cos(Math.toRadians(point.latitude()))),
                point.latitude() + north / METERS_PER_DEGREE);
    }

    /**
     * A fix 5 m accurate, heading the given way (none when negative).
     */
    public static Location fix(Point point, float bearing) {
        Location location = new Location("test");
        location.setLongitude(point.longitude());
        location.setLatitude(point.latitude());
        location.setAccuracy(5);
        if (bearing >= 0) {
            location.setBearing(bearing);
        }
        // Time is the wall clock now; unlike NBGNSLocationTest's fix, no elapsed-realtime stamp is
        // set.
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
