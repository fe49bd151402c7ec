/*
 * Reports that a driver has reached the pickup point, carrying the driver id, the action
 * describing the step and a reachedAtPickup flag.
 */
package com.quavilia.cabtifydriver.model.PickUp;

public class PickUpRoot {

    private String driverId;
    private action action;
    private boolean reachedAtPickup;

    public String getDriverId() {
        return driverId;
    }

    /**
     * The action field's name is also its serialized key.
     */
    public PickUpRoot(String driverId, com.quavilia.cabtifydriver.model.PickUp.action action, boolean reachedAtPickup) {
        // The same action type is held by the passenger-picked, ride-started, ride-ended and
        // payment models, so one action class describes each of these steps.
        this.driverId = driverId;
        this.action = action;
        this.reachedAtPickup = reachedAtPickup;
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

    public boolean isReachedAtPickup() {
        return reachedAtPickup;
    }

    public void setReachedAtPickup(boolean reachedAtPickup) {
        this.reachedAtPickup = reachedAtPickup;
    }
}
