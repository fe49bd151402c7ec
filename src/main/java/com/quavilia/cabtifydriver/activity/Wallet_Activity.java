/*
 * Runs the wallet screen and its three server calls through WalletApi and ClearWalletApiService,
 * each sending the stored token as a Bearer header. onCreate wires the buttons and calls
 * loadWallet, which fires the balance and transaction requests side by side. After a successful
 * withdrawal, withdraw calls loadWallet again. Every callback touches views directly, which holds
 * because RetrofitClient posts callbacks to the main thread, and any error body goes through
 * showError.
 */
package com.quavilia.cabtifydriver.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.quavilia.cabtifydriver.Adapter.WalletAdapter;
import com.quavilia.cabtifydriver.Api.ClearWalletApiService;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.Api.WalletApi;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.databinding.ActivityWalletBinding;
import com.quavilia.cabtifydriver.model.ApiError;
import com.quavilia.cabtifydriver.model.WalletDetail.Wallet;
import com.quavilia.cabtifydriver.model.WalletDetail.WalletTransactionsModel;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's wallet: its balance and transactions from the server. WithDraw asks the server to
 * pay the balance out; the mobile money button shows the mobile money details.
 */
public class Wallet_Activity extends AppCompatActivity {
    /**
     * Set once in onCreate before any request starts; the callbacks read it to update the views.
     */
    private ActivityWalletBinding binding;
    private WalletApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created once per activity and reused by every loadWallet call, including the reload
        // after a withdrawal.
        api = RetrofitClient.getClient().create(WalletApi.class);

        binding.imageView23.setOnClickListener(view -> onBackPressed());
        binding.MobileMoneyDetails.setOnClickListener(view -> {
            // A new dialog is built on each tap. The transparent window background leaves only the
            // layout's own drawing visible, without the default dialog background.
            Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.mobilemoneydailog);
            dialog.show();
        });
        binding.WithDraw.setOnClickListener(view -> withdraw());
        loadWallet();
    }

    /** Fetches the balance and the transactions. */
    private void loadWallet() {
        // Both requests share this header and run independently, so either may answer first; each
        // one updates different views.
        String token = "Bearer " + TokenManager.getToken();
        api.getWalletData(token).enqueue(new Callback<Wallet>() {
            @Override
            public void onResponse(@NonNull Call<Wallet> call, @NonNull Response<Wallet> response) {
                // The loader is hidden on any balance answer, success or error, before the body is
                // checked.
                binding.loaderlayout.setVisibility(View.GONE);
                Wallet wallet = response.body();
                if (response.isSuccessful() && wallet != null) {
                    // The balance text is the currency, a space, then the amount; for example,
                    // currency USD and amount 250 show as USD 250.
                    binding.walletAmount.setText(wallet.getCurrency() + " " + wallet.getAmount());
                } else {
                    showError(response.errorBody());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Wallet> call, @NonNull Throwable t) {
                Log.d("exception", t.toString());
            }
        });
        api.getTransactionsDetails(token).enqueue(new Callback<List<WalletTransactionsModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<WalletTransactionsModel>> call,
                                   @NonNull Response<List<WalletTransactionsModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A fresh adapter replaces the list each time, so a reload after a withdrawal
                    // shows the new list rather than adding to the old one.
                    binding.walletRecyclerView.setAdapter(new WalletAdapter(response.body(), Wallet_Activity.this));
                } else {
                    showError(response.errorBody());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<WalletTransactionsModel>> call, @NonNull Throwable t) {
                Log.d("exception", t.toString());
            }
        });
    }

    /** Sends the withdraw request; once the server has it, the pending withdrawal shows in the list. */
    private void withdraw() {
        // The button stays disabled until the request ends, so repeated taps can't send several
        // withdrawals at once; both callbacks enable it again.
        binding.WithDraw.setEnabled(false);
        ClearWalletApiService service = RetrofitClient.getClient().create(ClearWalletApiService.class);
        service.sendWithdrawRequest("Bearer " + TokenManager.getToken()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                binding.WithDraw.setEnabled(true);
                if (response.isSuccessful()) {
                    Toast.makeText(Wallet_Activity.this, "Withdraw request sent", Toast.LENGTH_SHORT).show();
                    loadWallet();
                } else {
                    showError(response.errorBody());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                binding.WithDraw.setEnabled(true);
                Log.d("exception", t.toString());
            }
        });
    }

    /** Shows the message of the server's ApiError body. */
    private void showError(ResponseBody body) {
        try {
            // string() reads the whole error body, and a body can only be read once, so the
            // parsing below works from this copy.
            String error = body != null ? body.string() : null;
            Log.d("ErrorResponseBody", String.valueOf(error));
            // Gson returns null for a null string, so a missing body shows no toast. Text that
            // isn't JSON throws JsonSyntaxException, a RuntimeException caught below.
            ApiError apiError = new Gson().fromJson(error, ApiError.class);
            if (apiError != null) {
                Toast.makeText(this, apiError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
