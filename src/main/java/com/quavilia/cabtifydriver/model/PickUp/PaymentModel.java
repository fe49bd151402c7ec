/*
 * Reports a payment step for a driver: the driver id, the action describing the step, whether
 * payment is done and the method used.
 */
package com.quavilia.cabtifydriver.model.PickUp;

public class PaymentModel {

    private String driverId;
    private action action;
    /**
     * A free-form string; no set of allowed methods is enforced here.
     */
    private String paymentMethod;
    private boolean paymentDone;

    /**
     * The argument order puts paymentDone before paymentMethod, unlike the field order, so callers
     * must pass the boolean third and the method string fourth.
     */
    public PaymentModel(String driverId, com.quavilia.cabtifydriver.model.PickUp.action action, boolean paymentDone, String paymentMethod) {
        this.driverId = driverId;
        this.action = action;
        this.paymentDone = paymentDone;
        this.paymentMethod = paymentMethod;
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

    public boolean isPaymentDone() {
        return paymentDone;
    }

    public void setPaymentDone(boolean paymentDone) {
        this.paymentDone = paymentDone;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
