/*
 * A Retrofit GET that returns the list of required documents as RequiredDocumentModel objects. The
 * caller passes the whole Authorization header value.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.RequiredDocumentModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface DocumentDriverApi {

    @GET("api/requiredDocuments")
    Call<List<RequiredDocumentModel>> getRequiredDocuments(
            @Header("Authorization") String token
    );

}
