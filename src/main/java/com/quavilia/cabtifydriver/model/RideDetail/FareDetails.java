package com.quavilia.cabtifydriver.model.RideDetail;

import java.io.Serializable;

/**
 * What a ride costs.
 */
public class FareDetails implements Serializable {

    private Double totalFare;
    private String currency;

    public Double getTotalFare() {
        return totalFare;
    }

    public String getCurrency() {
        return currency;
    }
}
