/*
 * A Retrofit GET that lists a driver's documents. key fills the {key} path segment, which Retrofit
 * URL-encodes, and token is sent as the Authorization header.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.DocumnetModel.DocumentListModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface DriverDocumentsService {
    @GET("api/documents/driver/v2/{key}")
    Call<List<DocumentListModel>> getDriverDocument(
            @Header("Authorization") String token,
            @Path("key") String key
    );
}
