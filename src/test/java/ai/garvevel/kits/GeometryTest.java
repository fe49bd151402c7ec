/*
 * Checks the geometry kit against values worked out by hand. Polylines are encoded and decoded at
 * five and six decimals, distances and bearings are measured on a sphere, and a point is snapped
 * onto the shared L-shaped line and slices are cut from it. Most expected values are multiples of
 * DEGREE, and each tolerance covers the rounding in that arithmetic.
 */
package ai.garvevel.kits;

import static org.junit.Assert.assertEquals;

import ai.garvevel.kits.geojson.Feature;
import ai.garvevel.kits.geojson.LineString;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.geojson.utils.PolylineUtils;
import ai.garvevel.kits.turf.TurfMeasurement;
import ai.garvevel.kits.turf.TurfMisc;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The geometry that routes and navigation rest on: polylines, distances, bearings, snapping onto
 * a line and cutting it.
 */
public class GeometryTest {

    /** 1 degree of a meridian on the earth's mean radius, in meters. */
    private static final double DEGREE = 111195.0802;

    // an L: about 1112 m north from (0,0), then about 1112 m east
    private final LineString corner = LineString.fromLngLats(Arrays.asList(
            Point.fromLngLat(0, 0), Point.fromLngLat(0, 0.01), Point.fromLngLat(0.01, 0.01)));

    @Test
    public void polylinesRoundTripAtPrecisionFiveAndSix() {
        List<Point> points = Arrays.asList(
                Point.fromLngLat(-120.2, 38.5), Point.fromLngLat(-120.95, 40.7), Point.fromLngLat(-126.453, 43.252));
        // the encoded-polyline format's own example
        String five = "_p~iF~ps|U_ulLnnqC_mqNvxq`@";
        assertEquals(five, PolylineUtils.encode(points, 5));
        // Decoding at precision 5 rounds to five decimals, so the tolerance is one unit of the
        // last place.
        assertPoints(points, PolylineUtils.decode(five, 5), 1e-5);

        // One point lies east of Greenwich and one west, so both signs of longitude delta are
        // encoded. Decoding here goes through LineString.fromPolyline rather than
        // PolylineUtils.decode.
        List<Point> fine = Arrays.asList(Point.fromLngLat(77.594566, 12.971599), Point.fromLngLat(-0.127758, 51.507351));
        assertPoints(fine, LineString.fromPolyline(PolylineUtils.encode(fine, 6), 6).coordinates(), 1e-6);
    }

    @Test
    public void distanceAndBearing() {
        Point origin = Point.fromLngLat(0, 0);
        // One degree of latitude along a meridian must equal DEGREE to within 1 cm, which ties the
        // distance formula to that radius.
        assertEquals(DEGREE, TurfMeasurement.distance(origin, Point.fromLngLat(0, 1), "meters"), 0.01);
        Point paris = Point.fromLngLat(2.3522, 48.8566);
        Point london = Point.fromLngLat(-0.1278, 51.5074);
        assertEquals(343.5565, TurfMeasurement.distance(paris, london, "kilometers"), 0.001);

        // Bearings are signed, so due west comes back as -90 rather than 270.
        assertEquals(90, TurfMeasurement.bearing(origin, Point.fromLngLat(1, 0)), 1e-9);
        assertEquals(-90, TurfMeasurement.bearing(origin, Point.fromLngLat(-1, 0)), 1e-9);
        // Both legs span 0.01 degrees. The east leg runs along latitude 0.01, where a degree of
        // longitude is shorter only by a factor of about 1.5e-8, so the total is 2 × 1111.95 ≈
        // 2223.9 m.
        assertEquals(2 * 0.01 * DEGREE, TurfMeasurement.length(corner, "meters"), 0.01);
    }

    @Test
    public void nearestPointOnLine() {
        // 0.001 degrees east of the first leg's middle
        Feature nearest = TurfMisc.nearestPointOnLine(Point.fromLngLat(0.001, 0.005), corner.coordinates(), "meters");
        // The perpendicular from 0.001° east of the first leg meets it at latitude 0.005. Index 0
        // is that first segment, and dist is about 111.2 m.
        assertPoints(Arrays.asList(Point.fromLngLat(0, 0.005)), Arrays.asList((Point) nearest.geometry()), 1e-9);
        assertEquals(0, nearest.getNumberProperty("index").intValue());
        assertEquals(0.001 * DEGREE, nearest.getNumberProperty("dist").doubleValue(), 0.01);

        // past the corner's outside: the corner itself, the second vertex
        nearest = TurfMisc.nearestPointOnLine(Point.fromLngLat(-0.002, 0.012), corner.coordinates());
        // The point lies west of the second leg's start and north of the first leg's end, so the
        // shared vertex is nearer than any point inside either segment. The call also works
        // without a units argument.
        assertEquals(Point.fromLngLat(0, 0.01), nearest.geometry());
        assertEquals(1, nearest.getNumberProperty("index").intValue());
    }

    @Test
    public void lineSlices() {
        // The first leg is 0.01 × DEGREE ≈ 1112 m long. The slice therefore starts 500 m up it and
        // ends about 388 m along the east leg, keeping the corner vertex in between: three points,
        // 1000 m long.
        LineString along = TurfMisc.lineSliceAlong(corner, 500, 1500, "meters");
        assertEquals(1000, TurfMeasurement.length(along, "meters"), 0.01);
        assertEquals(3, along.coordinates().size());
        assertEquals(500 / DEGREE, along.coordinates().get(0).latitude(), 1e-9);
        assertEquals(Point.fromLngLat(0, 0.01), along.coordinates().get(1));

        // from beside the first leg to beside the second: the line between their nearest points
        LineString slice = TurfMisc.lineSlice(Point.fromLngLat(-0.001, 0.002), Point.fromLngLat(0.005, 0.011), corner);
        // The start snaps to (0, 0.002) and the stop to (0.005, 0.01). That is 0.008° up the first
        // leg plus 0.005° along the second, ≈ 1445.5 m.
        assertEquals((0.008 + 0.005) * DEGREE, TurfMeasurement.length(slice, "meters"), 0.1);
        assertPoints(Arrays.asList(Point.fromLngLat(0, 0.002), Point.fromLngLat(0, 0.01), Point.fromLngLat(0.005, 0.01)),
                slice.coordinates(), 1e-7);
    }

    /**
     * Sizes are compared first, so a short list fails on its count rather than on an index error.
     */
    private static void assertPoints(List<Point> expected, List<Point> actual, double delta) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).longitude(), actual.get(i).longitude(), delta);
            assertEquals(expected.get(i).latitude(), actual.get(i).latitude(), delta);
        }
    }
}
