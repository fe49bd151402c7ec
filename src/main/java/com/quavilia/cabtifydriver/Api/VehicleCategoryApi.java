/*
 * A Retrofit GET that returns the vehicle categories as CabModel objects. The caller supplies the
 * full Authorization header value.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.CabModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface VehicleCategoryApi {

    @GET("api/vehicleCategories")
    Call<List<CabModel>> getVehicleCategories(
            @Header("Authorization") String token
    );
}
