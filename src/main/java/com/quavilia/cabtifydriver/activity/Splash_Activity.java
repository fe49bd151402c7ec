/*
 * Startup screen that chooses where the driver goes after a one-second delay. A driver who is
 * logged in and has submitted documents triggers a current-ride request: a successful answer opens
 * the route screen with the ride passed as the "CurrentRide" extra, and any other answer or a
 * failed call opens the home screen. Everyone else goes to login. Each path finishes this
 * activity, so Back never returns to the splash.
 */
package com.quavilia.cabtifydriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.cabtifydriver.Api.DriverCurrentRide;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.Theme.ThemeUtil;
import com.quavilia.cabtifydriver.model.ActiveRideDetail.CurrentRideRoot;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash_Activity extends AppCompatActivity {
    /**
     * Delay in milliseconds: 1000 is one second.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1000;
    TokenManager tokenManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        tokenManager= new TokenManager(this);

        // A Handler built with no arguments posts to the current thread's looper, the main thread
        // here, so run can start activities directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Both conditions must hold; a logged-in driver whose documents are not submitted
                // still goes to login.
                if (tokenManager.isLoggedIn()&&tokenManager.documentsSubmit()){
                    getDriverCurrentRide();
                }else {
                    Intent mainIntent = new Intent(Splash_Activity.this, Login_Activity.class);
                    startActivity(mainIntent);
                    finish();
                }

            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    private void getDriverCurrentRide() {
        Log.d("CallingRideDetailApi","okay");
        DriverCurrentRide driverCurrentRide = RetrofitClient.getClient().create(DriverCurrentRide.class);
        Call<CurrentRideRoot> call = driverCurrentRide.getDriverCurrentRide("Bearer "+TokenManager.getToken());
        call.enqueue(new Callback<CurrentRideRoot>() {
            @Override
            public void onResponse(Call<CurrentRideRoot> call, Response<CurrentRideRoot> response) {
                // Any non-2xx status is treated as having no active ride.
                if (response.isSuccessful()) {
                    CurrentRideRoot currentRideRoot = response.body();
                    Log.d("CurrentRide",currentRideRoot.getStatus().toString());

                    // Start DrawRouteLineActivity and pass the CurrentRideRoot object as an extra
                    Intent intent = new Intent(Splash_Activity.this, DrawRouteLineActivity.class);
                    // The ride travels as an Intent extra, so CurrentRideRoot must stay
                    // Serializable or Parcelable for this call to compile.
                    intent.putExtra("CurrentRide", currentRideRoot);
                    startActivity(intent);
                    finish();
                } else {
                    // No active ride: go to the home screen
                    Intent intent = new Intent(Splash_Activity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();

                    // startActivity does not block, so the error body is read and logged only
                    // after navigation has begun.
                    try {
                        // Check if the error body is available
                        String errorBodyString = response.errorBody() != null ? response.errorBody().string() : "Error body is null";

                        // Log the error body string
                        Log.d("ErrorResponseBody", errorBodyString);

                    } catch (IOException e) {
                        // Handle or log the exception
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CurrentRideRoot> call, Throwable t) {
                // No answer (offline, say): the home screen, as with no active ride.
                Log.d("TAG", t.getMessage());
                startActivity(new Intent(Splash_Activity.this, HomeActivity.class));
                finish();
            }
        });

    }
}
