package ai.garvevel.navigation.core.utils;

import ai.garvevel.kits.directions.models.LegStep;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.geojson.utils.PolylineUtils;
import ai.garvevel.kits.turf.TurfConstants;
import ai.garvevel.kits.turf.TurfMeasurement;
import ai.garvevel.kits.turf.TurfMisc;

import java.util.List;

/**
 * Distances between the driver and the route.
 */
public final class MeasurementUtils {

    private MeasurementUtils() {
    }

    /**
     * Meters from the point to the nearest point of the step's line (to its only point when it has
     * one).
     */
    public static double userTrueDistanceFromStep(Point point, LegStep step, int precision) {
        List<Point> points = PolylineUtils.decode(step.geometry(), precision);
        if (points.size() == 1) {
            return TurfMeasurement.distance(point, points.get(0), TurfConstants.UNIT_METERS);
        }
        return TurfMisc.nearestPointOnLine(point, points, TurfConstants.UNIT_METERS)
                .getNumberProperty("dist").doubleValue();
    }
}
