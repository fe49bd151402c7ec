/*
 * Reports that a ride has started, holding the driver id, the action for this step and a
 * rideStarted flag, each replaceable after construction through its setter.
 */
package com.quavilia.cabtifydriver.model.PickUp;

public class RideStarted {
    private String driverId;
    private action action;
    private boolean rideStarted;

    /**
     * Values are stored as passed with no checks, so a null driver id or action is kept.
     */
    public RideStarted(String driverId, com.quavilia.cabtifydriver.model.PickUp.action action, boolean rideStarted) {
        this.driverId = driverId;
        this.action = action;
        this.rideStarted = rideStarted;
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

    public boolean isRideStarted() {
        return rideStarted;
    }

    public void setRideStarted(boolean rideStarted) {
        this.rideStarted = rideStarted;
    }
}
