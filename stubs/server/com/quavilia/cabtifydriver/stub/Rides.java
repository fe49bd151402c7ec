/*
 * Stands in for the backend's rides: the ride each driver is carrying now
 * (api/rides/getDriverCurrentRide), its steps ("ride-action", in the order of STEPS),
 * its cancellation ("cancel-ride"), the driver's rating of the passenger (POST api/ratings), and
 * the record of every finished ride.
 */
package com.quavilia.cabtifydriver.stub;

import com.corundumstudio.socketio.AckRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Rides {

    /** A ride's steps, in the order they must come: the route's four flags, then the payment. */
    static final List<String> STEPS = Arrays.asList("reachedAtPickup", "passengerPicked", "rideStarted", "rideEnded", "paymentDone");
    private static final String[] STEP_NAMES = {"reached pickup", "passenger picked", "ride started", "ride ended", "payment received"};
    /** The company's share of each fare. */
    static final double COMMISSION = 0.10;

    /** The active ride of each driver who has one, as the app's CurrentRideRoot reads it. */
    final Map<String, JsonObject> current = new HashMap<>();
    /**
     * Every ride that left {@link #current}, oldest first: the ride's JSON with status "completed"
     * (paid) or "cancelled" and the time it finished ("finishedAt"); a completed one's
     * paymentDetails also hold paymentMethod ("Cash" or "Wallet"), totalFare, currency,
     * commission and driverEarnings (fare less commission), and driverRating once the driver rated
     * the passenger; a cancelled one has cancelDetails. A ride keeps the ride-actions it got, each
     * with the driver's location and its time, in "actions".
     */
    final List<JsonObject> finished = new ArrayList<>();
    /** The ratings drivers gave passengers, by passenger id. */
    final Map<String, List<JsonObject>> passengerRatings = new HashMap<>();

    private final Object lock;

    Rides(StubServer server) {
        lock = server.lock;
        server.http.get("/api/rides/getDriverCurrentRide", request -> {
            JsonObject ride = current.get(server.tokens.driver(request).id);
            if (ride == null) {
                throw new Http.Error(404, "No active ride found");
            }
            return Http.Reply.ok(ride);
        });
        server.on("ride-action", String.class, (client, json, ack) -> step(Dispatch.object(json), ack));
        server.on("cancel-ride", String.class, (client, json, ack) -> cancel(Dispatch.object(json), ack));
        server.http.post("/api/ratings", request -> rate(server.tokens.driver(request), request));
    }

    /** ride-action: {driverId, action {type, name, ..., location}, paymentMethod for the payment}. */
    private void step(JsonObject body, AckRequest ack) {
        JsonObject ride = current.get(Dispatch.string(body, "driverId", ""));
        JsonElement action = body.get("action");
        int step = STEPS.indexOf(action != null && action.isJsonObject()
                ? Dispatch.string(action.getAsJsonObject(), "type", "") : "");
        String method = Dispatch.string(body, "paymentMethod", null);
        if (ride == null) {
            Dispatch.reply(ack, false, "You have no active ride", null);
        } else if (step < 0) {
            Dispatch.reply(ack, false, "Unknown ride action", null);
        } else if (step != next(ride)) {
            Dispatch.reply(ack, false, "Not now: this ride's next step is " + STEP_NAMES[next(ride)], null);
        } else if (step == STEPS.size() - 1 && !"Cash".equals(method) && !"Wallet".equals(method)) {
            Dispatch.reply(ack, false, "The payment method must be Cash or Wallet", null);
        } else if (step < STEPS.size() - 1) {
            record(ride, action.getAsJsonObject());
            ride.getAsJsonObject("route").addProperty(STEPS.get(step), true);
            Dispatch.reply(ack, true, "Ride updated: " + STEP_NAMES[step], ride);
        } else {
            record(ride, action.getAsJsonObject());
            double fare = ride.getAsJsonObject("route").getAsJsonObject("fareDetails").get("totalFare").getAsDouble();
            ride.add("paymentDetails", payment(fare, method));
            finish(ride, "completed");
            Dispatch.reply(ack, true, "Payment received: the ride is complete", ride);
        }
    }

    /** The ride with this id, active or finished, or null (for tests). */
    public JsonObject ride(String id) {
        synchronized (lock) {
            List<JsonObject> all = new ArrayList<>(finished);
            all.addAll(current.values());
            return all.stream().filter(ride -> ride.get("id").getAsString().equals(id)).findFirst().orElse(null);
        }
    }

    /** Records a ride of the driver's as completed now, paid by "Cash" or "Wallet" (for tests). */
    public JsonObject paid(String driverId, double fare, String method) {
        synchronized (lock) {
            JsonObject ride = new JsonObject();
            ride.addProperty("id", Dispatch.id());
            ride.addProperty("driver", driverId);
            ride.add("paymentDetails", payment(fare, method));
            ride.addProperty("status", "completed");
            ride.addProperty("finishedAt", Dispatch.TIME.format(Instant.now()));
            finished.add(ride);
            return ride;
        }
    }

    /** A paid ride's paymentDetails: the fare, the commission and the driver's earnings (the rest). */
    private static JsonObject payment(double fare, String method) {
        double commission = Dispatch.money(fare * COMMISSION);
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentDone", true);
        payment.addProperty("paymentMethod", method);
        payment.addProperty("totalFare", fare);
        payment.addProperty("currency", Dispatch.CURRENCY);
        payment.addProperty("commission", commission);
        payment.addProperty("driverEarnings", Dispatch.money(fare - commission));
        return payment;
    }

    /** Adds the action (with the driver's location) to the ride's "actions", stamped with its time. */
    private static void record(JsonObject ride, JsonObject action) {
        if (!ride.has("actions")) {
            ride.add("actions", new JsonArray());
        }
        action.addProperty("time", Dispatch.TIME.format(Instant.now()));
        ride.getAsJsonArray("actions").add(action);
    }

    /** The index in {@link #STEPS} of the ride's first step not yet done. */
    private static int next(JsonObject ride) {
        JsonObject route = ride.getAsJsonObject("route");
        for (int i = 0; i < STEPS.size() - 1; i++) {
            if (!route.get(STEPS.get(i)).getAsBoolean()) {
                return i;
            }
        }
        return STEPS.size() - 1;
    }

    /** cancel-ride: {rideId, passengerId, driverId, cancelDetails}; ends the driver's active ride. */
    private void cancel(JsonObject body, AckRequest ack) {
        JsonObject ride = current.get(Dispatch.string(body, "driverId", ""));
        if (ride == null || !ride.get("id").getAsString().equals(Dispatch.string(body, "rideId", ""))) {
            Dispatch.reply(ack, false, "Ride not found", null);
            return;
        }
        ride.add("cancelDetails", body.get("cancelDetails"));
        finish(ride, "cancelled");
        Dispatch.reply(ack, true, "Ride cancelled", ride);
    }

    private void finish(JsonObject ride, String status) {
        ride.addProperty("status", status);
        ride.addProperty("finishedAt", Dispatch.TIME.format(Instant.now()));
        current.remove(ride.get("driver").getAsString());
        finished.add(ride);
        System.out.println("[stub] ride " + ride.get("id").getAsString() + " " + status);
    }

    /** POST api/ratings (form): the driver rates the passenger of a completed ride, 1 to 5. */
    private Http.Reply rate(Drivers.Driver driver, Http.Request request) throws Http.Error {
        int rating;
        try {
            rating = Integer.parseInt(request.form("rating"));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (rating < 1 || rating > 5) {
            throw new Http.Error(400, "rating must be a whole number from 1 to 5");
        }
        JsonObject ride = null;
        for (JsonObject each : finished) {
            if (each.get("id").getAsString().equals(request.form("ride")) && each.get("driver").getAsString().equals(driver.id)
                    && each.get("status").getAsString().equals("completed")) {
                ride = each;
            }
        }
        if (ride == null) {
            throw new Http.Error(404, "No completed ride of yours with this id");
        }
        String passenger = ride.getAsJsonObject("passenger").get("id").getAsString();
        String now = Dispatch.TIME.format(Instant.now());
        JsonObject entry = new JsonObject();
        entry.addProperty("id", Dispatch.id());
        entry.addProperty("feedback", request.form("feedback"));
        entry.addProperty("modelNameOfTheRatingByUser", request.form("modelNameOfTheRatingByUser"));
        entry.addProperty("modelNameOfTheRatingToUser", request.form("modelNameOfTheRatingToUser"));
        entry.addProperty("rating", rating);
        entry.addProperty("ratingBy", driver.id);
        entry.addProperty("ratingTo", passenger);
        entry.addProperty("ride", ride.get("id").getAsString());
        entry.addProperty("createdAt", now);
        entry.addProperty("updatedAt", now);
        ride.add("driverRating", entry);
        passengerRatings.computeIfAbsent(passenger, id -> new ArrayList<>()).add(entry);
        return Http.Reply.json(201, entry);
    }

    /** The driver's ride stats as the profile gives them: rides done and cancelled, earnings by payment method. */
    JsonObject stats(String driverId) {
        int completed = 0;
        int cancelled = 0;
        double cash = 0;
        double wallet = 0;
        for (JsonObject ride : finished) {
            if (!ride.get("driver").getAsString().equals(driverId)) {
                continue;
            }
            if (ride.get("status").getAsString().equals("cancelled")) {
                cancelled++;
                continue;
            }
            completed++;
            JsonObject payment = ride.getAsJsonObject("paymentDetails");
            if (payment.get("paymentMethod").getAsString().equals("Cash")) {
                cash += payment.get("driverEarnings").getAsDouble();
            } else {
                wallet += payment.get("driverEarnings").getAsDouble();
            }
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("completedRides", completed);
        stats.addProperty("cancelledRides", cancelled);
        stats.addProperty("currency", Dispatch.CURRENCY);
        stats.addProperty("totalEarnings", cash + wallet);
        stats.addProperty("cashEarnings", cash);
        stats.addProperty("walletEarings", wallet);
        return stats;
    }
}
