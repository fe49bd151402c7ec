/*
 * Shows the driver's outstanding daily settlement and past payments, and offers ways to clear the
 * dues. onCreate fetches the settlement with the stored bearer token, then fills in the due date,
 * the amount and the payment list, or switches to the no-due layout. The Mobile button opens a
 * dialog whose two buttons each send a clear request, and the wallet button opens a second dialog
 * that only shows a layout. showToastFun turns an error status from either clear request into a
 * message for the driver.
 */
package com.quavilia.cabtifydriver.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.cabtifydriver.Adapter.PreviousPaymentAdapter;
import com.quavilia.cabtifydriver.Api.ClearWalletApiService;
import com.quavilia.cabtifydriver.Api.DriverTodaysSattlement;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.databinding.ActivityDailySettlementsBinding;
import com.quavilia.cabtifydriver.model.ApiError;
import com.quavilia.cabtifydriver.model.Dues.UnClearDuesModel;
import com.quavilia.cabtifydriver.model.Dues.UnclearSattlement;
import com.quavilia.cabtifydriver.model.Dues.UnclearSattlementsPayments;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailySettlementsActivity extends AppCompatActivity {
    /**
     * Payment history from the last successful response; this list is what the adapter displays.
     */
    List<UnclearSattlementsPayments> PaymentsList;
    /**
     * Outstanding settlements from the same response; only the first entry is shown, as the
     * current due.
     */
    List<UnclearSattlement> unclearSattlementList;
    private ActivityDailySettlementsBinding binding;
    PreviousPaymentAdapter previousPaymentAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDailySettlementsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imageView19.setOnClickListener(view -> onBackPressed());

        binding.imageView20.setOnClickListener(view -> {
            Toast.makeText(this, "Coming Soon!", Toast.LENGTH_SHORT).show();
        });
        DriverTodaysSattlement api = RetrofitClient.getClient().create(DriverTodaysSattlement.class);
        Log.d("Token",TokenManager.getToken());
        // The token is sent as a bearer credential, the same header form every request in this
        // class uses.
        Call<UnClearDuesModel> call = api.getDriverTodaysSattlement("Bearer " + TokenManager.getToken());
        call.enqueue(new Callback<UnClearDuesModel>() {
            @Override
            public void onResponse(@NonNull Call<UnClearDuesModel> call, @NonNull Response<UnClearDuesModel> response) {
                // The loader is hidden on every path below, whether the call succeeds, returns an
                // error status or fails outright.
                if(response.isSuccessful()){
                    binding.loaderlayout.setVisibility(View.GONE);
                    UnClearDuesModel unClearDuesModel = response.body();
                    // A successful status with no body only removes the loader; neither the list
                    // nor the no-due layout is changed.
                    if(unClearDuesModel != null){
                        // Check for valid data
                        if (unClearDuesModel.getUnclearSattlements() != null && unClearDuesModel.getUnclearSattlementsPaymentsList() != null) {
                            PaymentsList = unClearDuesModel.getUnclearSattlementsPaymentsList();
                            unclearSattlementList = unClearDuesModel.getUnclearSattlements();

                            // Both lists must have entries to show a due; for example, a
                            // settlement with no payments yet falls to the no-due layout, just as
                            // an empty settlement list does.
                            if (!PaymentsList.isEmpty() && !unclearSattlementList.isEmpty()) {
                                // Index 0 is taken as the current due, and the amount is the
                                // currency, a space and the total, so currency "ABC" with total
                                // 250 shows "ABC 250".
                                binding.dueDate.setText(unclearSattlementList.get(0).getDate());
                                binding.dueAmount.setText(unclearSattlementList.get(0).getCurrency() + " " + unclearSattlementList.get(0).getTotalCommissionDue());

                                previousPaymentAdapter = new PreviousPaymentAdapter(PaymentsList, DailySettlementsActivity.this);
                                binding.PreviousPaymentsList.setAdapter(previousPaymentAdapter);
                            } else {
                                // Lists are empty
                                binding.PreviousPaymentsList.setVisibility(View.GONE);
                                binding.linearLayout.setVisibility(View.GONE);
                                binding.layoutNoDue.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Data is not valid
                            binding.PreviousPaymentsList.setVisibility(View.GONE);
                            // Null lists get the same fallback as empty ones, so they are treated
                            // as nothing due.
                            binding.linearLayout.setVisibility(View.GONE);
                            binding.layoutNoDue.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // An error status gives the user a general message; the server's body goes
                    // only to the log.
                    binding.loaderlayout.setVisibility(View.GONE);
                    Toast.makeText(DailySettlementsActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    try {
                        // string() reads the whole body and can throw IOException, which is caught
                        // below.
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
            public void onFailure(@NonNull Call<UnClearDuesModel> call, @NonNull Throwable t) {
                // A network failure ends the same way as an error status, without the body log.
                binding.loaderlayout.setVisibility(View.GONE);
                Toast.makeText(DailySettlementsActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                Log.d("exception", t.toString());
            }
        });
        // Mobile opens the two-button clear-dues dialog built in showPaymentDialog, and wallet
        // opens the plain dialog of showMobilePaymentDialog.
        binding.Mobile.setOnClickListener(view -> {
            showPaymentDialog();
        });
        binding.wallet.setOnClickListener(view -> {
            showMobilePaymentDialog();
        });
    }

    /**
     * Shows the mobile money layout as a cancelable dialog; no view inside it gets a listener
     * here, so it only displays content until it is cancelled, for example with the back button.
     */
    private void showMobilePaymentDialog() {
        Dialog dialog = new Dialog(this);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.mobilemoneydailog);

        dialog.show();
    }

    private void showPaymentDialog() {
        // Both calls are prepared when the dialog opens and are never enqueued themselves, so the
        // same pair serves every click while the dialog lives.
        ClearWalletApiService api = RetrofitClient.getClient().create(ClearWalletApiService.class);
        Call<Void> WalletClearSattlments = api.clearDailyDuesUsingWallet("Bearer " + TokenManager.getToken());
        Call<Void> MobileClearSattlments = api.sendClearDailyDuesRequest("Bearer " + TokenManager.getToken());

        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.clearsattlementdailog);

        Button Pay_Via_Wallet = dialog.findViewById(R.id.Pay_Via_Wallet);
        Button Pay_via_Mobile_Money = dialog.findViewById(R.id.Pay_via_Mobile_Money);
        Pay_Via_Wallet.setOnClickListener(view -> {
            // The button is disabled while its request is in flight, so a double tap cannot send
            // two clear requests; every outcome below enables it again.
            Pay_Via_Wallet.setEnabled(false);
            // A fresh copy per click, so a retry after a failure can be sent again
            WalletClearSattlments.clone().enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    if(response.isSuccessful()){
                        dialog.dismiss();
                        Pay_Via_Wallet.setEnabled(true);
                        Toast.makeText(DailySettlementsActivity.this, "Request send Successfully", Toast.LENGTH_SHORT).show();

                    }else {
                        Pay_Via_Wallet.setEnabled(true);
                        // An error status hands the response to showToastFun, which also closes
                        // the dialog.
                        showToastFun(response,dialog);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    Pay_Via_Wallet.setEnabled(true); // Re-enable button on failure
                    // A network failure leaves the dialog open with no message to the user, so the
                    // driver can tap again.
                    Log.d("exception", t.toString());
                }
            });
        });
        Pay_via_Mobile_Money.setOnClickListener(view -> {
            // Same disable-while-sending rule as the wallet button, kept per button, so one
            // request in flight does not block the other button.
            Pay_via_Mobile_Money.setEnabled(false);
            // A fresh copy per click, so a retry after a failure can be sent again
            MobileClearSattlments.clone().enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    if(response.isSuccessful()){
                        Pay_via_Mobile_Money.setEnabled(true);
                        dialog.dismiss();
                        Toast.makeText(DailySettlementsActivity.this, "Request send Successfully", Toast.LENGTH_SHORT).show();
                    }else {
                        Pay_via_Mobile_Money.setEnabled(true);
                        showToastFun(response,dialog);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    Pay_via_Mobile_Money.setEnabled(true); // Re-enable button on failure
                    Log.d("exception", t.toString());
                }
            });
        });
        dialog.show();
    }

    /**
     * Reads the error body as JSON with a code and a message, closes the dialog, and shows the
     * message; a body that is not such JSON (a gateway's page, or none) gets a general one.
     */
    private void showToastFun(Response<Void> response,Dialog dialog) {
        try{
            String errorResponse = response.errorBody() != null ?
                    response.errorBody().string() : null;
            // Dismissal comes after the body is read: if reading throws IOException, the dialog
            // stays open and only the stack trace is printed.
            dialog.dismiss();
            Gson gson = new Gson();
            ApiError apiError = gson.fromJson(errorResponse, ApiError.class);
            // A missing body parses to null; throwing here reuses the JsonParseException branch
            // and its general message.
            if (apiError == null) {
                throw new JsonParseException("No error body");
            }
            int errorCode = apiError.getCode();
            String errorMessage = apiError.getMessage();
            // The server's message is shown as it is; the code goes only to the log.
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            Log.d("ErrorResponseBody", errorCode + " " + errorMessage);

        }catch (IOException e){
            e.printStackTrace();
        }catch (JsonParseException e){
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }
}
