/*
 * Fetches a driver profile into a ProfileRoot. key fills the path, and email, firstName, lastName
 * and phone go as query parameters. Retrofit leaves out any query parameter whose value is null.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.ProfileModel.ProfileRoot;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProfileApiService
{
    @GET("api/drivers/{key}")
    Call<ProfileRoot> getDriverProfile(
            @Header("Authorization") String authorization,
            @Path("key") String key,
            @Query("email") String email,
            @Query("firstName") String firstName,
            @Query("lastName") String lastName,
            @Query("phone") String phone
    );
}
