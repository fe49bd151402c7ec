/*
 * POSTs a VerifyOtpRequestBody to check an OTP and reads the outcome as a RegisterResponse, with
 * no Authorization header.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.RegisterResponse;
import com.quavilia.cabtifydriver.model.VerifyOtpRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VerfiyOtpApi {
    @POST("api/drivers/verify-otp")
    Call<RegisterResponse> verifyOtp(@Body VerifyOtpRequestBody verifyPhone);
}
