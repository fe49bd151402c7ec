/*
 * Plain holder filled from the server's JSON and read only through getters, since there are no
 * setters. The ride's progress lives in Route as four Boolean flags with their own fare, and
 * PaymentDetails holds whether payment is done.
 */
package com.quavilia.cabtifydriver.model.ActiveRideDetail;

import com.quavilia.cabtifydriver.model.RideDetail.FareDetails;
import com.quavilia.cabtifydriver.model.RideRequest.RideRequest;

import java.io.Serializable;

/**
 * The driver's active ride as api/rides/getDriverCurrentRide returns it. It travels between
 * screens as an Intent extra, so it and every nested class are Serializable.
 */
public class CurrentRideRoot implements Serializable {

    private String id;
    private String status;
    /**
     * driver is a plain string, unlike passenger, which is a full nested object.
     */
    private String driver;
    private Passenger passenger;
    /**
     * The request carries its own estimated fare; route carries a separate FareDetails from the
     * RideDetail package.
     */
    private RideRequest rideRequest;
    private Route route;
    private PaymentDetails paymentDetails;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getDriver() {
        return driver;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public RideRequest getRideRequest() {
        return rideRequest;
    }

    public Route getRoute() {
        return route;
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    /**
     * How far the ride has come, one flag per step, and its fare.
     */
    public static class Route implements Serializable {
        /**
         * These are boxed Booleans, so a flag absent from the JSON reads as null, and unboxing it
         * in a condition throws; check for null first.
         */
        private Boolean reachedAtPickup;
        private Boolean passengerPicked;
        private Boolean rideStarted;
        private Boolean rideEnded;
        private FareDetails fareDetails;

        public Boolean getReachedAtPickup() {
            return reachedAtPickup;
        }

        public Boolean getPassengerPicked() {
            return passengerPicked;
        }

        public Boolean getRideStarted() {
            return rideStarted;
        }

        public Boolean getRideEnded() {
            return rideEnded;
        }

        public FareDetails getFareDetails() {
            return fareDetails;
        }
    }

    public static class PaymentDetails implements Serializable {
        /**
         * Also a boxed Boolean that can be null when the server omits it.
         */
        private Boolean paymentDone;

        public Boolean getPaymentDone() {
            return paymentDone;
        }
    }
}
