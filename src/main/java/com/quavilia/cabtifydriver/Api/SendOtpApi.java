/*
 * POSTs a PhoneRequestBody to request an OTP and reads the reply as an OtpResponse, with no
 * Authorization header.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.Request.PhoneRequestBody;
import com.quavilia.cabtifydriver.Responce.OtpResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SendOtpApi {
    @POST("api/drivers/send-otp")
    Call<OtpResponse> sendOtp(@Body PhoneRequestBody phone);
}
