/*
 * POSTs a PhoneRequestBody to resend the OTP and reads the reply as a plain String, with no
 * Authorization header.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.Request.PhoneRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ResendOtpApi {
    @POST("api/drivers/resend-otp")
    Call<String> resendOtp(@Body PhoneRequestBody phone);
}
