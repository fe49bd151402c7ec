/*
 * Holder of a ride request's passenger, filled from JSON and read only through getters. The active
 * ride's Passenger extends it, so changing these fields changes both.
 */
package com.quavilia.cabtifydriver.model.RideRequest;

import java.io.Serializable;

/**
 * The passenger of a ride request.
 */
public class Passenger implements Serializable {

    private String id;
    private String firstName;
    private String lastName;
    private String phone;
    private String profileImageUrl;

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

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
