package com.quavilia.cabtifydriver.model.RideDetail;

import java.io.Serializable;

/**
 * What a ride costs.
 */
public class FareDetails implements Serializable {

    private Double totalFare;
    private String currency;
    /** What the driver earns: the fare less the company's commission. */
    private Double fareWithoutCommission;

    public Double getTotalFare() {
        return totalFare;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getFareWithoutCommission() {
        return fareWithoutCommission;
    }
}
