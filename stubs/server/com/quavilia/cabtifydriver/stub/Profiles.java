package com.quavilia.cabtifydriver.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the backend's driver profiles: GET api/drivers/{id}, the driver's personal
 * details, vehicle, ride stats and the ratings passengers gave them, as the app's
 * model.ProfileModel.ProfileRoot reads it.
 */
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

    private JsonObject profile(Drivers.Driver driver) {
        JsonObject personal = driver.toJson();
        for (String flag : new String[] {"personalDetailsSubmitted", "vehicleDetailsSubmitted",
                "documentsSubmitted", "registrationCompleted"}) {
            personal.remove(flag);
        }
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
        profile.add("vehicleDetails", null);
        profile.add("stats", stats);
        profile.add("ratings", rated);
        return profile;
    }
}
