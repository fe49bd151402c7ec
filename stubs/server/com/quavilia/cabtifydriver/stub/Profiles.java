/*
 * Stands in for the backend's driver profiles: GET api/drivers/{id}, the driver's personal
 * details, vehicle, ride stats and the ratings passengers gave them, as the app's
 * model.ProfileModel.ProfileRoot reads it; PATCH api/drivers/update-profile, the driver's own
 * changes to their personal details.
 */
package com.quavilia.cabtifydriver.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Profiles {

    /** The ratings each driver received from passengers: {rating, ratingBy {firstName, lastName}}. */
    final Map<String, List<JsonObject>> ratings = new HashMap<>();

    private final StubServer server;

    Profiles(StubServer server) {
        this.server = server;
        server.http.get("/api/drivers/{key}", request -> {
            server.tokens.driver(request);
            Drivers.Driver driver = server.drivers.get(request.param("key"));
            if (driver == null) {
                throw new Http.Error(404, "Driver not found");
            }
            return Http.Reply.ok(profile(driver));
        });
        server.http.patch("/api/drivers/update-profile",
                request -> update(server.tokens.driver(request), request));
    }

    /** Stores the form fields sent; names can't be blanked, nor the phone (the sign-in) changed. */
    private Http.Reply update(Drivers.Driver driver, Http.Request request) throws Http.Error {
        for (String name : new String[] {"firstName", "lastName"}) {
            if (request.form(name) != null && request.form(name).trim().isEmpty()) {
                throw new Http.Error(400, "\"" + name + "\" must not be empty");
            }
        }
        if (request.form("phone") != null && !request.form("phone").equals(driver.phone)) {
            throw new Http.Error(400, "\"phone\" can't be changed");
        }
        if (request.form("email") != null && !Registration.EMAIL.matcher(request.form("email")).matches()) {
            throw new Http.Error(400, "\"email\" must be a valid email");
        }
        driver.firstName = or(request.form("firstName"), driver.firstName);
        driver.lastName = or(request.form("lastName"), driver.lastName);
        driver.email = or(request.form("email"), driver.email);
        driver.gender = or(request.form("gender"), driver.gender);
        driver.profileImageUrl = or(request.form("profileImageUrl"), driver.profileImageUrl);
        driver.identityCardNumber = or(request.form("identityCardNumber"), driver.identityCardNumber);
        driver.identityCardExpiry = or(request.form("identityCardExpiry"), driver.identityCardExpiry);
        driver.drivingLicenseNumber = or(request.form("drivingLicenseNumber"), driver.drivingLicenseNumber);
        driver.drivingLicenseExpiry = or(request.form("drivingLicenseExpiry"), driver.drivingLicenseExpiry);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Profile updated successfully");
        reply.add("data", personalDetails(driver));
        return Http.Reply.ok(reply);
    }

    private static String or(String sent, String stored) {
        return sent != null ? sent : stored;
    }

    /** A passenger rates the driver (1 to 5 stars). */
    public void rate(String driverId, String firstName, String lastName, double rating) {
        synchronized (server.lock) {
            JsonObject by = new JsonObject();
            by.addProperty("firstName", firstName);
            by.addProperty("lastName", lastName);
            JsonObject entry = new JsonObject();
            entry.addProperty("rating", Math.max(1, Math.min(5, rating)));
            entry.add("ratingBy", by);
            ratings.computeIfAbsent(driverId, id -> new ArrayList<>()).add(entry);
        }
    }

    private static JsonObject personalDetails(Drivers.Driver driver) {
        JsonObject personal = driver.toJson();
        for (String flag : new String[] {"personalDetailsSubmitted", "vehicleDetailsSubmitted",
                "documentsSubmitted", "registrationCompleted"}) {
            personal.remove(flag);
        }
        personal.addProperty("gender", driver.gender);
        personal.addProperty("address", driver.address);
        personal.addProperty("identityCardNumber", driver.identityCardNumber);
        personal.addProperty("identityCardExpiry", driver.identityCardExpiry);
        personal.addProperty("drivingLicenseNumber", driver.drivingLicenseNumber);
        personal.addProperty("drivingLicenseExpiry", driver.drivingLicenseExpiry);
        return personal;
    }

    /** The vehicle as submitted, with its category's name and seats; null before it is. */
    private JsonObject vehicleDetails(Drivers.Driver driver) {
        Registration.Vehicle vehicle = driver.vehicle;
        if (vehicle == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("make", vehicle.make);
        json.addProperty("model", vehicle.model);
        json.addProperty("year", vehicle.year);
        json.addProperty("color", vehicle.color);
        json.addProperty("plateNumber", vehicle.plateNumber);
        json.addProperty("engineCC", vehicle.engineCC);
        json.addProperty("status", driver.registrationCompleted ? "approved" : "pending approval");
        for (Registration.Category category : server.registration.categories) {
            if (category.id.equals(vehicle.category)) {
                JsonObject type = new JsonObject();
                type.addProperty("name", category.name);
                type.addProperty("seatingSpace", category.seatingSpace);
                json.add("category", type);
            }
        }
        return json;
    }

    private JsonObject profile(Drivers.Driver driver) {
        JsonObject personal = personalDetails(driver);
        JsonObject stats = server.rides.stats(driver.id);

        JsonArray list = new JsonArray();
        double sum = 0;
        for (JsonObject entry : ratings.getOrDefault(driver.id, new ArrayList<>())) {
            list.add(entry);
            sum += entry.get("rating").getAsDouble();
        }
        JsonObject rated = new JsonObject();
        rated.addProperty("average", list.size() == 0 ? 0 : Math.round(sum / list.size() * 10) / 10.0);
        rated.addProperty("count", list.size());
        rated.add("list", list);

        JsonObject profile = new JsonObject();
        profile.add("personalDetails", personal);
        profile.add("vehicleDetails", vehicleDetails(driver));
        profile.add("stats", stats);
        profile.add("ratings", rated);
        return profile;
    }
}
