package com.quavilia.cabtifydriver.model.WalletDetail;

/**
 * One wallet transaction (api/wallets/transactions/driver): credit or debit, how it was paid, its
 * status, and the wallet's balance after it.
 */
public class WalletTransactionsModel {
    private double amount;
    private String currency;
    private String type;
    private String paymentMethod;
    private String status;
    private String description;
    private Wallet wallet;
    private String createdAt;

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getType() {
        return type;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
