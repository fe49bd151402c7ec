/*
 * Callback for a new position given as latitude and longitude.
 */
package com.quavilia.cabtifydriver.LocationListener;

public interface LocationUpdateListener {
    void onLocationUpdated(double latitude, double longitude);
}
