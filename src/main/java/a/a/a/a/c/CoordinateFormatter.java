package a.a.a.a.c;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Writes a coordinate with at most six decimals (about 0.1 m) and no trailing zeros, always with
 * a '.' separator.
 */
public final class CoordinateFormatter {

    private CoordinateFormatter() {
    }

    public static String format(double coordinate) {
        return new DecimalFormat("0.######", DecimalFormatSymbols.getInstance(Locale.US)).format(coordinate);
    }
}
