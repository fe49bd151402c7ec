package ai.garvevel.navigation.core.location;

import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.geojson.utils.PolylineUtils;
import ai.garvevel.kits.turf.TurfConstants;
import ai.garvevel.kits.turf.TurfMeasurement;
import ai.garvevel.maps.location.engine.LocationEngine;
import ai.garvevel.maps.location.engine.LocationEngineCallback;
import ai.garvevel.maps.location.engine.LocationEngineRequest;
import ai.garvevel.maps.location.engine.LocationEngineResult;
import ai.garvevel.navigation.core.utils.MathUtils;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Simulates driving a route (a line of at least two points): once fixes are requested, a fix every request interval, moving along
 * the route's line at the route's average speed (distance over duration) and heading along it. At
 * the line's end it gives one last fix at rest and stops. Fixes come on the main thread.
 */
public class ReplayRouteLocationEngine implements LocationEngine {

    static final String PROVIDER = "ai.garvevel.replay";
    /**
     * m/s, for a route without a duration.
     */
    static final double DEFAULT_SPEED = 10;
    static final float ACCURACY = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LocationEngineCallback<LocationEngineResult>> callbacks = new ArrayList<>();
    private final Runnable tick = this::tick;
    private List<Point> line;
    /**
     * Meters from the start of the line to each point.
     */
    private double[] distances;
    private double speed;
    private double travelled;
    private long interval = 1000;
    private long time = System.currentTimeMillis();

    public ReplayRouteLocationEngine(DirectionsRoute route) {
        assign(route);
    }

    /**
     * Drives this route from its start from now on.
     */
    public void assign(DirectionsRoute route) {
        line = PolylineUtils.decode(route.geometry(), route.precision());
        distances = new double[line.size()];
        for (int i = 1; i < line.size(); i++) {
            distances[i] = distances[i - 1] + TurfMeasurement.distance(line.get(i - 1), line.get(i), TurfConstants.UNIT_METERS);
        }
        speed = route.duration() != null && route.duration() > 0 ? route.distance() / route.duration() : DEFAULT_SPEED;
        travelled = 0;
        if (!callbacks.isEmpty()) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    @Override
    public void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) {
        callback.onSuccess(LocationEngineResult.create(locationAt(travelled)));
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, LocationEngineCallback<LocationEngineResult> callback,
                                       Looper looper) {
        interval = request.getInterval();
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    @Override
    public void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> callback) {
        callbacks.remove(callback);
        if (callbacks.isEmpty()) {
            handler.removeCallbacks(tick);
        }
    }

    /**
     * The next tick is planned before the fix is given, so a listener may assign a new route.
     */
    private void tick() {
        Location location = locationAt(travelled);
        double end = distances[distances.length - 1];
        if (travelled < end) {
            travelled = Math.min(end, travelled + speed * interval / 1000.0);
            time += interval;
            handler.postDelayed(tick, interval);
        }
        for (LocationEngineCallback<LocationEngineResult> callback : new ArrayList<>(callbacks)) {
            callback.onSuccess(LocationEngineResult.create(location));
        }
    }

    private Location locationAt(double distance) {
        int i = 1;
        while (i < line.size() - 1 && distances[i] < distance) {
            i++;
        }
        Point from = line.get(i - 1);
        Point to = line.get(i);
        double segment = distances[i] - distances[i - 1];
        double fraction = segment > 0 ? Math.min(1, (distance - distances[i - 1]) / segment) : 1;
        Location location = new Location(PROVIDER);
        location.setLatitude(from.latitude() + (to.latitude() - from.latitude()) * fraction);
        location.setLongitude(from.longitude() + (to.longitude() - from.longitude()) * fraction);
        if (!from.equals(to)) {
            location.setBearing((float) MathUtils.wrap(TurfMeasurement.bearing(from, to), 0, 360));
        }
        location.setSpeed(distance < distances[distances.length - 1] ? (float) speed : 0);
        location.setAccuracy(ACCURACY);
        location.setTime(time);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
