package com.quavilia.cabtifydriver.model.Dues;

/**
 * One ride's payment in an unclear settlement: the driver's earning, the cash the driver
 * collected or the passenger's wallet payment, and the commission on it.
 */
public class UnclearSattlementsPayments {
    private String date;
    private String currency;
    private double earning;
    private double cashCollected;
    private double walletPayment;
    private double commission;

    public String getDate() {
        return date;
    }

    public String getCurrency() {
        return currency;
    }

    public double getEarning() {
        return earning;
    }

    public double getCashCollected() {
        return cashCollected;
    }

    public double getWalletPayment() {
        return walletPayment;
    }

    public double getCommission() {
        return commission;
    }
}
