package com.quavilia.cabtifydriver.model.RideRequest;

import java.io.Serializable;

/**
 * A passenger's ride request sent to a driver: who, from where to where, how far, for how much,
 * and what became of it. Its id becomes the ride's id once the driver accepts.
 */
public class RideRequest implements Serializable {

    private String id;
    private String requestIdentifier;
    private String driver;
    private Passenger passenger;
    private Place pickup;
    private Place dropoff;
    private String distance;
    private String duration;
    private FareDetails fareDetails;
    private String bookingTime;
    private String status;

    public String getId() {
        return id;
    }

    public String getRequestIdentifier() {
        return requestIdentifier;
    }

    public String getDriver() {
        return driver;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public Place getPickup() {
        return pickup;
    }

    public Place getDropoff() {
        return dropoff;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public FareDetails getFareDetails() {
        return fareDetails;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public String getStatus() {
        return status;
    }

    public static class Place implements Serializable {
        private Location location;
        private Address address;

        public Location getLocation() {
            return location;
        }

        public Address getAddress() {
            return address;
        }
    }

    /** A point; coordinates hold latitude at index 0 and longitude at index 1. */
    public static class Location implements Serializable {
        private double[] coordinates;

        public double[] getCoordinates() {
            return coordinates;
        }
    }

    public static class Address implements Serializable {
        private String formattedAddress;

        public String getFormattedAddress() {
            return formattedAddress;
        }
    }
}
