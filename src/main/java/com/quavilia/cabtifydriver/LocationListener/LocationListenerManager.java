/*
 * Passes each sendLocation call to one static LocationUpdateListener; setListener replaces any
 * earlier one, and calls with none set are dropped.
 */
package com.quavilia.cabtifydriver.LocationListener;

public class LocationListenerManager {
    private static LocationUpdateListener listener;

    // Set the listener to receive location updates
    public static void setListener(LocationUpdateListener locationUpdateListener) {
        listener = locationUpdateListener;
    }

    public static void sendLocation(double latitude, double longitude) {
        if (listener != null) {
            listener.onLocationUpdated(latitude, longitude);
        }
    }
}
