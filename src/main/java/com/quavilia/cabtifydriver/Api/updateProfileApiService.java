/*
 * A form-encoded PATCH that updates the driver's profile: picture URL, gender, phone, name, email,
 * and driving licence and identity card numbers with their expiry dates. Retrofit leaves out any
 * @Field whose value is null, so a caller can send null for a field it does not change. The reply
 * is read as an UpdateProfileModel.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.UpdateProfileModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.PATCH;

public interface updateProfileApiService
{   @FormUrlEncoded
    @PATCH("api/drivers/update-profile")
    Call<UpdateProfileModel> updateProfile(
            @Header("Authorization") String token,
            @Field("profileImageUrl") String profileImageUrl,
            @Field("gender") String gender,
            @Field("phone") String phone,
            @Field("drivingLicenseExpiry") String drivingLicenseExpiry,
            @Field("drivingLicenseNumber") String drivingLicenseNumber,
            @Field("email") String email,
            @Field("firstName") String firstName,
            @Field("identityCardExpiry") String identityCardExpiry,
            @Field("identityCardNumber") String identityCardNumber,
            @Field("lastName") String lastName
    );
}
