/*
 * A multipart POST that uploads a profile picture. The unnamed file part must be a
 * MultipartBody.Part carrying its own name and filename, and the driver value is sent as a part
 * named "driver".
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.ImageUploadModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadImageService {
    @Multipart
    @POST("api/files/upload-profile-picture")
    Call<ImageUploadModel> uploadProfilePicture(
            @Header("Authorization") String token,
            @Part MultipartBody.Part file,
            @Part("driver") RequestBody driver
    );
}
