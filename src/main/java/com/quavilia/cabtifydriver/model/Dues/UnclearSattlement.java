package com.quavilia.cabtifydriver.model.Dues;

/**
 * A day's settlement not yet cleared: the commission the driver owes for it.
 */
public class UnclearSattlement {
    private String date;
    private String currency;
    private double totalCommissionDue;

    public String getDate() {
        return date;
    }

    public String getCurrency() {
        return currency;
    }

    public double getTotalCommissionDue() {
        return totalCommissionDue;
    }
}
