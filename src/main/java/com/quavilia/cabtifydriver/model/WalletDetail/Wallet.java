package com.quavilia.cabtifydriver.model.WalletDetail;

/**
 * The driver's wallet (api/wallets/driver): its balance; each transaction carries it too.
 */
public class Wallet {
    private double amount;
    private String currency;

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
