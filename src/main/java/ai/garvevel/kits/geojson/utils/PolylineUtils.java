/*
 * decode and encode convert between a list of Points and one polyline string. Each keeps running
 * integer totals of latitude and longitude, so every point is written or read relative to the one
 * before it. Both must use the same precision.
 */
package ai.garvevel.kits.geojson.utils;

import ai.garvevel.kits.geojson.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Google's encoded polyline format: each point is latitude then longitude, scaled by
 * 10^precision (5 or 6), each as the difference to the previous point, written in 5-bit chunks
 * offset by 63.
 */
public final class PolylineUtils {

    private PolylineUtils() {
    }

    public static List<Point> decode(String encoded, int precision) {
        // For example, precision 5 gives 100000, so 38.5 degrees becomes 3850000.
        double factor = Math.pow(10, precision);
        List<Point> points = new ArrayList<>();
        int index = 0;
        // The running totals, in scaled integers. Each decoded delta is added to them.
        long lat = 0;
        long lng = 0;
        // An empty string gives an empty list. A string cut off in the middle of a value makes
        // charAt throw StringIndexOutOfBoundsException.
        while (index < encoded.length()) {
            long[] next = new long[2];
            for (int i = 0; i < 2; i++) {
                long result = 0;
                int shift = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63;
                    // Each character carries 5 bits, least significant chunk first.
                    result |= (long) (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // A low bit of 1 marks a negative value. For example, '@' decodes to 1, so the
                // value is ~0 = -1. "a@" gives 2 + (1<<5) = 34, which is even, so the value is 17.
                next[i] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += next[0];
            lng += next[1];
            // The delta pair is latitude then longitude, but fromLngLat takes longitude first.
            points.add(Point.fromLngLat(lng / factor, lat / factor));
        }
        return points;
    }

    public static String encode(List<Point> points, int precision) {
        double factor = Math.pow(10, precision);
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (Point point : points) {
            // Rounds before taking differences, so rounding error does not build up along the
            // line.
            long lat = Math.round(point.latitude() * factor);
            long lng = Math.round(point.longitude() * factor);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        // Shifts left and inverts negative values, so the sign ends in the low bit. For example,
        // -1 becomes 1 and is written as '@'. 17 becomes 34 and is written as 'a' then '@'.
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
