/*
 * Collects a driver's vehicle details, offers vehicle categories loaded from the server in a
 * spinner, and posts the completed form to the server. onCreate requests the categories, and
 * populateSpinner fills the spinner from the returned list. Choosing a category fills the
 * engine-CC field and sets the shared id field. The Next button runs validateVehicleDetail, which
 * builds the request from the fields and id, and vehicleDetail sends it with the stored bearer
 * token. On success the app moves on to document verification.
 */
package com.quavilia.cabtifydriver.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.Api.SubmitVehicleDetailsApi;
import com.quavilia.cabtifydriver.Api.VehicleCategoryApi;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.Request.SubmitVehicleDetailRequestBoy;
import com.quavilia.cabtifydriver.Responce.OtpResponse;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.model.ApiError;
import com.quavilia.cabtifydriver.model.CabModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Vehicle_Details_Activity extends AppCompatActivity {
    EditText edtPlatenNumber, edtmake, editmodel, edityear, editcolor ;
    Spinner editVehicleCategory;
    TextView editEngineCC;
    TokenManager tokenManager;
    /**
     * Category id sent with the submission. It is written by the category-list callback and by the
     * spinner selection listener, and read only when validateVehicleDetail builds the request;
     * until one of those runs it holds its default null.
     */
    String id;
    Button btn_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_details1);
        tokenManager = new TokenManager(this);
        edtPlatenNumber = findViewById(R.id.plate_number);
        edtmake = findViewById(R.id.enterymake);
        editmodel = findViewById(R.id.enterymodel);
        edityear = findViewById(R.id.enteryyear);
        editcolor = findViewById(R.id.enterycolor);
        editEngineCC = findViewById(R.id.enteryenginecc);
        editVehicleCategory = findViewById(R.id.enteryvehiclecategory);
        btn_next = findViewById(R.id.sumbitted_details);

        // Categories are requested before the button listener exists, but the call is
        // asynchronous, so the spinner and id fill in only once the response arrives.
        getVehicleCategories();

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateVehicleDetail();
            }
        });
    }
    /**
     * Checks fields in screen order and returns at the first empty one, so only one error shows at
     * a time; with make and year both empty, only make is flagged until it is filled.
     */
    public void validateVehicleDetail(){
        String platenNumber = edtPlatenNumber.getText().toString();
        String make = edtmake.getText().toString();
        String model = editmodel.getText().toString();
        String year = edityear.getText().toString();
        String color = editcolor.getText().toString();
        // The engine-CC view is filled from the chosen category rather than typed, so it is empty
        // only until a category is selected.
        String engineCC = editEngineCC.getText().toString();
        String vehichleCategory = editVehicleCategory.toString();


        if (platenNumber.isEmpty()){
            edtPlatenNumber.setError("PlatenNumber required");
            return;
        }
        if (make.isEmpty()){
            edtmake.setError("Make required");
            return;
        }
        if (model.isEmpty()){
            editmodel.setError("Model required");
            return;
        }
        if (year.isEmpty()){
            edityear.setError("Year is required");
            return;
        }
        if (color.isEmpty()){
            editcolor.setError("color required");
            return;
        }
        if (engineCC.isEmpty()){
            editEngineCC.setError("EngineCC required");
            return;
        }

        if (vehichleCategory.isEmpty()){
            vehichleCategory.toString();
        }
        // The constructor takes id between year and color; keep that argument order if fields are
        // added.
        vehicleDetail(new SubmitVehicleDetailRequestBoy(platenNumber , make , model , year , id , color , engineCC));
    }

    /**
     * Shows a non-cancelable progress dialog and sends the request asynchronously; the success,
     * parsed-error, parse-failure and transport-failure branches each dismiss it.
     */
    public void vehicleDetail(SubmitVehicleDetailRequestBoy submitVehicleDetail) {

        final ProgressDialog progressDialog = new ProgressDialog(Vehicle_Details_Activity.this);
        progressDialog.setMessage("Vehicle Detail..... ");
        progressDialog.setCancelable(false); // blocks UI interaction until dismissed
        progressDialog.show();
        //Retrofit
        Retrofit retrofit = RetrofitClient.getClient();
        SubmitVehicleDetailsApi submitVehicleDetailsApi = retrofit.create(SubmitVehicleDetailsApi.class);

        // The token is read through TokenManager's static getter and prefixed with "Bearer " for
        // the Authorization header.
        Call<OtpResponse> call = submitVehicleDetailsApi.submitVehicleDetail(
                "Bearer " + TokenManager.getToken(), submitVehicleDetail);

        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                OtpResponse otpResponse = response.body();

                // Only 2xx responses count as success; any other status falls through to the
                // error-body branch.
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String message = "Vehicle details submitted successfully. ID: " + otpResponse.toString();
                    Toast.makeText(Vehicle_Details_Activity.this, message,
                            Toast.LENGTH_LONG).show();

                    //Intent after submitting vehicle details
                    Intent intent = new Intent(Vehicle_Details_Activity.this, Verification_Driver_Documents_Activity.class);
                    startActivity(intent);
                    // finish removes this screen from the back stack, so Back from the
                    // verification screen does not return to the submitted form.
                    finish();
                } else if (response.errorBody() != null) {

                    try {
                        progressDialog.dismiss();
                        // The error body can be read only once, so it is kept as a string before
                        // Gson parses it. A body that is no ApiError (empty, or a gateway's HTML
                        // page) lands in the catch.
                        String errorJson = response.errorBody().string();
                        Gson gson = new Gson();
                        ApiError apiError = gson.fromJson(errorJson, ApiError.class);
                        if (apiError == null) {
                            throw new JsonParseException("empty error body");
                        }
                        String errorMessage = apiError.getMessage();
                        Toast.makeText(Vehicle_Details_Activity.this, errorMessage, Toast.LENGTH_LONG).show();

                    } catch (IOException | JsonParseException e) {
                        progressDialog.dismiss();
                        Toast.makeText(Vehicle_Details_Activity.this, "Network error", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // Called for transport failures such as no connection or a timeout, when no HTTP
                // response exists.
                progressDialog.dismiss();
                Toast.makeText(Vehicle_Details_Activity.this, "Network error", Toast.LENGTH_LONG).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches the category list with the bearer token; Retrofit on Android runs these callbacks on
     * the main thread, so they can update views directly.
     */
    public void getVehicleCategories(){

        Retrofit retrofit = RetrofitClient.getClient();
        VehicleCategoryApi apiService = retrofit.create(VehicleCategoryApi.class);

        Call<List<CabModel>> call = apiService.getVehicleCategories("Bearer "+ TokenManager.getToken());

        call.enqueue(new Callback<List<CabModel>>() {
            @Override
            public void onResponse(Call<List<CabModel>> call, Response<List<CabModel>> response) {
                if (response.isSuccessful()) {
                    List<CabModel> cabList = response.body();
                    populateSpinner(cabList);
                    // Loop through list and access each item's ID
                    for (CabModel cabModel : cabList) {
                        id = cabModel.getId();
                        Log.d("CabID", "ID: " + id);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CabModel>> call, Throwable t) {
                Log.d("TAG",t.getMessage());
                Toast.makeText(Vehicle_Details_Activity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * Names are added in the same order as cabList, so a spinner position is also an index into
     * cabList.
     */
    private void populateSpinner(List<CabModel> cabList) {
        List<String> cabNames = new ArrayList<>();
        for (CabModel cab : cabList) {
            cabNames.add(cab.getName());
        }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(Vehicle_Details_Activity.this, android.R.layout.simple_spinner_item, cabNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Apply adapter to spinner
            editVehicleCategory.setAdapter(adapter);

            // Handle item selection
            editVehicleCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String selected = (String) parent.getItemAtPosition(position);
                    // Position maps straight to cabList; picking position 1 shows the second
                    // category's engine CC and stores its id.
                    editEngineCC.setText(cabList.get(position).getEngineCC());
                    // Submit the category the user actually picked
                    Vehicle_Details_Activity.this.id = cabList.get(position).getId();
                    Toast.makeText(Vehicle_Details_Activity.this, "Selected: "+selected.toString(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
    }

}
