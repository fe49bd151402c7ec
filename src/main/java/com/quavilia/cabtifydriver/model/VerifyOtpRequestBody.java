package com.quavilia.cabtifydriver.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of api/drivers/verify-otp: the phone number and the digits the driver typed.
 */
public class VerifyOtpRequestBody {

    @SerializedName("phone")
    private String phone;

    @SerializedName("otp")
    private String otp;

    public VerifyOtpRequestBody(String phone, String otp) {
        this.phone = phone;
        this.otp = otp;
    }
}
