/*
 * Fetches the driver's current ride into a CurrentRideRoot. The leading slash makes Retrofit
 * resolve the path from the host root and drop any path in the base URL.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.ActiveRideDetail.CurrentRideRoot;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface DriverCurrentRide {
    @GET("/api/rides/getDriverCurrentRide")
    Call<CurrentRideRoot> getDriverCurrentRide(
            @Header("Authorization") String token
    );
}
