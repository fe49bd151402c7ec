/*
 * Adapts Android's location service to the IGps interface: init fetches the LocationManager,
 * startLocation subscribes this object to GPS-provider fixes, and each fix is kept and forwarded
 * to an optional ILocationListener. getLocation copies the latest kept fix into one reused
 * LocationModule. init must run before startLocation or stopLocation, since both use the manager
 * it stores.
 */
package ai.garvevel.location.gps;

import ai.garvevel.location.inter.IGps;
import ai.garvevel.location.inter.ILocationListener;
import ai.garvevel.location.jni.LocationModule;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class AndroidGps implements IGps, LocationListener {
    LocationManager locationManager;
    private Location location;
    private ILocationListener locationListener;

    @Override
    public void setLocationListener(ILocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * A single instance is returned by every getLocation call, so callers hold a reference that
     * later calls overwrite in place.
     */
    private LocationModule locationModule = new LocationModule();

    @Override
    public LocationModule getLocation() {
        // Before the first fix, no fields are copied and the module is returned as constructed.
        if (location != null) {
            locationModule.setLatitude(location.getLatitude());
            locationModule.setLongitude(location.getLongitude());
            locationModule.setAltitude(location.getAltitude());
            locationModule.setAccuracy(location.getAccuracy());
            locationModule.setSpeed(location.getSpeed());
            locationModule.setBearing(location.getBearing());
            locationModule.setTime(location.getTime());
        }

        return locationModule;
    }

    @Override
    public void init(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void startLocation() {
        // Asks for fixes no more often than every 1000 ms and only after at least 2 m of movement;
        // each fix arrives in onLocationChanged below.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 2, this);
    }

    @Override
    public void stopLocation() {
        locationManager.removeUpdates(this);
    }

    // android gps listener
    @Override
    public void onLocationChanged(Location location) {
        // The fix is stored even when no listener is set, so getLocation still reflects it.
        this.location = location;
        if (locationListener == null){
            return;
        }
        locationListener.onLocationChange(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

}
