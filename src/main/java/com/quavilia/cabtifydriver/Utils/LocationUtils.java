package com.quavilia.cabtifydriver.Utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Addresses of points, from Android's Geocoder.
 */
public class LocationUtils {

    /**
     * The first address line at the point; when the geocoder knows none (or fails), the
     * coordinates themselves, e.g. "31.52040, 74.35870".
     */
    public static String getAddressFromLocation(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // no address: the coordinates below
        }
        return String.format(Locale.US, "%.5f, %.5f", latitude, longitude);
    }
}
