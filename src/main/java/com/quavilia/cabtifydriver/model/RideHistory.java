package com.quavilia.cabtifydriver.model;

import com.quavilia.cabtifydriver.model.RideDetail.FareDetails;
import com.quavilia.cabtifydriver.model.RideRequest.Passenger;
import com.quavilia.cabtifydriver.model.RideRequest.RideRequest;

/**
 * One of the driver's past rides as api/rides/driver lists it: who, when, how it ended, and the
 * route it actually took with its fare.
 */
public class RideHistory {

    private String id;
    private String status;
    private String bookingTime;
    private Passenger passenger;
    private Route route;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public Route getRoute() {
        return route;
    }

    /** Where the passenger was picked up and dropped off, and the fare. */
    public static class Route {
        private Stop pickup;
        private Stop dropoff;
        private FareDetails fareDetails;
        private Double waitingTimeInMinutes;
        private Double pickupToDropoffTimeInMinutes;

        public Stop getPickup() {
            return pickup;
        }

        public Stop getDropoff() {
            return dropoff;
        }

        public FareDetails getFareDetails() {
            return fareDetails;
        }

        public Double getWaitingTimeInMinutes() {
            return waitingTimeInMinutes;
        }

        public Double getPickupToDropoffTimeInMinutes() {
            return pickupToDropoffTimeInMinutes;
        }
    }

    /** A place on the route and when the ride was there. */
    public static class Stop extends RideRequest.Place {
        private String timestamp;

        public String getTimestamp() {
            return timestamp;
        }
    }
}
