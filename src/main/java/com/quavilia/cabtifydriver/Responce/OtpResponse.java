/*
 * Gson model for an OTP reply with a message string and an integer error; a missing error key
 * leaves it 0.
 */
package com.quavilia.cabtifydriver.Responce;

import com.google.gson.annotations.SerializedName;

public class OtpResponse {
    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private int error;


    public String getMessage() {
        return message;
    }

    public int getError() {
        return error;
    }


}
