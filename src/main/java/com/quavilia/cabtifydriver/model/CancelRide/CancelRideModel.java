package com.quavilia.cabtifydriver.model.CancelRide;

import com.quavilia.cabtifydriver.model.PickUp.CancelDetails;

/**
 * The cancel-ride event: which ride, its passenger and driver, and who cancelled it and why.
 */
public class CancelRideModel {

    private String rideId;
    private String passengerId;
    private String driverId;
    private CancelDetails cancelDetails;

    public CancelRideModel(String rideId, String passengerId, String driverId, CancelDetails cancelDetails) {
        this.rideId = rideId;
        this.passengerId = passengerId;
        this.driverId = driverId;
        this.cancelDetails = cancelDetails;
    }
}
