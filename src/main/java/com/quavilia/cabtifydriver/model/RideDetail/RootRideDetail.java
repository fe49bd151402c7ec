package com.quavilia.cabtifydriver.model.RideDetail;

import com.quavilia.cabtifydriver.model.RideHistory;
import com.quavilia.cabtifydriver.model.RideRequest.RideRequest;

import java.util.List;

/**
 * One of the driver's rides in full, as api/rides/{id} returns it.
 */
public class RootRideDetail {

    private Ride ride;

    public Ride getRide() {
        return ride;
    }

    /** The ride as listed, with its request, its steps, the ratings and the vehicle. */
    public static class Ride extends RideHistory {
        private RideRequest rideRequest;
        private List<RideAction> rideActions;
        private RatingDetails ratingDetails;
        private Vehicle vehicle;

        public RideRequest getRideRequest() {
            return rideRequest;
        }

        /** Acceptance, reached pickup, passenger picked, ride started, ride ended, payment. */
        public List<RideAction> getRideActions() {
            return rideActions;
        }

        public RatingDetails getRatingDetails() {
            return ratingDetails;
        }

        public Vehicle getVehicle() {
            return vehicle;
        }
    }

    /** A step of the ride: where the driver was and when. */
    public static class RideAction {
        private RideRequest.Location location;
        private String timestamp;

        public RideRequest.Location getLocation() {
            return location;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }

    /** The driver's rating of the passenger and the passenger's of the driver; null when not given. */
    public static class RatingDetails {
        private Rating driverRating;
        private Rating passengerRating;

        public Rating getDriverRating() {
            return driverRating;
        }

        public Rating getPassengerRating() {
            return passengerRating;
        }
    }

    public static class Rating {
        private Double rating;

        public Double getRating() {
            return rating;
        }
    }

    public static class Vehicle {
        private String make;
        private String model;
        private String year;
        private String color;

        public String getMake() {
            return make;
        }

        public String getModel() {
            return model;
        }

        public String getYear() {
            return year;
        }

        public String getColor() {
            return color;
        }
    }
}
