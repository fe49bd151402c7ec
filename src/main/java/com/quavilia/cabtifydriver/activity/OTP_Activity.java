/*
 * Checks the one-time code sent to the phone number passed in by the login screen, then routes the
 * driver to the first unfinished onboarding step or to the home screen. Six single-character
 * fields form the code: a text watcher moves focus forward after each digit, a key listener moves
 * it back on delete, and getOtp joins them. A one-minute countdown, restarted after each
 * successful resend, keeps the resend link hidden until it runs out. A successful verify stores
 * the driver's flags, tokens and profile through TokenManager before checkDriverStatus reads the
 * flags back to choose the next screen.
 */
package com.quavilia.cabtifydriver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.cabtifydriver.Api.ResendOtpApi;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.Api.VerfiyOtpApi;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.Request.PhoneRequestBody;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.model.AccessToken;
import com.quavilia.cabtifydriver.model.ApiError;
import com.quavilia.cabtifydriver.model.Driver;
import com.quavilia.cabtifydriver.model.RefreshToken;
import com.quavilia.cabtifydriver.model.RegisterResponse;
import com.quavilia.cabtifydriver.model.Tokens;
import com.quavilia.cabtifydriver.model.VerifyOtpRequestBody;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTP_Activity extends AppCompatActivity {

    /**
     * otp comes from an "otp" extra and is only shown in received_opt; phoneno comes from the
     * "phone" extra and is the number sent in both the verify and the resend request.
     */
    String otp,phoneno;

    /**
     * Overwritten on every getOtp call, so it holds the code of the latest verify attempt.
     */
    String concatenatedString = "";

    Button verify;
    TextView received_opt,received_number,timeotp;
    EditText opt1,opt2,opt3,opt4,opt5,opt6;
    TextView btn_resend;

    IntentFilter filter;

    CountDownTimer cTimer = null;
    /**
     * 1*60*1000 = 60000 ms, one minute; the same length is used for the first countdown and for
     * each restart after a resend.
     */
    long  otpExpirationTime= 1*60*1000;

    /**
     * The single running countdown: startCountdownTimer cancels it before replacing it and
     * onDestroy cancels it, so no two timers update timeotp at once.
     */
    private CountDownTimer countDownTimer;

    private static final int MAX_LENGTH = 6;

     SharedPreferences preferences;
    SharedPreferences.Editor editor;


    /**
     * Instance methods on it hold the onboarding flags that checkDriverStatus reads; tokens and
     * profile fields are saved through TokenManager's static methods instead.
     */
    TokenManager tokenManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opt);

        otp = getIntent().getStringExtra("otp");
        tokenManager = new TokenManager(this);

        phoneno = getIntent().getStringExtra("phone");
        preferences = getSharedPreferences("data",MODE_PRIVATE);
        editor = preferences.edit();

        opt1 =  findViewById(R.id.text_opt1);
        opt2 =  findViewById(R.id.text_opt2);
        opt3 =  findViewById(R.id.text_opt3);
        opt4 =  findViewById(R.id.text_opt4);
        opt5 =  findViewById(R.id.text_opt5);
        opt6 =  findViewById(R.id.text_opt6);
        btn_resend  = findViewById(R.id.btnresend);

        // Must run after all six fields are found, since it hands each field its neighbours;
        // called earlier it would give the listeners null views.
        setupOtpFields();

        received_opt = findViewById(R.id.rc_opt_txt);
        received_number = findViewById(R.id.phonenumber);
        timeotp = findViewById(R.id.otp_time);
        verify = findViewById(R.id.btn_verify);

        received_opt.setText("Your OPT is:"+otp);
        received_number.setText("Enter the code that was sent to:"+phoneno);


        // The countdown starts as soon as the screen opens; until onFinish fires, the resend link
        // keeps whatever visibility the layout gives it.
        startCountdownTimer(otpExpirationTime);



        // Verify is not blocked by the countdown or by missing digits: after the connectivity
        // check, whatever getOtp returns, even fewer than six characters, is sent and the server
        // decides.
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isNetworkAvailable()){
                    verifyOtp();
                }else {
                    Toast.makeText(OTP_Activity.this, "No internet connection", Toast.LENGTH_SHORT).show();

                }
            }
        });

        btn_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isNetworkAvailable()){
                    resendOtp();
                }else {
                    Toast.makeText(OTP_Activity.this, "No internet connection", Toast.LENGTH_SHORT).show();

                }
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Asks the server to send a fresh code to phoneno; unlike verify, its dialog can be cancelled
     * by the user, which only hides it while the request and its callback still run.
     */
    public void resendOtp(){

        // Initialize the ProgressDialog
        ProgressDialog progressDialog = new ProgressDialog(OTP_Activity.this);
        progressDialog.setMessage("Please Wait Loading..... ");
        progressDialog.setCancelable(true);
        progressDialog.show();


        // Define the request body
        PhoneRequestBody requestBody = new PhoneRequestBody(phoneno);


        ResendOtpApi apiService = RetrofitClient.getClient().create(ResendOtpApi.class);
        // The reply is typed as String and its body is never read, so a 2xx status alone counts as
        // a successful resend.
        apiService.resendOtp(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {

                    progressDialog.dismiss();
                    // Clears the old digits before the new code is typed; clearing fires each text
                    // watcher with an empty value, which moves no focus.
                    clearOtp();

                    // startCountdownTimer cancels the old timer first, so the display counts a
                    // fresh 60 seconds from here.
                    startCountdownTimer(otpExpirationTime);
                    // Reverses what onFinish did: the link hides and the countdown shows again
                    // until the new timer expires.
                    btn_resend.setVisibility(View.GONE);
                    timeotp.setVisibility(View.VISIBLE);


                } else {
                    // Handle error response
                    if (response.errorBody() != null) {
                        try {
                            progressDialog.dismiss();
                            String errorBody = response.errorBody().string();
                            ApiError apiError = new Gson().fromJson(errorBody, ApiError.class);
                            if (apiError == null) {
                                throw new JsonParseException("empty error body");
                            }
                            String errorMessage = apiError.getMessage();

                            // Show the error message
                            Toast.makeText(OTP_Activity.this, errorMessage, Toast.LENGTH_LONG).show();
                        } catch (IOException | JsonParseException e) {
                            // Handle IOException or a body that is no ApiError
                            progressDialog.dismiss();
                            Toast.makeText(OTP_Activity.this, "Network error", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Handle failure
                progressDialog.dismiss();
                Toast.makeText(OTP_Activity.this, "Network error", Toast.LENGTH_LONG).show();
                // The link comes back at once so the user can retry; the running timer is not
                // cancelled and keeps updating the now hidden countdown text.
                btn_resend.setVisibility(View.VISIBLE);
                timeotp.setVisibility(View.GONE);

            }
        });

    }


    /**
     * Sends phoneno and the typed code to the verify endpoint; on success it saves what the reply
     * carries and hands over to checkDriverStatus for navigation.
     */
    public void verifyOtp() {

        // Initialize the ProgressDialog
        ProgressDialog progressDialog = new ProgressDialog(OTP_Activity.this);
        progressDialog.setMessage("Please Wait Loading..... ");
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progressDialog.show();

        VerfiyOtpApi apiService = RetrofitClient.getClient().create(VerfiyOtpApi.class);


        // getOtp runs here, at tap time, so edits made while this request is pending do not change
        // it.
        VerifyOtpRequestBody requestBody = new VerifyOtpRequestBody(phoneno, getOtp());


        apiService.verifyOtp(requestBody).enqueue(new Callback<RegisterResponse>() {

            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                // Dismissed before any branch, so every response, including an error with no body,
                // closes the dialog; the later dismiss calls act on an already closed dialog.
                progressDialog.dismiss();


                if (response.isSuccessful()) {
                    RegisterResponse registerResponse = response.body();


                    // Access driver details
                    Driver driver = registerResponse.getDriver();

                    // These flags must be stored before checkDriverStatus runs, since it reads
                    // them back from tokenManager rather than from driver; the
                    // registration-complete flag is stored but not consulted there.
                    tokenManager.setPersonDetails(driver.isPersonalDetailsSubmitted());
                    tokenManager.setDocumentsSubmit(driver.isDocumentsSubmitted());
                    tokenManager.setVehicleDetails(driver.isVehicleDetailsSubmitted());
                    tokenManager.setRegistrationComplete(driver.isRegistrationCompleted());
                    tokenManager.saveId(driver.getId());
                    tokenManager.setIsLoggedIn(true);

                    // Access tokens
                    Tokens tokens = registerResponse.getTokens();
                    RefreshToken refreshToken = tokens.getRefresh();
                    AccessToken accessToken = tokens.getAccess();


                    // SaveToken
                    TokenManager.saveRefreshToken(refreshToken.getToken());
                    // Saved through static methods on the class, not through the tokenManager
                    // instance used for the flags above.
                    TokenManager.saveToken(accessToken.getToken());


                    TokenManager.putFirstName(driver.getFirstName());
                    TokenManager.putLastName(driver.getLastName());
                    TokenManager.putEmail(driver.getEmail());
                    TokenManager.putPhoneNumber(driver.getPhone());
                    TokenManager.putProfileImage(driver.getProfileImageUrl());

                    // Check here Driver Status
                    checkDriverStatus();

                } else {
                    // Handle error response
                    if (response.errorBody() != null) {
                        try {
                            progressDialog.dismiss();
                            String errorBody = response.errorBody().string();
                            ApiError apiError = new Gson().fromJson(errorBody, ApiError.class);
                            if (apiError == null) {
                                throw new JsonParseException("empty error body");
                            }
                            String errorMessage = apiError.getMessage();

                            // Show the error message
                            Toast.makeText(OTP_Activity.this, errorMessage, Toast.LENGTH_LONG).show();
                        } catch (IOException | JsonParseException e) {
                            // Handle IOException or a body that is no ApiError
                            progressDialog.dismiss();
                            Toast.makeText(OTP_Activity.this, "Network error", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                // Handle failure
                progressDialog.dismiss();
                // Reached when no HTTP response arrived or the body could not be converted to
                // RegisterResponse; nothing is saved and the user stays on this screen.
                Toast.makeText(OTP_Activity.this, "Network error", Toast.LENGTH_LONG).show();
            }
        });
    }





    /**
     * Joins the six fields in order, and an empty field adds nothing: digits 1 to 6 give "123456",
     * but leaving the third empty gives the five-character "12456".
     */
    private String getOtp(){
        concatenatedString = opt1.getText().toString()+
                opt2.getText().toString()+
                opt3.getText().toString()+
                opt4.getText().toString()+
                opt5.getText().toString()+
                opt6.getText().toString();
        return concatenatedString;
    }

    /**
     * Ticks every 1000 ms for the given length; building a new timer each time lets a resend
     * restart the full minute.
     */
    private void startCountdownTimer(long otpExpirationTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(otpExpirationTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // Convert milliseconds to minutes and seconds
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                // Seconds left within the current minute: at 59400 ms toMinutes gives 0 and
                // toSeconds gives 59, shown as "00:59"; both conversions truncate, so a partial
                // second is dropped.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes);

                // Format time
                timeotp.setText(String.format("%02d:%02d", minutes, seconds));
            }
            public void onFinish() {
                // Show the resend button once the OTP has expired
                btn_resend.setVisibility(View.VISIBLE);
                timeotp.setVisibility(View.GONE);
                // Set on a view that was just hidden; the ticks of the next timer overwrite it.
                timeotp.setText("OTP Expired");
            }
        }.start();
    }

    // Clear all OTP fields
    private void clearOtp(){
        // Each setText fires that field's text watcher with length 0, which requests no focus, so
        // focus stays where it was.
        opt1.setText("");
        opt2.setText("");
        opt3.setText("");
        opt4.setText("");
        opt5.setText("");
        opt6.setText("");

    }


    @Override
    protected void onDestroy() {
        // Cancel the countdown timer to prevent memory leaks
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Reads the stored flags in a fixed order, personal details, then vehicle details, then
     * documents, and opens the screen for the first one not submitted. For example, personal true
     * with vehicle and documents both false leads to Vehicle_Details_Activity. Only the
     * personal-details screen receives the phone number.
     */
    private void checkDriverStatus() {

        // Check Person Details Status

        if (!tokenManager.personDetails()) {
            // Navigate to Personal_Details_Activity if personal details are not submitted
            Intent intent = new Intent(this, Personal_Details_Activity.class);
                 intent.putExtra("phone", phoneno);
                  startActivity(intent);
                  // Finishing only this screen leaves Login_Activity beneath the onboarding
                  // screen.
                  finish(); // Close the OTP activity

        }else
            // Check vehicleDetails

            if (!tokenManager.vehicleDetails()) {
                // Navigate to Vehicle_Details_Activity if vehicle details are not submitted
                Intent intent = new Intent(this, Vehicle_Details_Activity.class);
                startActivity(intent);
                finish(); // Close the OTP activity

            }else
                // Check documents

                if (!tokenManager.documentsSubmit()) {
                    // Navigate to Verification_Driver_Documents_Activity if documents are not submitted
                    Intent intent = new Intent(this, Verification_Driver_Documents_Activity.class);
                    startActivity(intent);
                    finish(); // Close the OTP activity

                }else
                    // All steps completed, navigate to HomeActivity
                        {
                        Intent intent = new Intent(this, HomeActivity.class);
                        // Clearing the task removes Login_Activity and this screen, so back from
                        // the home screen does not return to sign-in.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish(); // Close the OTP activity
                }
    }


    /**
     * The last watcher gets a null next view and the first key listener a null previous one;
     * neither is ever dereferenced, because the watcher has no branch for text_opt6 and the key
     * listener skips text_opt1 by id.
     */
    private void setupOtpFields(){
        opt1.addTextChangedListener(new GenericTextWatcher(opt1,opt2));
        opt2.addTextChangedListener(new GenericTextWatcher(opt2,opt3));
        opt3.addTextChangedListener(new GenericTextWatcher(opt3,opt4));
        opt4.addTextChangedListener(new GenericTextWatcher(opt4,opt5));
        opt5.addTextChangedListener(new GenericTextWatcher(opt5,opt6));
        opt6.addTextChangedListener(new GenericTextWatcher(opt6,null));

        opt1.setOnKeyListener(new GenericKeyEvent(opt1,null));
        opt2.setOnKeyListener(new GenericKeyEvent(opt2,opt1));
        opt3.setOnKeyListener(new GenericKeyEvent(opt3,opt2));
        opt4.setOnKeyListener(new GenericKeyEvent(opt4,opt3));
        opt5.setOnKeyListener(new GenericKeyEvent(opt5,opt4));
        opt6.setOnKeyListener(new GenericKeyEvent(opt6,opt5));

    }
    /**
     * Picks out the field by its id and moves focus to nextView once it holds exactly one
     * character; text_opt6 has no branch, so typing in the last field moves nothing.
     */
    public class GenericTextWatcher implements TextWatcher{

        private View currentView,nextView;

        public GenericTextWatcher(View currentView, View nextView) {
            this.currentView = currentView;
            this.nextView = nextView;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only a length of exactly 1 triggers the move, so deleting (length 0) or pasting two
            // characters (length 2) leaves focus where it is.
            String value = editable.toString();
            int id = currentView.getId();
            if (id == R.id.text_opt1) {
                if (value.length()==1){
                    nextView.requestFocus();
                }
            } else if (id == R.id.text_opt2) {
                if (value.length()==1){
                    nextView.requestFocus();
                }
            } else if (id == R.id.text_opt3) {
                if (value.length()==1){
                    nextView.requestFocus();
                }
            } else if (id == R.id.text_opt4) {
                if (value.length()==1){
                    nextView.requestFocus();
                }
            } else if (id == R.id.text_opt5) {
                if (value.length()==1){
                    nextView.requestFocus();
                }
            }

        }
    }
    /**
     * Handles Delete in an empty field by clearing the field before it and focusing there: with
     * "1", "2" and an empty third field focused, Delete empties the second field and moves focus
     * to it.
     */
    public class GenericKeyEvent implements View.OnKeyListener{

        private EditText currentView,previousView;

        public GenericKeyEvent(EditText currentView,EditText previousView ) {

            this.currentView = currentView;
            this.previousView = previousView;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Reacts only to the key-down of Delete in an already empty field other than the
            // first; in every other case it returns false and the field handles the key normally.
            if (keyEvent.getAction()==KeyEvent.ACTION_DOWN && keyCode==KeyEvent.KEYCODE_DEL && currentView.getId()!= R.id.text_opt1 && currentView.getText().toString().isEmpty()){
                previousView.setText(null);
                previousView.requestFocus();
                return true;
            }
            return false;
        }
    }


    /**
     * Same rule as on the login screen: true only when an active network exists and reports
     * connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
