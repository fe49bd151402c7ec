/*
 * Runs the driver's home screen: a map of the driver's position, a side drawer of menu rows, an
 * online/offline toggle, and pop-ups for incoming ride requests. onCreate reads the driver id and
 * announces the driver on the socket. It then listens for new-ride-request events, loads the
 * profile over Retrofit, binds the drawer rows and checks whether GPS is on. Once the map is
 * ready, fused location fixes are sent to the socket and to LocationListenerManager, and platform
 * GPS fixes move the marker and camera. The isOn flag and themeMode are shared between click
 * handlers, socket acknowledgements and lifecycle methods.
 */
package com.quavilia.cabtifydriver.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.quavilia.cabtifydriver.Api.ProfileApiService;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.BottomSheets.RideRequestBottomSheet;
import com.quavilia.cabtifydriver.LocationListener.LocationListenerManager;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.Sockets.SocketClient;
import com.quavilia.cabtifydriver.Theme.ThemeUtil;
import com.quavilia.cabtifydriver.model.DriverCoordinates;
import com.quavilia.cabtifydriver.model.ProfileModel.ProfileRoot;
import com.quavilia.cabtifydriver.model.RideRequest.Root;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is the map's ready callback and also its own platform LocationListener; onMapReady
 * registers this instance with the LocationManager.
 */
public class HomeActivity extends FragmentActivity implements OnMapReadyCallback , LocationListener{
    ConstraintLayout dashBoardLay,dailySettlementsLay,ridesLay,ridesRequestLay,walletLay,
                     documentsLay,settingLay , signOutLay;
    DrawerLayout drawer;
    /**
     * Mirrors the online state shown on goOn, carIcon and onOff. It becomes true only inside the
     * driver-online acknowledgement, but going offline sets it false at once without waiting for
     * the server.
     */
    boolean isOn = false;
    TextView dashBordTxt,dailySettlementsTxt,ridesTxt,ridesRequestTxt,walletTxt,documentTxt,
             settingTxt,signOutTxt,onOff;
    ImageView dashBordImgIcon,dailySettlementsImgIcon,ridesImgIcon,ridesRequestImgIcon,signOutImgIcon,
              walletImgIcon,documentImgIcon,settingImgIcon,dashBordForwardArrow;
    ImageView dailySettlementsForwardArrow,ridesForwardArrow,ridesRequestForwardArrow,walletForwardArrow,
              documentForwardArrow,settingForwardArrow,signOutForwardArrow;
    /**
     * Holds the saved theme mode, refreshed by setColorToNavView and onResume and read by
     * onMapReady. It starts at 0, which matches neither MODE_NIGHT_NO nor MODE_NIGHT_YES, until
     * one of those refreshes it.
     */
    int themeMode;
    ImageView myLocation , menuOpen, profileImage , goOn , carIcon;
    ConstraintLayout profileLay;
    MaterialTextView nameShow,ratingTxt;
    private GoogleMap mMap;
    /**
     * Stays null until getProfileData gets a successful response with a body; the profile row
     * checks it before opening the detail screen.
     */
    ProfileRoot profileData;
    NavigationView nav_view;
    /**
     * Only getCurrentLocation writes these two fields; DriverLocationCallback uses local variables
     * of the same names instead.
     */
    double latitude;
    double longitude;
    String driverId;
    /**
     * Serves getLastLocation for the my-location button and the removal in onDestroy;
     * startLocationUpdates requests updates through a client it obtains itself.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    String accessToken;
    TokenManager tokenManager;
    /**
     * Set in onMapReady so that onResume touches mMap only after the map exists.
     */
    boolean isMapInitialize = false;
    private LocationManager locationManager;
    /**
     * Non-null only after onMapReady found both location permissions granted; onDestroy checks it
     * before unregistering.
     */
    private LocationListener locationListener;
    /**
     * One final callback object is both registered in startLocationUpdates and removed in
     * onDestroy, so the same instance identifies the subscription at both ends.
     */
    private final LocationCallback locationCallback = new DriverLocationCallback();
    /**
     * The single GPS marker, created only from a last known GPS fix in onMapReady. While it is
     * null, updateUserMarkerPosition does nothing, so GPS updates move the camera but show no
     * marker.
     */
    private Marker userMarker;
    private SocketClient socketManager;
    private List<LatLng> routePoints = new ArrayList<>();

    /**
     * Sets up views, the socket and listeners; the map, and with it every location source, starts
     * only when onMapReady fires later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Created before anything else uses it, because getCurrentLocation and onDestroy both call
        // it without a null check.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady arrives asynchronously, so location updates and the map style cannot be set
        // up here.
        mapFragment.getMapAsync(this);
        dashBoardLay = findViewById(R.id.dashBoardLay);
        dailySettlementsLay = findViewById(R.id.dailySettlementsLay);
        ridesLay = findViewById(R.id.ridesLay);
        ridesRequestLay = findViewById(R.id.ridesRequestLay);
        walletLay = findViewById(R.id.walletLay);
        documentsLay = findViewById(R.id.documentsLay);
        settingLay = findViewById(R.id.settingLay);
        signOutLay = findViewById(R.id.signOutLay);
        myLocation = findViewById(R.id.myLocation);
        profileImage = findViewById(R.id.backMenu);
        nameShow = findViewById(R.id.name);
        ratingTxt = findViewById(R.id.rating);
        menuOpen = findViewById(R.id.menuOpen);
        profileLay = findViewById(R.id.constraintLayout);
        goOn = findViewById(R.id.goOn);
        carIcon = findViewById(R.id.caricon);
        onOff = findViewById(R.id.on_off);
        drawer = findViewById(R.id.drawer_layout);
        tokenManager = new TokenManager(this);
        socketManager = new SocketClient(this);
        // driverId must be read before getRideRequest and getProfileData, because both the
        // profile request and every emit send it.
        driverId = tokenManager.getId();
        Log.d("authId", driverId);
        // The connected event goes out before the ride-request listener is registered on the next
        // line.
        socketManager.emitDriverConnected(driverId);
        getRideRequest();
        getProfileData();
        initializeNavView();
        // Only the GPS provider is checked; a device with just network location still gets the
        // dialog.
        checkGPSStatus();
        menuOpen.setOnClickListener(v -> {
            initNavigationMenu();
        });
        dashBoardLay.setOnClickListener(v -> {
            drawer.closeDrawer(GravityCompat.START);
        });
        dailySettlementsLay.setOnClickListener(v -> {
            Intent dailySett = new Intent(this, DailySettlementsActivity.class);
            startActivity(dailySett);
            drawer.closeDrawer(GravityCompat.START);
        });
        // The extra carries the whole ProfileRoot, which must be Serializable or Parcelable for
        // this putExtra call to compile.
        profileLay.setOnClickListener(v -> {
            if (profileData != null) {
                Intent profileDetail = new Intent(this, ProfileDetailActivity.class);
                profileDetail.putExtra("profileDetail", profileData);
                startActivity(profileDetail);
                drawer.closeDrawer(GravityCompat.START);
            }else{
                Toast.makeText(this, "Profile Data Not Exists", Toast.LENGTH_SHORT).show();
            }
        });
        ridesLay.setOnClickListener(v -> {
            Intent ridesList = new Intent(this, RidesListActivity.class);
            startActivity(ridesList);
            drawer.closeDrawer(GravityCompat.START);
        });
        ridesRequestLay.setOnClickListener(v -> {
            Intent ridesDetails = new Intent(this, RideRequestsListActivity.class);
            startActivity(ridesDetails);
            drawer.closeDrawer(GravityCompat.START);
        });
        walletLay.setOnClickListener(v -> {
            Intent walletIntent = new Intent(this, Wallet_Activity.class);
            startActivity(walletIntent);
            drawer.closeDrawer(GravityCompat.START);
        });
        documentsLay.setOnClickListener(v -> {
            Intent documentsIntent = new Intent(this, DocumentActivity.class);
            startActivity(documentsIntent);
            drawer.closeDrawer(GravityCompat.START);
        });
        settingLay.setOnClickListener(v -> {
            Intent settingIntent = new Intent(this, SettingActivity.class);
            startActivity(settingIntent);
            drawer.closeDrawer(GravityCompat.START);
        });
        myLocation.setOnClickListener(v -> {
            getCurrentLocation();
        });
        // Going offline updates the views and emits at once. Going online changes nothing here;
        // the views and isOn change only when the server acknowledges with success.
        goOn.setOnClickListener(v -> {
           if (isOn){
               isOn = false;
               goOn.setImageResource(R.drawable.go);
               carIcon.setImageResource(R.drawable.car2);
               onOff.setText(R.string.you_are_offline);
               socketManager.emitDriverOffline(driverId);
           }else{
               emitSocketDriverOnline();
           }
        });
        profileImage.setOnClickListener(v -> {
            drawer.closeDrawer(GravityCompat.START);
        });
        signOutLay.setOnClickListener(v -> {
            showLogoutDialog();
        });
    }

    /**
     * Binds the label, icon and arrow views of the eight drawer rows. onCreate calls it once, so
     * every later recolouring reuses these references.
     */
    private void initializeNavView() {


        dashBordTxt = findViewById(R.id.textView12);
        dashBordImgIcon = findViewById(R.id.imageView2);
        dashBordForwardArrow = findViewById(R.id.imageView3);

        dailySettlementsTxt = findViewById(R.id.textView13);
        dailySettlementsImgIcon = findViewById(R.id.imageView4);
        dailySettlementsForwardArrow = findViewById(R.id.imageView5);

        ridesTxt = findViewById(R.id.textView14);
        ridesImgIcon = findViewById(R.id.imageView6);
        ridesForwardArrow = findViewById(R.id.imageView7);

        ridesRequestTxt = findViewById(R.id.textView15);
        ridesRequestImgIcon = findViewById(R.id.imageView8);
        ridesRequestForwardArrow = findViewById(R.id.imageView9);

        walletTxt = findViewById(R.id.textView16);
        walletImgIcon = findViewById(R.id.imageView10);
        walletForwardArrow = findViewById(R.id.imageView11);

        documentTxt = findViewById(R.id.textView17);
        documentImgIcon = findViewById(R.id.imageView12);
        documentForwardArrow = findViewById(R.id.imageView13);

        settingTxt = findViewById(R.id.textView18);
        settingImgIcon = findViewById(R.id.imageView14);
        settingForwardArrow = findViewById(R.id.textView19);

        signOutTxt = findViewById(R.id.textView20);
        signOutImgIcon = findViewById(R.id.imageView15);
        signOutForwardArrow = findViewById(R.id.textView21);

    }
    /**
     * Sends the driver id and the contact fields stored by TokenManager, with a Bearer header
     * built from accessToken. Retrofit on Android delivers enqueue callbacks on the main thread,
     * which is why updateProfileView can touch views directly.
     */
    private void getProfileData() {
        ProfileApiService create = RetrofitClient.getClient().create(ProfileApiService.class);
        Call<ProfileRoot> call = create.getDriverProfile("Bearer "+accessToken,driverId, TokenManager.getEmail(), TokenManager.getFirstName(), TokenManager.getLastName(), TokenManager.getPhoneNumber());
        call.enqueue(new Callback<ProfileRoot>() {
            @Override
            public void onResponse(Call<ProfileRoot> call, Response<ProfileRoot> response) {
                // isSuccessful covers 2xx codes only, and the body can still be null, so the view
                // update is guarded separately.
                if (response.isSuccessful()) {
                    profileData = response.body();
                    Log.d("ResponseBody", "Respone Okay");
                    if (profileData != null){
                       updateProfileView(profileData);
                   }
                } else {
                    try {
                        // errorBody().string() consumes the stream, so the text is read once into
                        // a local before logging.
                        String errorBody = response.errorBody() != null ? response.errorBody().string() : "Error body is null";
                        Log.d("ErrorResponseBody", errorBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileRoot> call, Throwable t) {
                Log.d("ProfileApiError", t.toString());
            }
        });
    }
    /**
     * Expects getPersonalDetails and getRatings to be non-null. Glide shows photo_male_6 if the
     * URL cannot be loaded. With a count of 12, the text becomes "(12) Rating".
     */
    private void updateProfileView(ProfileRoot profileData) {
        String name = profileData.getPersonalDetails().getFirstName();
        String profileImageUrl = profileData.getPersonalDetails().getProfileImageUrl();
        nameShow.setText(name);
        Glide.with(this)
                .load(profileImageUrl)
                .error(R.drawable.photo_male_6)
                .into(profileImage);
        int totalRatings = profileData.getRatings().getCount();
        String ratingText = "(" + totalRatings + ") Rating";
        ratingTxt.setText(ratingText);

    }
    /**
     * Emits driver-online with an acknowledgement. The ack runs on the socket's thread, so every
     * view change, including isOn, is posted to the UI thread. An ack with no arguments changes
     * nothing, and the toggle stays offline.
     */
    private void emitSocketDriverOnline() {
         socketManager.socket.emit("driver-online", new Object[]{driverId}, args -> {
            if (args.length > 0) {
                JSONObject response = (JSONObject) args[0];
                // The first ack argument is cast to JSONObject, and a missing success key counts
                // as failure. With no message, the toast text is empty.
                if (response.optBoolean("success", false)) {
                    runOnUiThread(() -> {
                        JSONObject data = response.optJSONObject("data");
                        System.out.println("Successful response: " + data);
                        goOn.setImageResource(R.drawable.stop);
                        carIcon.setImageResource(R.drawable.caron);
                        onOff.setText(R.string.you_are_online);
                        isOn = true;
                    });
                } else {
                    String message = response.optString("message", "");
                    System.out.println("Error response: " + message);
                    runOnUiThread(() -> {
                        Toast.makeText(HomeActivity.this, message, Toast.LENGTH_SHORT).show();
                    });
                }
            }
        });
    }
    /**
     * Packs the id with a two-element array in latitude-then-longitude order. The object is sent
     * as a Gson JSON string, not a JSONObject. For a fix at 12.97, 77.59 the array is [12.97,
     * 77.59]. The acknowledgement is only logged, so a rejected update has no visible effect.
     */
    public void emitUpdateDriverLocation(double latitude, double longitude) {
        DriverCoordinates driverCoordinates = new DriverCoordinates(driverId, new double[]{latitude, longitude});
        Gson gson = new Gson();
        String driverCoordinatesJson = gson.toJson(driverCoordinates);
        Log.d("driverLocation",driverCoordinatesJson);
        // Emit the socket event
        socketManager.socket.emit("update-driver-location", driverCoordinatesJson, new Ack() {
            @Override
            public void call(Object... args) {
                if (args.length > 0) {
                    JSONObject response = (JSONObject) args[0];
                    if (response.optBoolean("success", false)) {
                        JSONObject data = response.optJSONObject("data");
                        System.out.println("Successful response: " + data);
                    } else {
                        String message = response.optString("message", "");
                        System.out.println("Error response: " + message);
                    }
                }
            }
        });
    }
    /**
     * Asks the fused provider for high-accuracy fixes about every 1000 ms. Each fix is emitted to
     * the socket, so this sets how often the server hears the driver's position.
     */
    private void startLocationUpdates() {
        // Set the location request parameters
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000); // Update interval in milliseconds

        // Either fine or coarse permission is enough to continue. Without both grants it returns
        // silently, no updates start, and the socket receives no positions; no permission prompt
        // is made here.
        if (ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Create a FusedLocationProviderClient instance
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(HomeActivity.this);

        // Request location updates
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }


    /**
     * As a non-static inner class it can call emitUpdateDriverLocation on the enclosing activity.
     * A result may batch several fixes, and only the latest one is forwarded.
     */
    private class DriverLocationCallback extends LocationCallback {
    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult != null) {
            Location location = locationResult.getLastLocation();
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                emitUpdateDriverLocation(latitude,longitude);
                // The same fix also goes to LocationListenerManager, so other parts of the app get
                // positions at the socket's rate.
                LocationListenerManager.sendLocation(latitude, longitude);
            }
        }
    }
  }

    @Override
    protected void onDestroy() {
        // Both sources stop: the map's GPS listener and the fused updates that feed the socket.
        super.onDestroy();
        // Remove location updates
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        // Removing the callback works even if startLocationUpdates returned early; no request was
        // registered under it then.
        mFusedLocationClient.removeLocationUpdates(locationCallback);
    }
    /**
     * Every tap looks up the views again, recolours them, adds a new toggle and opens the drawer.
     */
    private void initNavigationMenu() {
        nav_view = findViewById(R.id.nav_view);
        setColorToNavView();
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                R.string.navigation_drawer_open,  // OPEN DRAWER description
                R.string.navigation_drawer_close  // CLOSE DRAWER description
        ) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Selecting a NavigationView item only closes the drawer; the row click handlers set in
        // onCreate do the navigation.
        nav_view.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                drawer.closeDrawers();
                return true;
            }
        });
        drawer.openDrawer(GravityCompat.START);
    }
    /**
     * Run this after initializeNavView has filled the row views. MODE_NIGHT_NO forces light even
     * when the system is in night mode, and MODE_NIGHT_YES forces dark. Any other value follows
     * the system night mode.
     */
    private void setColorToNavView() {
        // Re-reading here means a theme change made in SettingActivity shows on the next drawer
        // open.
        themeMode = ThemeUtil.getSavedThemeMode(this);
        int darkBgColor = ContextCompat.getColor(this, R.color.darkBgColor);
        int white = ContextCompat.getColor(this, R.color.white);
        // One Drawable object of each kind goes to all eight rows, so the rows share that instance
        // rather than each getting a copy.
        Drawable darkRoundedBgDrawable = ContextCompat.getDrawable(this, R.drawable.darkroundedbg);
        Drawable lightRoundedBgDrawable = ContextCompat.getDrawable(this, R.drawable.bodertextbg);

        if (themeMode == AppCompatDelegate.MODE_NIGHT_NO) {
            nav_view.setBackgroundColor(white);
             setLightThemeView(lightRoundedBgDrawable);
        } else if (themeMode == AppCompatDelegate.MODE_NIGHT_YES || isDarkModeEnabled()) {
            nav_view.setBackgroundColor(darkBgColor);
            setDarkThemeView(darkRoundedBgDrawable);
        }
        else {
            nav_view.setBackgroundColor(white);
            setLightThemeView(lightRoundedBgDrawable);
        }

    }
    /**
     * Masks the night bits out of uiMode. For a normal-type device in night mode, uiMode 0x21 &
     * 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so the result is true.
     */
    private boolean isDarkModeEnabled() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
    /**
     * Recolours labels, row backgrounds and arrow icons; the leading row icons keep their images.
     */
    private void setDarkThemeView(Drawable darkRoundedBgDrawable){
        int white = getColor(R.color.white);
        //set TextColor
        dashBordTxt.setTextColor(white);
        dailySettlementsTxt.setTextColor(white);
        ridesTxt.setTextColor(white);
        ridesRequestTxt.setTextColor(white);
        walletTxt.setTextColor(white);
        documentTxt.setTextColor(white);
        settingTxt.setTextColor(white);
        signOutTxt.setTextColor(white);
        //Set Text Background
        dashBoardLay.setBackground(darkRoundedBgDrawable);
        dailySettlementsLay.setBackground(darkRoundedBgDrawable);
        ridesLay.setBackground(darkRoundedBgDrawable);
        ridesRequestLay.setBackground(darkRoundedBgDrawable);
        walletLay.setBackground(darkRoundedBgDrawable);
        documentsLay.setBackground(darkRoundedBgDrawable);
        settingLay.setBackground(darkRoundedBgDrawable);
        signOutLay.setBackground(darkRoundedBgDrawable);
        //Forward ForwardArrow
        dashBordForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24_white);
        dailySettlementsForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24_white);
        ridesForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24_white);
        ridesRequestForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24_white);
        walletForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24_white);
        documentForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24_white);
        settingForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24_white);
        signOutForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24_white);

    }
    /**
     * Mirror of setDarkThemeView using black text, the light background and the dark arrow
     * drawable.
     */
    private void setLightThemeView(Drawable lightRoundedBgDrawable){
        int black = getColor(R.color.black);
        //set TextColor
        dashBordTxt.setTextColor(black);
        dailySettlementsTxt.setTextColor(black);
        ridesTxt.setTextColor(black);
        ridesRequestTxt.setTextColor(black);
        walletTxt.setTextColor(black);
        documentTxt.setTextColor(black);
        settingTxt.setTextColor(black);
        signOutTxt.setTextColor(black);
        //Set Text Background
        dashBoardLay.setBackground(lightRoundedBgDrawable);
        dailySettlementsLay.setBackground(lightRoundedBgDrawable);
        ridesLay.setBackground(lightRoundedBgDrawable);
        ridesRequestLay.setBackground(lightRoundedBgDrawable);
        walletLay.setBackground(lightRoundedBgDrawable);
        documentsLay.setBackground(lightRoundedBgDrawable);
        settingLay.setBackground(lightRoundedBgDrawable);
        signOutLay.setBackground(lightRoundedBgDrawable);
        //Forward ForwardArrow
        dashBordForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24);
        dailySettlementsForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24);
        ridesForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24);
        ridesRequestForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24);
        walletForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24);
        documentForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24);
        settingForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24);
        signOutForwardArrow.setImageResource(R.drawable.baseline_arrow_forward_ios_24);
    }
    /**
     * Fused updates start first, so the socket gets positions even when the GPS branch below is
     * skipped. The dark style is applied only when a dark mode holds. themeMode may still be the
     * value from onResume, or 0 if nothing has set it yet.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        startLocationUpdates();
        isMapInitialize = true;
        if (isDarkModeEnabled() || themeMode == AppCompatDelegate.MODE_NIGHT_YES) {
            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.mapdarktheme));
        }
        float desiredZoomLevel = 15.0f;
        // Zoom changes before any position is known, so the camera keeps its default target until
        // a fix arrives.
        mMap.animateCamera(CameraUpdateFactory.zoomTo(desiredZoomLevel));

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // This branch needs both fine and coarse permission, while startLocationUpdates needs only
        // one. With coarse alone, the socket gets positions but the map gets no GPS marker.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A device with no cached GPS fix returns null here, so no marker is created and later
            // GPS updates only move the camera.
            Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (lastKnownLocation != null) {
                LatLng currentUserLocation = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                addUserMarker(currentUserLocation);
                zoomToMarker(currentUserLocation);
            }

            locationListener = this;
            // Registers this activity with a minimum of 5000 ms and 10 m between updates. With no
            // looper given, callbacks arrive on the calling thread, here the main thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10, locationListener);
        }
    }

    /**
     * Each GPS fix moves the marker if it exists, animates the camera back onto the fix at zoom
     * 15, and runs a reverse-geocode for the title.
     */
    @Override
    public void onLocationChanged(Location location) {
        LatLng currentUserLocation = new LatLng(location.getLatitude(), location.getLongitude());
        updateUserMarkerPosition(currentUserLocation);
        zoomToMarker(currentUserLocation);
    }

    private void updateUserMarkerPosition(LatLng location) {
        if (userMarker != null) {
            userMarker.setPosition(location);
        }
    }

    private void addUserMarker(LatLng location) {
        if (userMarker != null) {
            userMarker.remove();
        }

        MarkerOptions markerOptions = new MarkerOptions()
                .position(location)
                .title("Current Location");
        userMarker = mMap.addMarker(markerOptions);
    }

    /**
     * Every recentre also reverse-geocodes, so each GPS update performs one Geocoder lookup, which
     * returns only after it finishes.
     */
    private void zoomToMarker(LatLng location) {
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f));
        getAddressFromLatLng(location);
    }

    /**
     * Takes the first result's first address line and uses its second comma-separated part as the
     * marker title. "12 Main St, Riverside, Springfield" gives "Riverside". A line without a comma
     * gives an empty title, which is still shown. A lookup IOException is only printed.
     */
    private void getAddressFromLatLng(LatLng location) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String addressLine = address.getAddressLine(0);

                String[] parts = addressLine.split(",");
                String areaNumber = parts.length > 1 ? parts[1].trim() : "";

                if (userMarker != null) {
                    userMarker.setTitle(areaNumber);
                    userMarker.showInfoWindow();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Does nothing before the map is ready or without any location permission. Each tap adds a new
     * "You are here" marker, separate from userMarker, so repeated taps leave several markers.
     * moveCamera jumps rather than animates.
     */
    private void getCurrentLocation(){
        if (mMap!=null){
            if (ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(HomeActivity.this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                // Got last known location. In some rare situations this can be null.
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                LatLng myLatLng = new LatLng(latitude,longitude);
                                mMap.addMarker(new MarkerOptions().position(myLatLng).title("You are here"));
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 15.0f));
                            }
                        }
                    });
        }
    }

    /**
     * Registers a handler for new-ride-request that shows a new bottom sheet for each event. The
     * handler runs on the socket's thread, so parsing and showing are posted to the UI thread. Any
     * exception there, from Gson or from a null Root, is only printed.
     */
    private void getRideRequest(){
        socketManager.socket.on("new-ride-request", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d("new-ride-request", args[0].toString());
                System.out.println("Received new-ride-request: " + args[0].toString());
                runOnUiThread(() -> {
                    try {
                        String newRideRequest  = args[0].toString();
                          Gson gson = new Gson();
                           Root rideRequestRoot = gson.fromJson(newRideRequest,Root.class);
                           Log.d("newRideRequest",rideRequestRoot.toString());
                        // The sheet gets the shared socketManager, so replies to the request go
                        // over the same connection.
                        RideRequestBottomSheet rideRequestBottomSheet = new RideRequestBottomSheet(rideRequestRoot,socketManager);
                        // getTag on a fragment not yet added is null, so each sheet is shown
                        // without a tag, and several requests can be on screen at once.
                        rideRequestBottomSheet.show(getSupportFragmentManager(), rideRequestBottomSheet.getTag());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }
    /**
     * Re-reads the saved mode and restyles the map only if onMapReady has already run. It only
     * ever applies the dark style.
     */
    @Override
    protected void onResume() {
        super.onResume();
        themeMode = ThemeUtil.getSavedThemeMode(this);
        if(isMapInitialize) {
            if (isDarkModeEnabled() || themeMode == AppCompatDelegate.MODE_NIGHT_YES) {
                mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.mapdarktheme));
            }
        }
    }
    /**
     * The transparent window background lets the layout's own shape show. The dialog can be
     * dismissed by back or an outside tap.
     */
    private void showLogoutDialog(){
        Dialog MyDialog = new Dialog(HomeActivity.this);
        MyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyDialog.setCancelable(true);
        MyDialog.setContentView(R.layout.logoutdialoglayout);
        MaterialTextView yes = MyDialog.findViewById(R.id.yes);
        MaterialTextView no = MyDialog.findViewById(R.id.no);
        yes.setOnClickListener(v -> {
            // Clears the stored session before opening the login screen, so Login_Activity starts
            // with no saved token or id.
            TokenManager.clearPreferences();
            Intent logoutIntent = new Intent(HomeActivity.this,Login_Activity.class);
            startActivity(logoutIntent);
            // finish only schedules destruction, so closing the drawer and dismissing the dialog
            // afterwards still act on live views.
            finish();
            drawer.closeDrawer(GravityCompat.START);
            MyDialog.dismiss();
        });
        no.setOnClickListener(v -> {
            MyDialog.dismiss();
        });
        MyDialog.show();
    }
    /**
     * A local LocationManager is used here because the field is assigned only later, in
     * onMapReady.
     */
    private void checkGPSStatus() {
       LocationManager locationManager =
                (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGPSDialog();
        }
    }

    /**
     * Not cancelable, so only the two buttons close it. Yes opens the system location settings
     * screen; no cancels and leaves GPS off.
     */
    private void showGPSDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.locationdialoglayout);
        TextView yes = dialog.findViewById(R.id.yes);
        TextView no = dialog.findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
