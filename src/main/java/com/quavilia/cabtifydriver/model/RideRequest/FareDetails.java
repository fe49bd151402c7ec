package com.quavilia.cabtifydriver.model.RideRequest;

import java.io.Serializable;

/**
 * The estimated fare of a ride request.
 */
public class FareDetails implements Serializable {

    private double totalFare;
    private String currency;

    public double getTotalFare() {
        return totalFare;
    }

    public String getCurrency() {
        return currency;
    }
}
