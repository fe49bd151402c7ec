package ai.garvevel.navigation.core.snap;

import ai.garvevel.kits.geojson.Feature;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.turf.TurfConstants;
import ai.garvevel.kits.turf.TurfMeasurement;
import ai.garvevel.kits.turf.TurfMisc;
import ai.garvevel.navigation.core.navigator.NavProgress;
import ai.garvevel.navigation.core.utils.MathUtils;

import android.location.Location;

import java.util.List;

/**
 * Snap engine: puts a fix onto the current step's line, heading along it.
 */
public class Snap {

    /**
     * A copy of the fix at the nearest point of the current step, with the bearing of the step's
     * segment there (the fix's own bearing where the segment has no length).
     */
    public Location getSnappedLocation(Location location, NavProgress progress) {
        List<Point> points = progress.currentLegProgress.currentStepProgress.currentStepPoints;
        Location snapped = new Location(location);
        if (points.size() < 2) {
            return snapped;
        }
        Feature nearest = TurfMisc.nearestPointOnLine(
                Point.fromLngLat(location.getLongitude(), location.getLatitude()), points, TurfConstants.UNIT_METERS);
        Point point = (Point) nearest.geometry();
        snapped.setLongitude(point.longitude());
        snapped.setLatitude(point.latitude());
        int from = Math.min(nearest.getNumberProperty("index").intValue(), points.size() - 2);
        if (!points.get(from).equals(points.get(from + 1))) {
            snapped.setBearing((float) MathUtils.wrap(TurfMeasurement.bearing(points.get(from), points.get(from + 1)), 0, 360));
        }
        return snapped;
    }
}
