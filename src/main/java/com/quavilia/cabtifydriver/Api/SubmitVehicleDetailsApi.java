/*
 * POSTs vehicle details from SubmitVehicleDetailRequestBoy with the Authorization header. The
 * reply is parsed with the same OtpResponse type that the OTP calls use.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.Request.SubmitVehicleDetailRequestBoy;
import com.quavilia.cabtifydriver.Responce.OtpResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SubmitVehicleDetailsApi {
    @POST("api/drivers/submit-vehicle-details")
    Call<OtpResponse> submitVehicleDetail(@Header("Authorization") String token, @Body SubmitVehicleDetailRequestBoy submitVehicleDetailRequestBoy);
}
