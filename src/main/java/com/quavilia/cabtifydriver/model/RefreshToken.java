package com.quavilia.cabtifydriver.model;

/**
 * A token: the refresh token at sign-in, and the new access token that
 * api/drivers/refresh-tokens returns.
 */
public class RefreshToken {

    private String token;

    public String getToken() {
        return token;
    }
}
