/*
 * Stands in for Play services' LocationCallback (play-services-location): told each batch of
 * locations from FusedLocationProviderClient.requestLocationUpdates.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
