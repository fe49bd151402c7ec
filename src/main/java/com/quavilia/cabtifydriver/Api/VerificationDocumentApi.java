/*
 * A multipart POST that uploads a driver document image with a "description" part. The image part
 * must carry its own name and filename, and the method takes no Authorization header.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.Responce.VerificationDocResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface VerificationDocumentApi {
    @Multipart
    @POST("api/files/upload-driver-document")
    Call<VerificationDocResponse> uploadImage(
            @Part MultipartBody.Part image,
            @Part("description") RequestBody description
    );
}
