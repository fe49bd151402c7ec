/*
 * Holder of the driver's profile filled from JSON and read only through getters. Its four boolean
 * flags default to false when absent from the JSON, so a driver reads as not yet registered unless
 * the server sets them.
 */
package com.quavilia.cabtifydriver.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in driver in RegisterResponse: profile fields and the four registration step flags.
 */
public class Driver {

    @SerializedName("id")
    private String id;

    @SerializedName("phone")
    private String phone;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("profileImageUrl")
    private String profileImageUrl;

    /**
     * The steps are personal details, vehicle details and documents. registrationCompleted is read
     * as its own field, never derived from the other three.
     */
    @SerializedName("personalDetailsSubmitted")
    private boolean personalDetailsSubmitted;

    @SerializedName("vehicleDetailsSubmitted")
    private boolean vehicleDetailsSubmitted;

    @SerializedName("documentsSubmitted")
    private boolean documentsSubmitted;

    @SerializedName("registrationCompleted")
    private boolean registrationCompleted;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public boolean isPersonalDetailsSubmitted() {
        return personalDetailsSubmitted;
    }

    public boolean isVehicleDetailsSubmitted() {
        return vehicleDetailsSubmitted;
    }

    public boolean isDocumentsSubmitted() {
        return documentsSubmitted;
    }

    public boolean isRegistrationCompleted() {
        return registrationCompleted;
    }
}
