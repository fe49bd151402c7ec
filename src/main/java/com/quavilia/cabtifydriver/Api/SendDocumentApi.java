/*
 * POSTs every collected document in one request and reads the reply as a String. The nested
 * RequestBody wraps the list so it is serialized under a single key.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.DocumentDataRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SendDocumentApi {
    @POST("api/drivers/submit-all-documents")
    Call<String> sendDocument(
            @Header("Authorization") String token,
            @Body RequestBody body
    );

    class RequestBody {
        @SerializedName("documentsData")
        private List<DocumentDataRequest> documentsData;

        public RequestBody(List<DocumentDataRequest> documentsData) {
            this.documentsData = documentsData;
        }

    }
}
