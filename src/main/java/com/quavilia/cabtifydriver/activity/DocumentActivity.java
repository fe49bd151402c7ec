/*
 * Lists the signed-in driver's documents. onCreate reads the driver id from TokenManager, requests
 * that driver's documents with the bearer token, and hands the returned list to DocumentAdapter on
 * the document list view. An error status or a failure is only logged, which leaves the list
 * empty. Two icons are wired: one goes back, and the other shows a "Coming Soon!" toast.
 */
package com.quavilia.cabtifydriver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.cabtifydriver.Adapter.DocumentAdapter;
import com.quavilia.cabtifydriver.Api.DriverDocumentsService;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.databinding.ActivityDocumentBinding;
import com.quavilia.cabtifydriver.model.DocumnetModel.DocumentListModel;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentActivity extends AppCompatActivity {
    ActivityDocumentBinding binding;
    List<DocumentListModel> documentList;
    DocumentAdapter documentAdapter;
    String driverId;
    TokenManager tokenManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocumentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // An instance is needed for getId, while the token is read through the static getToken.
        tokenManager = new TokenManager(this);

        binding.imageView22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(DocumentActivity.this, "Coming Soon!", Toast.LENGTH_SHORT).show();
            }
        });
        driverId = tokenManager.getId();
        DriverDocumentsService api = RetrofitClient.getClient().create(DriverDocumentsService.class);
        // The driver id is sent as a separate argument next to the token; both come from the
        // stored session.
        Call<List<DocumentListModel>> call = api.getDriverDocument("Bearer " + TokenManager.getToken(),driverId);
        call.enqueue(new Callback<List<DocumentListModel>>() {
            @Override
            public void onResponse(Call<List<DocumentListModel>> call, Response<List<DocumentListModel>> response) {
                if(response.isSuccessful()){
                    // The body goes straight to the adapter, so the list shows the server's order
                    // and contents without filtering.
                    documentList = response.body();
                    documentAdapter = new DocumentAdapter(documentList,DocumentActivity.this);
                    binding.documentList.setAdapter(documentAdapter);

                }else {
                    // On an error status nothing on screen changes; the body goes only to the log.
                    try {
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
            public void onFailure(Call<List<DocumentListModel>> call, Throwable t) {
                // A network failure is likewise only logged, with no message to the user.
                Log.d("exception", t.toString());
            }
        });
        binding.imageView21.setOnClickListener(view -> {
            onBackPressed();
        });
    }
}
