/*
 * Reports that a ride has ended for a driver, holding the driver id, the action for this step and
 * a rideEnded flag, all set in one constructor call.
 */
package com.quavilia.cabtifydriver.model.PickUp;

public class RideEnded {

    private String driverId;
    private action action;
    /**
     * A primitive boolean, so it holds only true or false, never null.
     */
    private boolean rideEnded;

    public RideEnded(String driverId, com.quavilia.cabtifydriver.model.PickUp.action action, boolean rideEnded) {
        this.driverId = driverId;
        this.action = action;
        this.rideEnded = rideEnded;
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

    public boolean isRideEnded() {
        return rideEnded;
    }

    public void setRideEnded(boolean rideEnded) {
        this.rideEnded = rideEnded;
    }
}
