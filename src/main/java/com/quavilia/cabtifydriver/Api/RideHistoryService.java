/*
 * Two GETs that share the Authorization header. One returns the driver's past rides as RideHistory
 * and the other the driver's ride requests. Both paths start with a slash, so they resolve from
 * the host root.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.RideHistory;
import com.quavilia.cabtifydriver.model.RideRequest.RideRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface RideHistoryService {
    @GET("/api/rides/driver")
    Call<List<RideHistory>> getRideHistory(
            @Header("Authorization") String token
    );

    @GET("/api/rideRequests/driver")
    Call<List<RideRequest>> getRideRequests(
            @Header("Authorization") String token
    );
}
