package ai.garvevel.navigation.core.utils;

import ai.garvevel.kits.geojson.LineString;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.turf.TurfMisc;

import java.util.Arrays;

/**
 * Turf operations safe for the short and degenerate lines of route steps.
 */
public final class TurfUtils {

    private TurfUtils() {
    }

    /**
     * The part of the line between the points nearest start and stop; a line of fewer than two
     * points gives the line from start to stop.
     */
    public static LineString lineSlice(Point start, Point stop, LineString line) {
        if (line.coordinates().size() < 2) {
            return LineString.fromLngLats(Arrays.asList(start, stop));
        }
        return TurfMisc.lineSlice(start, stop, line);
    }
}
