/*
 * Collects a new driver's personal and document details on one form, checks them, and sends them
 * to the server as a registration request. onCreate binds the fields and shows the phone number
 * passed in the launching Intent under "phone". It also makes each expiry field open a date picker
 * that fills it as year-month-day text. The submit button checks connectivity first; then
 * validateDriver stops at the first empty or invalid field, and once every check passes,
 * personalDetail posts the body with the stored token. A successful answer opens the vehicle
 * details screen and closes this one; a failed one shows the server's message or a generic network
 * error.
 */
package com.quavilia.cabtifydriver.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.cabtifydriver.Api.PersonalRegisterApi;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.Request.RegisterDiverRequestBody;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.Theme.ThemeUtil;
import com.quavilia.cabtifydriver.model.ApiError;
import com.quavilia.cabtifydriver.person.PersonResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Personal_Details_Activity extends AppCompatActivity {
   /**
    * Form inputs, read only in validateDriver; clicking either expiry field opens a date picker
    * that writes its text.
    */
   EditText first_name,last_name,txt_email,txt_address,txt_card_no,txt_License_no,txt_card_expiry,txt_License_expiry;
   TextView txt_phone;
   Button btn_next;
   /**
    * Phone number from the "phone" extra; if the extra is absent the phone view shows nothing and
    * validation stops at the phone check.
    */
   String phoneno;
   /**
    * Created here, but the token itself is read through the static TokenManager.getToken in
    * personalDetail.
    */
   TokenManager tokenManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details1);
        ThemeUtil.applyTheme(this);
        tokenManager = new TokenManager(this);
        phoneno = getIntent().getStringExtra("phone");


        first_name = findViewById(R.id.f_name);
        last_name = findViewById(R.id.l_name);
        txt_email = findViewById(R.id.enter_email);
        txt_phone = findViewById(R.id.p_number);
        txt_address = findViewById(R.id.entery_address);
        txt_card_no = findViewById(R.id.card_number);
        txt_card_expiry = findViewById(R.id.canlder_show);
        txt_License_no = findViewById(R.id.driver_licensenumber);
        txt_License_expiry = findViewById(R.id.expiry_canlenderview);
        btn_next = findViewById(R.id.sumbitted_details);

        // Set phone number
        txt_phone.setText(phoneno);

        // Set button click listener
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before validation, so while offline only the toast
                // appears and no field is marked.
                if (isNetworkAvailable()) {
                    validateDriver();
                } else {
                    Toast.makeText(Personal_Details_Activity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Set click listeners for calendars
        txt_card_expiry.setOnClickListener(view -> showDatePickerDialogIdentityCard());
        txt_License_expiry.setOnClickListener(view -> showDatePickerDialogLicense());
    }
    /**
     * Checks run in form order as an else-if chain, so only the first failing field gets an error
     * and nothing is sent; for example, an empty last name plus a bad email marks only the last
     * name. The email must match Android's address pattern, while every other field only needs to
     * be non-empty. Values are not trimmed, so a field holding only spaces counts as filled.
     */
    public void validateDriver(){
        String firstname = first_name.getText().toString();
        String lastname = last_name.getText().toString();
        String email = txt_email.getText().toString();
        String phonenumber = txt_phone.getText().toString();
        String address = txt_address.getText().toString();
        String cardnumber = txt_card_no.getText().toString();
        String identitycardexp = txt_card_expiry.getText().toString();
        String license = txt_License_no.getText().toString();
        String licenseexp = txt_License_expiry.getText().toString();
        if ((firstname.isEmpty()))
        {
            first_name.setError("First name required");
        } else if (lastname.isEmpty())
        {
            last_name.setError("last name required");
        } else if (!isValidEmail(email)) {
            txt_email.setError("email  required");
        } else if (phonenumber.isEmpty()){
            txt_phone.setError("phone required");
        }else if (address.isEmpty()){
            txt_address.setError("Address required");
        }else if (cardnumber.isEmpty()){
            txt_card_no.setError("CardNumber required");
        }else if (identitycardexp.isEmpty()){
            txt_card_expiry.setError("IdentityCardExpiry required");
        }else if (license.isEmpty()){
            txt_License_no.setError("License required");
        }else if (licenseexp.isEmpty()){
            txt_License_expiry.setError("Calendar required");
        }else {
        // The profile image argument is a fixed address, not anything the user entered.
        RegisterDiverRequestBody registerDriver= new RegisterDiverRequestBody(firstname,lastname,email,phonenumber,address,"https://img.freepik.com/free-icon/user_318-563642.jpg",cardnumber,identitycardexp,license,licenseexp);
        personalDetail(registerDriver);
        }

    }


    /**
     * Uses Android's built-in address pattern; an empty string does not match, so a blank email
     * gets the email error.
     */
    private boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    /**
     * True only for exactly ten digits with nothing before or after them.
     */
    private boolean isValidPhoneNumber(String phoneNumber) {
        return phoneNumber.matches("\\d{10}");
    }

    /**
     * Shows a blocking progress dialog and sends the request asynchronously. The success,
     * error-body and failure paths below each dismiss the dialog before moving on or showing a
     * message.
     */
    public void personalDetail(RegisterDiverRequestBody body){
        ProgressDialog progressDialog = new ProgressDialog(Personal_Details_Activity.this);
        progressDialog.setMessage("Personal Detail..... ");
        // Not cancellable, so the user cannot leave the dialog and submit again while the request
        // is running.
        progressDialog.setCancelable(false);
        progressDialog.show();

        PersonalRegisterApi apiService = RetrofitClient.getClient().create(PersonalRegisterApi.class);
        // The stored token goes in as a bearer credential next to the form body.
        Call<PersonResponse> call = apiService.registerDriver("Bearer "+ TokenManager.getToken(),body);

        // Retrofit on Android runs these callbacks on the main thread, which is why they can touch
        // dialogs, toasts and activities directly.
        call.enqueue(new Callback<PersonResponse>() {
            @Override
            public void onResponse(Call<PersonResponse> call, Response<PersonResponse> response) {
                // Any 2xx status counts as registered; the response body is not read.
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    Intent intent = new Intent(Personal_Details_Activity.this, Vehicle_Details_Activity.class);
                    startActivity(intent);
                    // Finishing keeps Back on the vehicle screen from returning to this form.
                    finish();

                }
                else if (response.errorBody() != null) {
                    try {
                        // Parse the error body
                        progressDialog.dismiss();
                        // The error body can be read only once. It is turned into a string and
                        // mapped to ApiError, whose message is shown to the user; a body that is
                        // no ApiError (empty, or a gateway's HTML page) lands in the catch.
                        String errorResponse = response.errorBody().string();

                        // Convert JSON to Java object using Gson
                        Gson gson = new Gson();
                        ApiError apiError = gson.fromJson(errorResponse, ApiError.class);
                        // Gson returns null rather than throwing for an empty body, so this turns
                        // that case into the parse error the catch expects.
                        if (apiError == null) {
                            throw new JsonParseException("empty error body");
                        }

                        // Extract specific details from the API error response
                        String errorMessage = apiError.getMessage();

                        Toast.makeText(Personal_Details_Activity.this, errorMessage, Toast.LENGTH_LONG).show();

                    } catch (IOException | JsonParseException e) {
                        // A failed read and unparseable JSON both end here and show the same
                        // generic message.
                        progressDialog.dismiss();
                        Toast.makeText(Personal_Details_Activity.this, "Network error", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PersonResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(Personal_Details_Activity.this, "Network error", Toast.LENGTH_LONG).show();
                t.printStackTrace();
            }
        });
    }
    /**
     * The picker opens on today's date. Both Calendar and onDateSet count months from zero, hence
     * the +1, and nothing is zero-padded: month index 2 and day 5 give text ending in -3-5.
     */
    private void showDatePickerDialogIdentityCard() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Identity card expiry
                txt_card_expiry.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, year, month, day);

        datePickerDialog.show();
    }

    /**
     * Same format as showDatePickerDialogIdentityCard, but it writes to the licence expiry field.
     */
    private void showDatePickerDialogLicense() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // License expiry
                txt_License_expiry.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, year, month, day);

        datePickerDialog.show();
    }
    /**
     * Only reports whether an active network is connected, not whether the server can be reached;
     * with no default network getActiveNetworkInfo returns null, which counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
