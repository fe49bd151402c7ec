/*
 * Reads today's settlement for the driver into an UnClearDuesModel. The leading slash resolves the
 * path from the host root, not from the base URL's path.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.Dues.UnClearDuesModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface DriverTodaysSattlement {
    @GET("/api/dailySattlements/getDriverTodaysSattlement")
    Call<UnClearDuesModel> getDriverTodaysSattlement(
            @Header("Authorization") String token
    );
}
