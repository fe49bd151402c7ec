/*
 * Collects a phone number, joins it to a dial code and asks the server to send a one-time code to
 * it, opening OTP_Activity once the server replies with the expected success message. onCreate
 * requests runtime permissions, builds the Retrofit proxy and presets the dial code. It also wires
 * the country picker, which rewrites country_code, and the continue button, which checks
 * connectivity and a non-empty field before calling sendOtp. sendOtp sends the request
 * asynchronously behind a non-cancelable progress dialog. Failed responses are decoded from JSON
 * into ApiError for the toast text, and a generic "Network error" covers unreadable bodies and
 * transport failures.
 */
package com.quavilia.cabtifydriver.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.Api.SendOtpApi;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.Request.PhoneRequestBody;
import com.quavilia.cabtifydriver.Responce.OtpResponse;
import com.quavilia.cabtifydriver.model.ApiError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login_Activity extends AppCompatActivity {

    Button continues;
    /**
     * Dial code with its leading plus, written by onCreate and by the picker listener, and
     * prepended unchanged to the typed digits in sendOtp.
     */
    String country_code = "";

    ConstraintLayout lay_google,lay_fb;
    CountryCodePicker countryCodePicker;


    private static final String TAG = "Login_Activity";
    /**
     * Ties the request made in checkAndRequestPermissions to the check in
     * onRequestPermissionsResult; results carrying any other code are ignored by that check.
     */
    private static final int PERMISSION_REQUEST_CODE = 123;
    /**
     * Set in sendOtp and read again inside its callback when the response arrives, so if sendOtp
     * runs twice before a reply the extra carries the later number.
     */
    String phoneNo;

    EditText enterPhone_no;


    IntentFilter filter;

    /**
     * Created once in onCreate and reused for every sendOtp call, so sendOtp depends on onCreate
     * having run first.
     */
    private SendOtpApi sendOtpApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);

        // The system permission dialog, if one appears, is asynchronous, so onCreate carries on
        // setting up the views without waiting for the answer.
        checkAndRequestPermissions();

        // retrofit
        sendOtpApi = RetrofitClient.getClient().create(SendOtpApi.class);


        enterPhone_no = findViewById(R.id.phone_number);
        continues = findViewById(R.id.continustxt);




        countryCodePicker = findViewById(R.id.countery_code);
        // Preset so a number sent before the user ever changes the picker still gets a dial code;
        // the listener below replaces it on each selection.
        country_code = "+92";
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selectedCountry) {
                // The picker gives the dial code without its plus, e.g. "44"
                country_code = "+" + countryCodePicker.getSelectedCountryCode();
                // Show the selected dial code
                Toast.makeText(Login_Activity.this, country_code, Toast.LENGTH_LONG).show();
            }
        });


        // Connectivity is checked before the field, so with no network the empty-field error is
        // never shown; only an empty string is rejected, and any other text, spaces or letters
        // included, goes to sendOtp.
        continues.setOnClickListener(v -> {
            if (isNetworkAvailable()) {
                if (enterPhone_no.getText().toString().isEmpty()) {
                    enterPhone_no.setError("Please Enter Phone No");
                } else {
                    sendOtp();
                }
            } else {
                Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void sendOtp(){
        // Initialize the ProgressDialog
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sending Login ..... ");
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progressDialog.show();

        // Define the request body
        phoneNo = country_code+enterPhone_no.getText().toString();
        // phoneNo is plain concatenation with no normalisation: dial code "+44" and typed
        // "1234567890" give "+441234567890", and a leading zero or space typed by the user is sent
        // as it is.
        PhoneRequestBody requestBody = new PhoneRequestBody(phoneNo);

        // Make the API call
        sendOtpApi.sendOtp(requestBody).enqueue(new Callback<OtpResponse>() {

            // Retrofit on Android runs this on the main thread, so views and toasts are touched
            // directly; 2xx status codes reach the first branch and every other status reaches the
            // error-body branch.
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (response.isSuccessful()) {
                    // Handle successful response
                    OtpResponse otpResponse = response.body();
                    // Success is judged by the exact message text as well as the status code: a
                    // 2xx reply with any other message falls to the else branch and opens nothing.
                    if (otpResponse != null && otpResponse.getMessage().equals("OTP sent successfully")) {
                        progressDialog.dismiss();

                        Toast.makeText(Login_Activity.this, "OTP sent successfully", Toast.LENGTH_LONG).show();

                        Intent intent = new Intent(Login_Activity.this, OTP_Activity.class);
                        // OTP_Activity reads this under the same "phone" key and sends it again
                        // for both verify and resend, so the key names must stay in step.
                        intent.putExtra("phone", phoneNo);
                        // This activity is not finished, so going back from the code screen
                        // returns here.
                        startActivity(intent);

                    } else {
                        // Handle unexpected response format
                        progressDialog.dismiss();
                        // Concatenation shows the body's toString, or "null" when the body is
                        // absent.
                        Toast.makeText(Login_Activity.this, "Unexpected response: " + response.body(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Handle error response
                    if (response.errorBody() != null) {
                        try {
                            progressDialog.dismiss();
                            // The error body is read once as a string and then parsed as JSON into
                            // ApiError. A read failure, or a body that is no ApiError (empty, or a
                            // gateway's HTML page), lands in the catch.
                            String errorBody = response.errorBody().string();
                            ApiError apiError = new Gson().fromJson(errorBody, ApiError.class);
                            // Gson returns null rather than throwing for an empty string, so the
                            // null is turned into a JsonParseException to reach the same generic
                            // toast as malformed JSON.
                            if (apiError == null) {
                                throw new JsonParseException("empty error body");
                            }
                            String errorMessage = apiError.getMessage();

                            // Show the error message
                            Toast.makeText(Login_Activity.this, errorMessage, Toast.LENGTH_LONG).show();
                        } catch (IOException | JsonParseException e) {
                            // Handle IOException or a body that is no ApiError
                            progressDialog.dismiss();
                            Toast.makeText(Login_Activity.this, "Network error", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // Handle failure
                Log.e(TAG, "API call failed", t);
                // Reached when no HTTP response was obtained, such as a refused connection or a
                // timeout, or when the body could not be converted to OtpResponse.
                Toast.makeText(Login_Activity.this, "Network error", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }






    /**
     * Checks each permission until the first missing one, then asks for the whole list at once;
     * INTERNET and ACCESS_NETWORK_STATE are normal permissions granted at install, so the prompt
     * concerns the others.
     */
    private void checkAndRequestPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES
        };

        boolean allPermissionsGranted = true;
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false;
                break;
            }
        }

        if (!allPermissionsGranted) {
            // Reached only when at least one permission is missing, so once all are held later
            // launches show no dialog.
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The loop stops at the first denied result but stores and acts on nothing, so a denial
        // leaves this screen's behaviour unchanged.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
            }
        }
    }

    /**
     * Looks only at the device's active network: a null active network yields false, and true
     * means one exists and reports connected, which says nothing about whether the server answers.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
