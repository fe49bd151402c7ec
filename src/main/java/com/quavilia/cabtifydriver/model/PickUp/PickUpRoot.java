package com.quavilia.cabtifydriver.model.PickUp;

public class PickUpRoot {

    private String driverId;
    private action action;
    private boolean reachedAtPickup;

    public String getDriverId() {
        return driverId;
    }

    /**
     * The pickUpRide parameter is stored in the action field, which is also its serialized key.
     */
    public PickUpRoot(String driverId, com.quavilia.cabtifydriver.model.PickUp.action pickUpRide, boolean reachedAtPickup) {
        this.driverId = driverId;
        this.action = pickUpRide;
        this.reachedAtPickup = reachedAtPickup;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    /**
     * The accessors are getpickUpRide and setAction, but the value is serialized under the field
     * name action.
     */
    public com.quavilia.cabtifydriver.model.PickUp.action getpickUpRide() {
        return action;
    }

    public void setAction(com.quavilia.cabtifydriver.model.PickUp.action pickUpRide) {
        this.action = pickUpRide;
    }

    public boolean isReachedAtPickup() {
        return reachedAtPickup;
    }

    public void setReachedAtPickup(boolean reachedAtPickup) {
        this.reachedAtPickup = reachedAtPickup;
    }
}
