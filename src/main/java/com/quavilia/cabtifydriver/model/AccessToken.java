/*
 * Holds an access token and its expiry, both kept as strings under the JSON keys token and
 * expires.
 */
package com.quavilia.cabtifydriver.model;

import com.google.gson.annotations.SerializedName;

public class AccessToken {

    @SerializedName("token")
    private String token;

    @SerializedName("expires")
    private String expires;

    public String getToken() {
        return token;
    }

    public String getExpires() {
        return expires;
    }
}
