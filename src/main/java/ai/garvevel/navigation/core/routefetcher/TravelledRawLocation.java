package ai.garvevel.navigation.core.routefetcher;

import android.location.Location;

/**
 * A raw location the vehicle travelled, sent with a re-route request (Gson form: these fields).
 */
public class TravelledRawLocation {

    private final double latitude;
    private final double longitude;
    /**
     * Seconds since the epoch.
     */
    private final long timestamp;
    /**
     * m/s.
     */
    private final float speed;
    private final float bearing;
    private final float accuracy;

    public TravelledRawLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        timestamp = location.getTime() / 1000;
        speed = location.getSpeed();
        bearing = location.getBearing();
        accuracy = location.getAccuracy();
    }
}
