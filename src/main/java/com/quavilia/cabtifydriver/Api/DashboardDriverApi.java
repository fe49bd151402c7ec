/*
 * A Retrofit GET that reads dashboard stats into a DashboardModel; unlike the other calls here, it
 * takes no Authorization header.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.DashboardModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DashboardDriverApi {
    @GET("stats/getAdminDashboard")
    Call<DashboardModel> getAdminDashboard();
}
