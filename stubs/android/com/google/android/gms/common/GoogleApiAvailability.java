/*
 * Stand-in for Google Play services' GoogleApiAvailability. Play services are absent here, so it
 * answers as a device without them does: SERVICE_MISSING (the SDK then takes its location interval
 * for devices without them).
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
