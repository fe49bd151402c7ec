/*
 * Stands in for Play services' LocationServices (play-services-location), which needs Google Play
 * services on the device: gives the fused location client, here one that hands on to Android's
 * LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
