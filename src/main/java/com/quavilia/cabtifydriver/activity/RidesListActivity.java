/*
 * Loads the driver's ride history once, when the screen is created, and shows it in a list.
 * onCreate shows a loader, wires the back button and a placeholder button, and sends one
 * authenticated request. The callback either hands the returned list to a RideHistoryAdapter
 * attached to the list view, or hides the loader and reports the failure with a toast and a log
 * line. Nothing refetches later.
 */
package com.quavilia.cabtifydriver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.cabtifydriver.Adapter.RideHistoryAdapter;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.Api.RideHistoryService;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.databinding.ActivityRidesListBinding;
import com.quavilia.cabtifydriver.model.RideHistory;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RidesListActivity extends AppCompatActivity  {
    /**
     * Set only from a successful response and passed straight to the adapter.
     */
    private List<RideHistory> rideHistoryList;
    private RideHistoryAdapter rideHistoryAdapter;
    private ActivityRidesListBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityRidesListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The loader stays up until the answer, or the failure to get one, hides it.
        binding.loaderlayout.setVisibility(View.VISIBLE);
        RideHistoryService service = RetrofitClient.getClient().create(RideHistoryService.class);
        binding.imageView19.setOnClickListener(view -> onBackPressed());
        // Placeholder action that only shows a toast.
        binding.imageView20.setOnClickListener(view -> {
            Toast.makeText(this, "Coming Soon!", Toast.LENGTH_SHORT).show();
        });

        // The stored token is sent as a bearer credential.
        Call<List<RideHistory>> call = service.getRideHistory("Bearer "+TokenManager.getToken());
        call.enqueue(new Callback<List<RideHistory>>() {
            @Override
            public void onResponse(Call<List<RideHistory>> call, Response<List<RideHistory>> response) {
                if (response.isSuccessful()) {
                    {
                        rideHistoryList = response.body();
                        rideHistoryAdapter = new RideHistoryAdapter(rideHistoryList, RidesListActivity.this);
                        // The adapter is attached before the loader is hidden, so the list is
                        // ready when it becomes visible.
                        binding.rideHistoryList.setAdapter(rideHistoryAdapter);
                        binding.loaderlayout.setVisibility(View.GONE);
                    }
                }
                else {
                    // Handle unsuccessful response
                   try {
                       // Hiding the loader and showing the toast come first, so they still happen
                       // if reading the error body throws.
                       binding.loaderlayout.setVisibility(View.GONE);
                       Toast.makeText(RidesListActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                       // The error body can be read only once and is used only for this log line.
                       String errorBodyString = response.errorBody() != null ? response.errorBody().string() : "Error body is null";
                       Log.d("ErrorResponseBody", errorBodyString);
                   }
                   catch (IOException e){
                        e.printStackTrace();
                   }
                }
            }
            @Override
            public void onFailure(Call<List<RideHistory>> call, Throwable t) {
                // Reached when no HTTP answer arrives at all.
                binding.loaderlayout.setVisibility(View.GONE);
                Log.d("exception",t.toString());
                Toast.makeText(RidesListActivity.this, "Network error", Toast.LENGTH_LONG).show();
            }
        });
    }
}
