/*
 * Holder of the driver's profile, filled from JSON and read only through getters. Its four
 * sections are independent nested objects, and any of them is null if the reply lacks it. Ratings
 * keeps the server's average and count alongside the individual Profile entries, and none of these
 * figures is recomputed here.
 */
package com.quavilia.cabtifydriver.model.ProfileModel;

import java.io.Serializable;
import java.util.List;

/**
 * The driver's profile as api/drivers/{id} returns it: personal details, vehicle, ride stats and
 * ratings. It travels between screens as an Intent extra, so it and every nested class are
 * Serializable.
 */
public class ProfileRoot implements Serializable {

    private PersonalDetails personalDetails;
    private VehicleDetails vehicleDetails;
    private Stats stats;
    private Ratings ratings;

    public PersonalDetails getPersonalDetails() {
        return personalDetails;
    }

    public VehicleDetails getVehicleDetails() {
        return vehicleDetails;
    }

    public Stats getStats() {
        return stats;
    }

    public Ratings getRatings() {
        return ratings;
    }

    public static class PersonalDetails implements Serializable {
        private String id;
        private String firstName;
        private String lastName;
        private String phone;
        /**
         * A free string; no set of values is enforced here.
         */
        private String gender;
        private String profileImageUrl;
        /**
         * Numbers and expiry dates are plain strings, so any parsing or formatting of the dates is
         * left to the caller.
         */
        private String identityCardNumber;
        private String identityCardExpiry;
        private String drivingLicenseNumber;
        private String drivingLicenseExpiry;

        public String getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhone() {
            return phone;
        }

        public String getGender() {
            return gender;
        }

        public String getProfileImageUrl() {
            return profileImageUrl;
        }

        public String getIdentityCardNumber() {
            return identityCardNumber;
        }

        public String getIdentityCardExpiry() {
            return identityCardExpiry;
        }

        public String getDrivingLicenseNumber() {
            return drivingLicenseNumber;
        }

        public String getDrivingLicenseExpiry() {
            return drivingLicenseExpiry;
        }
    }

    public static class VehicleDetails implements Serializable {
        private String make;
        private String model;
        /**
         * year and engineCC are strings, so comparisons on them are textual unless the caller
         * parses them.
         */
        private String year;
        private String color;
        private String plateNumber;
        private String engineCC;
        /**
         * A plain string; no set of status values is enforced here.
         */
        private String status;
        private Category category;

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

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getEngineCC() {
            return engineCC;
        }

        public String getStatus() {
            return status;
        }

        public Category getCategory() {
            return category;
        }
    }

    /** The vehicle's category: its name and how many passengers it seats. */
    public static class Category implements Serializable {
        private String name;
        /**
         * A primitive int, so it reads 0 when missing from the JSON.
         */
        private int seatingSpace;

        public String getName() {
            return name;
        }

        public int getSeatingSpace() {
            return seatingSpace;
        }
    }

    /** Rides and earnings; walletEarings is the server's spelling. */
    public static class Stats implements Serializable {
        /**
         * Primitive counts default to 0 when absent.
         */
        private int completedRides;
        private int cancelledRides;
        /**
         * A single currency, shared by all three earnings amounts.
         */
        private String currency;
        /**
         * totalEarnings is the server's figure, not computed here from cashEarnings and
         * walletEarings.
         */
        private double totalEarnings;
        private double cashEarnings;
        private double walletEarings;

        public int getCompletedRides() {
            return completedRides;
        }

        public int getCancelledRides() {
            return cancelledRides;
        }

        public String getCurrency() {
            return currency;
        }

        public double getTotalEarnings() {
            return totalEarnings;
        }

        public double getCashEarnings() {
            return cashEarnings;
        }

        public double getWalletEarings() {
            return walletEarings;
        }
    }

    public static class Ratings implements Serializable {
        /**
         * average and count come from the server as they are; neither is derived from list or
         * checked against list.size().
         */
        private double average;
        private int count;
        /**
         * Each entry is one rating with the passenger who gave it; the list is null when the reply
         * omits it.
         */
        private List<Profile> list;

        public double getAverage() {
            return average;
        }

        public int getCount() {
            return count;
        }

        public List<Profile> getList() {
            return list;
        }
    }
}
