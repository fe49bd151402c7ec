/*
 * Carries the driver's personal details to the server as one JSON object. The constructor fills
 * ten private String fields, and Gson reads those fields directly, since there are no getters,
 * writing each under the key its SerializedName gives. Every argument is a String, so the
 * constructor call must keep this exact order: swapping, say, email and phone still compiles.
 */
package com.quavilia.cabtifydriver.Request;

import com.google.gson.annotations.SerializedName;

/**
 * The personal details form as api/drivers/submit-personal-details takes it.
 */
public class RegisterDiverRequestBody {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("address")
    private String address;

    @SerializedName("profileImageUrl")
    private String profileImageUrl;

    @SerializedName("identityCardNumber")
    private String identityCardNumber;

    @SerializedName("identityCardExpiry")
    private String identityCardExpiry;

    @SerializedName("drivingLicenseNumber")
    private String drivingLicenseNumber;

    @SerializedName("drivingLicenseExpiry")
    private String drivingLicenseExpiry;

    /**
     * Each value is sent as given. Under the default Gson that RetrofitClient's
     * GsonConverterFactory.create() uses, a null argument drops its key from the JSON instead of
     * sending null.
     */
    public RegisterDiverRequestBody(String firstName, String lastName, String email, String phone,
                                    String address, String profileImageUrl, String identityCardNumber,
                                    String identityCardExpiry, String drivingLicenseNumber,
                                    String drivingLicenseExpiry) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.profileImageUrl = profileImageUrl;
        this.identityCardNumber = identityCardNumber;
        this.identityCardExpiry = identityCardExpiry;
        this.drivingLicenseNumber = drivingLicenseNumber;
        this.drivingLicenseExpiry = drivingLicenseExpiry;
    }
}
