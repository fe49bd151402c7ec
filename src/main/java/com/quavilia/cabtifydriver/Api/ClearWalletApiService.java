/*
 * Declares three GET calls on Retrofit. One asks for a wallet withdrawal, one clears today's
 * settlement from the wallet, and one asks for the settlement to be cleared. Each sends only the
 * Authorization header and expects no body, so callers judge the outcome by the status code.
 */
package com.quavilia.cabtifydriver.Api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ClearWalletApiService {
    @GET("api/wallets/sendWalletAmountWithdrawRequest")
    Call<Void> sendWithdrawRequest(
            @Header("Authorization") String token
    );

    @GET("api/dailySattlements/clearDailySattlementUsingWallet")
    Call<Void> clearDailyDuesUsingWallet(
            @Header("Authorization") String token
    );

    @GET("api/dailySattlements/sendClearSattlementRequestByDriver")
    Call<Void> sendClearDailyDuesRequest(
            @Header("Authorization") String token
    );
}
