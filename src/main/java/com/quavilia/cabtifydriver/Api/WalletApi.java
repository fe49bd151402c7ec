/*
 * Two GETs that share the Authorization header. One reads the driver's wallet summary into a
 * Wallet, and the other reads the driver's wallet transactions as a list of
 * WalletTransactionsModel.
 */
package com.quavilia.cabtifydriver.Api;

import com.quavilia.cabtifydriver.model.WalletDetail.Wallet;
import com.quavilia.cabtifydriver.model.WalletDetail.WalletTransactionsModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface WalletApi {
    @GET("api/wallets/driver")
    Call<Wallet> getWalletData(
            @Header("Authorization") String token
    );

    @GET("api/wallets/transactions/driver")
    Call<List<WalletTransactionsModel> > getTransactionsDetails(
            @Header("Authorization") String token
    );
}
