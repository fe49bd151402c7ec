/*
 * Stands in for the backend's driver accounts: the drivers the stub knows, by id and by phone. A
 * driver is created at their first verified OTP, with no registration step submitted.
 */
package com.quavilia.cabtifydriver.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Drivers {

    /** One driver account: its profile, its registration steps and its socket.io presence. */
    public static final class Driver {
        public final String id;
        public final String phone;
        public String firstName;
        public String lastName;
        public String email;
        public String profileImageUrl;
        public String gender;
        /** The rest of the personal details form. */
        public String address;
        public String identityCardNumber;
        public String identityCardExpiry;
        public String drivingLicenseNumber;
        public String drivingLicenseExpiry;
        /** The vehicle as submitted, and the documents (see {@link Registration}). */
        public Registration.Vehicle vehicle;
        public List<Registration.Document> documents = new ArrayList<>();
        public boolean personalDetailsSubmitted;
        public boolean vehicleDetailsSubmitted;
        public boolean documentsSubmitted;
        public boolean registrationCompleted;
        /** The socket.io session of the driver's app while it is connected, else null. */
        public UUID socket;
        /** Taking ride requests. */
        public boolean online;

        Driver(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        /** The driver as the app's model.Driver reads it. */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("phone", phone);
            json.addProperty("firstName", firstName);
            json.addProperty("lastName", lastName);
            json.addProperty("email", email);
            json.addProperty("profileImageUrl", profileImageUrl);
            json.addProperty("personalDetailsSubmitted", personalDetailsSubmitted);
            json.addProperty("vehicleDetailsSubmitted", vehicleDetailsSubmitted);
            json.addProperty("documentsSubmitted", documentsSubmitted);
            json.addProperty("registrationCompleted", registrationCompleted);
            return json;
        }
    }

    private final Map<String, Driver> byId = new HashMap<>();
    private final Map<String, Driver> byPhone = new HashMap<>();

    public Driver get(String id) {
        return byId.get(id);
    }

    public Collection<Driver> all() {
        return byId.values();
    }

    public Driver byPhone(String phone) {
        return byPhone.get(phone);
    }

    Driver create(String phone) {
        Driver driver = new Driver(Dispatch.id(), phone);
        byId.put(driver.id, driver);
        byPhone.put(phone, driver);
        return driver;
    }
}
