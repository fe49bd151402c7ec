package com.quavilia.cabtifydriver.model;

/**
 * The refresh token that TokenInterceptor sends for a new access token.
 */
public class RefreshTokenInfo {

    private String refreshToken;

    public RefreshTokenInfo(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
