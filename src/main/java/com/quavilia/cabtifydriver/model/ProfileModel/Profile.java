package com.quavilia.cabtifydriver.model.ProfileModel;

import java.io.Serializable;

/**
 * One rating the driver received: the stars and the passenger who gave them.
 */
public class Profile implements Serializable {

    private Double rating;
    private RatingBy ratingBy;

    public Double getRating() {
        return rating;
    }

    public RatingBy getRatingBy() {
        return ratingBy;
    }

    public static class RatingBy implements Serializable {
        private String firstName;
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
