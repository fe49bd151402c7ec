/*
 * Trades a refresh token for new tokens by posting it as the form field refreshToken.
 * TokenInterceptor calls it synchronously after a request gets a 401.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.RefreshToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DriverRefreshToken {

    @FormUrlEncoded
    @POST("/api/drivers/refresh-tokens")
    Call<RefreshToken> refreshTokens(
            @Field("refreshToken") String refreshToken
    );

}
