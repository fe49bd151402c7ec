/*
 * Fetches the driver's ride requests from the server once, when the screen is created, and shows
 * them in a list. onCreate shows a loader, wires the back button and a placeholder button, and
 * sends one authenticated request. The callback either hands the returned list to a
 * RideRequestAdapter attached to the list view, or hides the loader, shows an error toast and logs
 * the error body. Nothing refetches, so the list shows only what that single request returned.
 */
package com.quavilia.cabtifydriver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.cabtifydriver.Adapter.RideRequestAdapter;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.Api.RideHistoryService;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.databinding.ActivityRideRequestsListBinding;
import com.quavilia.cabtifydriver.model.RideRequest.RideRequest;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RideRequestsListActivity extends AppCompatActivity {
    /**
     * Set only from a successful response; it is the same list object the adapter is given.
     */
    private List<RideRequest> RideRequestList;
    private RideRequestAdapter rideRequestAdapter;
    private ActivityRideRequestsListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityRideRequestsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The loader stays up until the answer, or the failure to get one, hides it.
        binding.loaderlayout.setVisibility(View.VISIBLE);
        // Placeholder action that only shows a toast.
        binding.imageView22.setOnClickListener(view -> {
            Toast.makeText(this, "Coming Soon!", Toast.LENGTH_SHORT).show();
        });
        // Initialize Retrofit service
        RideHistoryService service = RetrofitClient.getClient().create(RideHistoryService.class);
        binding.imageView21.setOnClickListener(view -> onBackPressed());

        // The stored token goes in as a bearer credential; this is the screen's only request.
        Call<List<RideRequest>> call = service.getRideRequests("Bearer "+TokenManager.getToken());
        call.enqueue(new Callback<List<RideRequest>>() {
            @Override
            public void onResponse(Call<List<RideRequest>> call, Response<List<RideRequest>> response) {
                // The adapter is attached before the loader is hidden, so the list is in place
                // when the loader disappears.
                if (response.isSuccessful()) {
                    {
                        RideRequestList = response.body();
                        rideRequestAdapter = new RideRequestAdapter(RideRequestList, RideRequestsListActivity.this);
                        binding.rideRequestList.setAdapter(rideRequestAdapter);
                        binding.loaderlayout.setVisibility(View.GONE);
                    }
                }
                else {
                    // Handle unsuccessful response
                   try {
                       // The loader is hidden and the toast shown before the error body is read,
                       // so the user sees both even if that read throws.
                       binding.loaderlayout.setVisibility(View.GONE);
                       Toast.makeText(RideRequestsListActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                       // The error body can be read only once; here it is read for the log alone.
                       String errorBodyString = response.errorBody() != null ? response.errorBody().string() : "Error body is null";
                       Log.d("ErrorResponseBody", errorBodyString);
                   }
                   catch (IOException e){
                        e.printStackTrace();
                   }
                }
            }
            @Override
            public void onFailure(Call<List<RideRequest>> call, Throwable t) {
                // No HTTP answer arrived, so the loader is cleared and a network message shown
                // instead.
                binding.loaderlayout.setVisibility(View.GONE);
                Log.d("exception",t.toString());
                Toast.makeText(RideRequestsListActivity.this, "Network error", Toast.LENGTH_LONG).show();
            }
        });
    }
}
