/*
 * Stands in for Google Maps' OnMapReadyCallback (play-services-maps), which can't run here:
 * told when the map of a {@link SupportMapFragment} is ready for use.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
