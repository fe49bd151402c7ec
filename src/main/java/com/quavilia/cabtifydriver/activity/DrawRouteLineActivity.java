/*
 * Runs turn-by-turn navigation for a ride. onCreate starts location updates, takes the ride from
 * the intent, shows the detail sheet and initializes the navigation view. When the view is ready,
 * onNavigationReady picks the target, and fetchRoute requests a route from the last fix; the first
 * route returned starts navigation. The location callback stores each fix and, if routing is
 * waiting for one, calls onNavigationReady again. Every lifecycle call is forwarded to the
 * navigation view fragment, which needs them to manage its map and session.
 */
package com.quavilia.cabtifydriver.activity;

import ai.garvevel.kits.directions.models.DirectionsResponse;
import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.maps.location.engine.LocationEngine;
import ai.garvevel.maps.location.engine.LocationEngineCallback;
import ai.garvevel.maps.location.engine.LocationEngineProvider;
import ai.garvevel.maps.location.engine.LocationEngineRequest;
import ai.garvevel.maps.location.engine.LocationEngineResult;
import ai.garvevel.navigation.ui.NBNavigation;
import ai.garvevel.navigation.ui.NavViewConfig;
import ai.garvevel.navigation.ui.OnNavigationReadyCallback;
import ai.garvevel.navigation.ui.listeners.NavigationListener;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.cabtifydriver.Api.DriverCurrentRide;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.BottomSheets.RideDetailBottomSheet;
import com.quavilia.cabtifydriver.Interface.pickUpAndDropOffCoordinate;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.Sockets.SocketClient;
import com.quavilia.cabtifydriver.databinding.ActivityDrawRouteLineBinding;
import com.quavilia.cabtifydriver.model.ActiveRideDetail.CurrentRideRoot;
import com.quavilia.cabtifydriver.model.RideRequest.Root;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the navigation view and the ride detail bottom sheet. It routes from the device location
 * to the pickup point, or to the drop-off point once the ride reports that pickup was reached, and
 * from the pickup to the drop-off when the sheet reports reaching the pickup. The navigation
 * follows the device's fixes.
 */
public class DrawRouteLineActivity extends AppCompatActivity implements OnNavigationReadyCallback, NavigationListener, pickUpAndDropOffCoordinate {
    /**
     * True when the screen was opened with a current ride and false for a ride request;
     * onNavigationReady reads whichever of the two objects below this selects.
     */
    private boolean currentRideBol;
    private Root rideRequest;
    private CurrentRideRoot CurrentRide;
    ActivityDrawRouteLineBinding binding;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Latitude and longitude of the latest fix, used as the route origin; they stay 0 until a fix
     * arrives, which is why routing checks lastLocation instead of these.
     */
    private double currentLat;
    private double currentLng;
    private DirectionsRoute directionsRoute; // Reference to the fetched route
    private LocationEngine locationEngine; // Location tracking engine
    /**
     * Null until the first fix; onNavigationReady uses it only to tell whether any fix has
     * arrived.
     */
    private Location lastLocation; // Last known location
    /**
     * A single instance is kept so that onDestroy removes the same callback that was registered
     * for updates; it holds the activity only weakly.
     */
    private final TrackCurrentLocationCallback locationCallback = new TrackCurrentLocationCallback(this);
    private boolean routeAwaitsFix; // Navigation was ready before the first fix
    private SocketClient socketManager;
    /**
     * Coordinate pairs read from the ride in onNavigationReady; element 0 is used as latitude and
     * element 1 as longitude.
     */
    double[] pickupCoordinates;
    double[] dropoffCoordinates;
    /**
     * Set once a current ride reports pickup reached, after which the target becomes the drop-off;
     * nothing in this class sets it back to false.
     */
    private boolean IsReachAtPickUp = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDrawRouteLineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // One socket client is created per screen and shared with every bottom sheet shown here.
        socketManager = new SocketClient(this);

        // Location tracking starts before navigation is initialized so that a fix may arrive
        // first; until one does, the route waits for it.
        initializeLocationEngine();
        Intent intent = getIntent();
        // onNavigationReady reads the ride from whichever extra is found here, so one of the two
        // is expected; CurrentRide wins when both are present.
        if (intent.hasExtra("CurrentRide")) {
            currentRideBol = true;
            CurrentRide = (CurrentRideRoot) intent.getSerializableExtra("CurrentRide");
            // The sheet gets this activity as its pickUpAndDropOffCoordinate listener, which is
            // how onPickUpAndDropOff is reached.
            RideDetailBottomSheet rideDetailBottomSheet = new RideDetailBottomSheet(CurrentRide,socketManager,this);
            rideDetailBottomSheet.show(getSupportFragmentManager(), rideDetailBottomSheet.getTag());
        } else if (intent.hasExtra("RideRequestData")) {
            currentRideBol = false;
            rideRequest = (Root) intent.getSerializableExtra("RideRequestData");
            RideDetailBottomSheet rideDetailBottomSheet = new RideDetailBottomSheet(rideRequest,socketManager,this);
            rideDetailBottomSheet.show(getSupportFragmentManager(), rideDetailBottomSheet.getTag());
        }
        // The navigation view needs its own onCreate before initialize; initialize registers this
        // activity, whose onNavigationReady runs once the view is ready.
        binding.navigationViewFragment.onCreate(savedInstanceState);
        binding.navigationViewFragment.initialize(this);

        // The button fetches the current ride again and opens a fresh sheet with it; until the
        // call ends, on any outcome, the button is hidden and a progress bar is shown instead.
        binding.showBottomSheet.setOnClickListener(view -> {
            binding.showBottomSheet.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
            RetrofitClient.getClient().create(DriverCurrentRide.class).getDriverCurrentRide("Bearer " + TokenManager.getToken()).enqueue(new Callback<CurrentRideRoot>() {
                @Override
                public void onResponse(Call<CurrentRideRoot> call, Response<CurrentRideRoot> response) {
                    if(response.isSuccessful()){
                        binding.progressBar.setVisibility(View.GONE);
                        binding.showBottomSheet.setVisibility(View.VISIBLE);
                        CurrentRideRoot currentRideRoot = response.body();
                        // Each tap builds a new sheet from the latest server data; the sheet shown
                        // in onCreate is not reused.
                        showBottomSheetFun(currentRideRoot);
                        Log.d("CurrentRide",currentRideRoot.getStatus().toString());
                    }else {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.showBottomSheet.setVisibility(View.VISIBLE);
                        try {
                            String errorResponse = response.errorBody() != null
                                    ? response.errorBody().string()
                                    : "Error body is null";
                            Log.d("ErrorResponseBody", errorResponse);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CurrentRideRoot> call, Throwable t) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.showBottomSheet.setVisibility(View.VISIBLE);
                    Log.d("TAG",t.toString());
                }
            });
        });
    }

    private void showBottomSheetFun(CurrentRideRoot currentRideRoot) {
        RideDetailBottomSheet rideDetailBottomSheet = new RideDetailBottomSheet(currentRideRoot,socketManager,this);
        rideDetailBottomSheet.show(getSupportFragmentManager(), rideDetailBottomSheet.getTag());
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.navigationViewFragment.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.navigationViewFragment.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The navigation view saves its state into the same bundle before the activity's own save.
        binding.navigationViewFragment.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.navigationViewFragment.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.navigationViewFragment.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.navigationViewFragment.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.navigationViewFragment.onDestroy();
        // Stops the continuous updates registered in initializeLocationEngine, using the retained
        // callback instance.
        locationEngine.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onNavigationReady(boolean isRunning) {
        // Both start at 0 and stay there only when pickup is reached and the drop-off array has
        // fewer than two values.
        double targetLat = 0, targetLng = 0;

        // Check if there is a current ride
        if (currentRideBol) {
            // Extract coordinates from the current ride
            pickupCoordinates = CurrentRide.getRideRequest().getPickup().getLocation().getCoordinates();
            dropoffCoordinates = CurrentRide.getRideRequest().getDropoff().getLocation().getCoordinates();
            // Only a current ride can report pickup reached; a ride request always targets the
            // pickup.
            if(CurrentRide.getRoute().getReachedAtPickup()){
                IsReachAtPickUp = true;
            }
        } else {
            // Extract coordinates from the ride request
            pickupCoordinates = rideRequest.getRideRequest().getPickup().getLocation().getCoordinates();
            dropoffCoordinates = rideRequest.getRideRequest().getDropoff().getLocation().getCoordinates();
        }

        // Example: a current ride with pickup reached and drop-off [a, b] targets (a, b); a ride
        // request with pickup [p, q] targets (p, q).
        if(!IsReachAtPickUp){
            // Set the pickup coordinates
            targetLat = pickupCoordinates[0];
            targetLng = pickupCoordinates[1];
        }else if (dropoffCoordinates.length > 1) {
            // Set the drop-off coordinates; without both values it stays 0,0, as the sheet does
            targetLat = dropoffCoordinates[0];
            targetLng = dropoffCoordinates[1];
        }

        // Fetch the route from the current location to the pickup/drop-off location, once there
        // is one: the first fix calls this again.
        routeAwaitsFix = lastLocation == null;
        // Once cleared, the flag stays false, so later fixes only update currentLat and currentLng
        // and never fetch the route again.
        if (!routeAwaitsFix) {
            fetchRoute(targetLat, targetLng, currentLat, currentLng);
        }
    }


    @Override
    public void onCancelNavigation() {
        binding.navigationViewFragment.stopNavigation();
        stopNavigation();
    }

    @Override
    public void onNavigationRunning() {
    }

    @Override
    public void onNavigationFinished() {
    }

    private void stopNavigation() {

    }

    /**
     * Parameters are destination first, then origin, each as latitude then longitude;
     * Point.fromLngLat takes longitude first, hence the swapped order below.
     */
    private void fetchRoute(double destinationLat, double destinationLng, double originLat, double originLng) {
        Point originPoint = Point.fromLngLat(originLng, originLat);
        Point destinationPoint = Point.fromLngLat(destinationLng, destinationLat);

        // Log the coordinates for debugging purposes
        Log.d("dropOffLag", String.valueOf(originLng));
        Log.d("dropOffLat", String.valueOf(originLat));
        Log.d("pickUpLag", String.valueOf(destinationLng));
        Log.d("pickUpLat", String.valueOf(destinationLat));

        // The request is asynchronous; a successful reply replaces directionsRoute and restarts
        // navigation, so the reply to a later call such as onPickUpAndDropOff supersedes the
        // earlier route.
        NBNavigation.fetchRoute(originPoint, destinationPoint, new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                // Check for a valid route response
                if (response.body() == null || response.body().routes().isEmpty()) {
                    try {
                        Log.e("ContentValues", "Error: " + (response.errorBody() != null
                                ? response.errorBody().string()
                                : "Error body is null"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // The first route in the response is used and any alternatives are ignored.
                directionsRoute = response.body().routes().get(0);
                startNavigation(); // Start navigation with the fetched route
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable throwable) {
                Log.d("Exception", throwable.toString());
            }
        });
    }

    // Method to start navigation using the fetched route
    private void startNavigation() {
        // Guards against a call made before any route has arrived, or after the screen closed.
        if (directionsRoute == null || isDestroyed()) {
            return;
        }
        // The engine that feeds onLocationFound is passed in, so routing and navigation share one
        // source of fixes; this activity receives the cancel, running and finished events.
        NavViewConfig navViewConfig = NavViewConfig
                .builder()
                .route(directionsRoute)
                .shouldSimulateRoute(false)
                .locationEngine(locationEngine)
                .navigationListener(this)
                .build();

        binding.navigationViewFragment.startNavigation(navViewConfig);
    }

    // Location tracking callback
    private static class TrackCurrentLocationCallback implements LocationEngineCallback<LocationEngineResult> {

        /**
         * The weak reference lets the activity be collected while the engine still holds this
         * callback; a cleared reference drops the fix.
         */
        private final WeakReference<DrawRouteLineActivity> activityWeakReference;

        TrackCurrentLocationCallback(DrawRouteLineActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(LocationEngineResult result) {
            DrawRouteLineActivity activity = activityWeakReference.get();
            if (activity != null) {
                // A result can carry no location, and such results are ignored.
                Location location = result.getLastLocation();
                if (location != null) {
                    activity.onLocationFound(location); // Passing Location object directly
                }
            }
        }

        @Override
        public void onFailure(Exception exception) {
            // Failures are only logged; the last stored fix stays in use.
            Log.d("Exception", exception.toString());
        }
    }

    // Location found callback
    private void onLocationFound(Location location) {
        // Store the last known location
        lastLocation = location;
        currentLng = location.getLongitude();
        currentLat = location.getLatitude();
        // Only a fix that arrives while routing waits triggers onNavigationReady; see the flag
        // handling there.
        if (routeAwaitsFix) {
            onNavigationReady(false);
        }
    }

    // Initialize location tracking engine
    protected void initializeLocationEngine() {
        // The library picks the engine for the device; it must exist before navigation starts,
        // since startNavigation hands it over.
        locationEngine = LocationEngineProvider.getBestLocationEngine(getApplicationContext());
        LocationEngineRequest request = buildEngineRequest();
        locationEngine.requestLocationUpdates(request, locationCallback, null);
        // Asking for the last known location can give a fix at once, before the first periodic
        // update arrives.
        locationEngine.getLastLocation(new TrackCurrentLocationCallback(this));
    }

    // Build engine request for continuous location updates
    private LocationEngineRequest buildEngineRequest() {
        // Updates are requested about every 1000 ms at high accuracy, and accepted as often as
        // every 500 ms.
        return new LocationEngineRequest.Builder(1000L)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .setFastestInterval(500L)
                .build();
    }

    @Override
    public void onPickUpAndDropOff(double pickUpLatitude, double pickUpLongitude, double dropOffLatitude, double dropOffLongitude) {
        // fetchRoute takes the destination first, so the drop-off is passed before the pickup,
        // which becomes the origin.
        fetchRoute(dropOffLatitude,dropOffLongitude,pickUpLatitude,pickUpLongitude);
    }
}
