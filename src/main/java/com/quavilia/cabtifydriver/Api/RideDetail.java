/*
 * A Retrofit GET that fetches one ride by key into a RootRideDetail. key fills the path segment
 * and token is sent as the Authorization header.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.RideDetail.RootRideDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface RideDetail {
    @GET("api/rides/{key}")
    Call<RootRideDetail> getRideDetail(
            @Header("Authorization") String token,
            @Path("key") String key
    );
}
