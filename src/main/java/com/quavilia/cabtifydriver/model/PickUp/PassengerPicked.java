/*
 * Reports that a driver has picked up the passenger, pairing the driver id and a passengerPicked
 * flag with an action object that carries the step's type, name, messages and location.
 */
package com.quavilia.cabtifydriver.model.PickUp;

public class PassengerPicked {
    private String driverId;
    private action action;
    private boolean passengerPicked;

    /**
     * The action reference is stored as passed, so later changes to that object show through this
     * one.
     */
    public PassengerPicked(String driverId, com.quavilia.cabtifydriver.model.PickUp.action action, boolean passengerPicked) {
        this.driverId = driverId;
        this.action = action;
        this.passengerPicked = passengerPicked;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public com.quavilia.cabtifydriver.model.PickUp.action getAction() {
        return action;
    }

    public void setAction(com.quavilia.cabtifydriver.model.PickUp.action action) {
        this.action = action;
    }

    public boolean isPassengerPicked() {
        return passengerPicked;
    }

    public void setPassengerPicked(boolean passengerPicked) {
        this.passengerPicked = passengerPicked;
    }
}
