/*
 * Gson request body that sends one phone number under the JSON key "phone".
 */
package com.quavilia.cabtifydriver.Request;

import com.google.gson.annotations.SerializedName;

public class PhoneRequestBody {
    @SerializedName("phone")
    private String phone;

    public PhoneRequestBody(String phone) {
        this.phone = phone;
    }
}
