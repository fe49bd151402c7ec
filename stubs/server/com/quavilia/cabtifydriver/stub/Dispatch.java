/*
 * Stands in for the backend's dispatch: drivers going online ("driver-online", only once their
 * registration is complete) and their positions ("update-driver-location"); ride requests, which
 * passengers make (the stub stands in for them too: POST /stub/ride-requests), each offered as
 * "new-ride-request" to the nearest free online driver within RADIUS_KM; and the driver's
 * answer: "accept-ride" makes the ride the driver's current ride, "reject-ride" (or no answer
 * within REQUEST_TIMEOUT seconds) offers the request to the next nearest driver.
 */
package com.quavilia.cabtifydriver.stub;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.SocketIOClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import stub.routing.RoutingStubServer;

public final class Dispatch {

    static final int REQUEST_TIMEOUT = 30;
    static final double RADIUS_KM = 10;
    static final String CURRENCY = "PKR";
    static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Gson TO_SOCKET = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** A passenger's request, and the drivers it was offered to. */
    private static final class Trip {
        final JsonObject request;
        final double[] pickup;
        final Set<String> offeredTo = new HashSet<>();

        Trip(JsonObject request, double[] pickup) {
            this.request = request;
            this.pickup = pickup;
        }
    }

    /** The request as offered to one driver: the app's model.RideRequest.RideRequest. */
    static final class Offer {
        final Trip trip;
        final JsonObject json;
        final String driverId;

        Offer(Trip trip, JsonObject json, String driverId) {
            this.trip = trip;
            this.json = json;
            this.driverId = driverId;
        }

        String status() {
            return json.get("status").getAsString();
        }
    }

    /** Each driver's last position, [latitude, longitude]. */
    final Map<String, double[]> locations = new HashMap<>();
    /** Every offer made, by its id (which becomes the ride's id when accepted), oldest first. */
    final Map<String, Offer> offers = new LinkedHashMap<>();

    private final StubServer server;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stub-dispatch");
        thread.setDaemon(true);
        return thread;
    });

    Dispatch(StubServer server) {
        this.server = server;
        server.on("driver-online", String.class, (client, driverId, ack) -> {
            Drivers.Driver driver = server.drivers.get(driverId);
            if (driver == null) {
                reply(ack, false, "Driver not found", null);
            } else if (!driver.registrationCompleted) {
                reply(ack, false, "Your registration is not complete yet: you can go online once it is", null);
            } else {
                driver.online = true;
                driver.socket = client.getSessionId();
                JsonObject data = new JsonObject();
                data.addProperty("driverId", driverId);
                data.addProperty("online", true);
                System.out.println("[stub] driver " + driverId + " online");
                reply(ack, true, "You are online", data);
            }
        });
        server.on("update-driver-location", String.class, (client, json, ack) -> {
            JsonObject body = object(json);
            String driverId = string(body, "driverId", null);
            double[] point = point(body.get("coordinates"));
            if (server.drivers.get(driverId) == null || point == null) {
                reply(ack, false, "A known driverId and coordinates [latitude, longitude] are required", null);
                return;
            }
            locations.put(driverId, point);
            reply(ack, true, "Location updated", body);
        });
        server.on("accept-ride", String.class, (client, json, ack) -> answer(json, ack, true));
        server.on("reject-ride", String.class, (client, json, ack) -> answer(json, ack, false));
        server.http.post("/stub/ride-requests", this::requestRide);
    }

    /**
     * A passenger's ride request: {pickup: [lat, lng], dropoff: [lat, lng]}, optionally
     * pickupAddress, dropoffAddress and passenger {firstName, lastName, phone}. Replies with the
     * offer sent to the nearest driver, or 404 when no free driver is online nearby.
     */
    private Http.Reply requestRide(Http.Request request) throws Http.Error {
        JsonObject body = request.json();
        double[] pickup = point(body.get("pickup"));
        double[] dropoff = point(body.get("dropoff"));
        if (pickup == null || dropoff == null) {
            throw new Http.Error(400, "pickup and dropoff [latitude, longitude] are required");
        }
        JsonObject given = body.has("passenger") ? body.getAsJsonObject("passenger") : new JsonObject();
        JsonObject passenger = new JsonObject();
        passenger.addProperty("id", id());
        passenger.addProperty("firstName", string(given, "firstName", "Ayesha"));
        passenger.addProperty("lastName", string(given, "lastName", "Khan"));
        passenger.addProperty("phone", string(given, "phone", "+923331234567"));
        passenger.addProperty("profileImageUrl", string(given, "profileImageUrl", null));

        double km = distanceKm(pickup, dropoff);
        JsonObject fare = new JsonObject();
        fare.addProperty("totalFare", Math.round(100 + 40 * km));
        fare.addProperty("currency", CURRENCY);
        JsonObject trip = new JsonObject();
        trip.addProperty("requestIdentifier", "REQ-" + id().substring(0, 8).toUpperCase(Locale.ROOT));
        trip.add("passenger", passenger);
        trip.add("pickup", place(pickup, string(body, "pickupAddress", null)));
        trip.add("dropoff", place(dropoff, string(body, "dropoffAddress", null)));
        trip.addProperty("distance", String.format(Locale.US, "%.1f km", km));
        // at 30 km/h
        trip.addProperty("duration", Math.max(1, Math.round(km * 2)) + " min");
        trip.add("fareDetails", fare);
        trip.addProperty("bookingTime", TIME.format(Instant.now()));

        Offer offer = offer(new Trip(trip, pickup));
        if (offer == null) {
            throw new Http.Error(404, "No driver is online near the pickup");
        }
        return Http.Reply.json(201, offer.json);
    }

    /** The driver's last position [latitude, longitude], or null (for tests). */
    public double[] location(String driverId) {
        synchronized (server.lock) {
            return locations.get(driverId);
        }
    }

    /** What became of the last request offered to the driver: pending, accepted, rejected or expired. */
    public String lastOffer(String driverId) {
        synchronized (server.lock) {
            String status = null;
            for (Offer offer : offers.values()) {
                if (offer.driverId.equals(driverId)) {
                    status = offer.status();
                }
            }
            return status;
        }
    }

    /** Offers the trip to the nearest free online driver it was not offered to yet, if any. */
    private Offer offer(Trip trip) {
        Drivers.Driver nearest = null;
        double best = RADIUS_KM;
        for (Drivers.Driver driver : server.drivers.all()) {
            double[] at = locations.get(driver.id);
            if (!driver.online || driver.socket == null || at == null || trip.offeredTo.contains(driver.id)
                    || server.rides.current.containsKey(driver.id) || hasPendingOffer(driver.id)) {
                continue;
            }
            double km = distanceKm(at, trip.pickup);
            if (km <= best) {
                best = km;
                nearest = driver;
            }
        }
        SocketIOClient client = nearest == null ? null : server.io.getClient(nearest.socket);
        if (client == null) {
            return null;
        }
        trip.offeredTo.add(nearest.id);
        JsonObject json = trip.request.deepCopy();
        json.addProperty("id", id());
        json.addProperty("driver", nearest.id);
        json.addProperty("status", "pending");
        Offer offer = new Offer(trip, json, nearest.id);
        offers.put(json.get("id").getAsString(), offer);

        JsonObject event = new JsonObject();
        event.add("rideRequest", json);
        event.addProperty("requestTimeout", REQUEST_TIMEOUT);
        client.sendEvent("new-ride-request", toSocket(event));
        System.out.println("[stub] ride request " + json.get("requestIdentifier").getAsString()
                + " offered to driver " + nearest.id);
        timer.schedule(() -> {
            synchronized (server.lock) {
                if (offer.status().equals("pending")) {
                    offer.json.addProperty("status", "expired");
                    offer(trip);
                }
            }
        }, REQUEST_TIMEOUT, TimeUnit.SECONDS);
        return offer;
    }

    private boolean hasPendingOffer(String driverId) {
        for (Offer offer : offers.values()) {
            if (offer.driverId.equals(driverId) && offer.status().equals("pending")) {
                return true;
            }
        }
        return false;
    }

    /** accept-ride / reject-ride: {requestIdentifier, driver}, the driver's pending offer of it. */
    private void answer(String json, AckRequest ack, boolean accept) {
        JsonObject body = object(json);
        String requestIdentifier = string(body, "requestIdentifier", null);
        String driverId = string(body, "driver", null);
        Offer offer = null;
        for (Offer each : offers.values()) {
            if (each.driverId.equals(driverId) && each.json.get("requestIdentifier").getAsString().equals(requestIdentifier)) {
                offer = each;
            }
        }
        if (offer == null) {
            reply(ack, false, "Ride request not found", null);
        } else if (!offer.status().equals("pending")) {
            reply(ack, false, "This ride request is no longer available (" + offer.status() + ")", null);
        } else if (!accept) {
            offer.json.addProperty("status", "rejected");
            reply(ack, true, "Ride request rejected", null);
            offer(offer.trip);
        } else if (server.rides.current.containsKey(driverId)) {
            reply(ack, false, "You already have an active ride", null);
        } else {
            offer.json.addProperty("status", "accepted");
            JsonObject ride = ride(offer.json);
            // where and when the driver accepted: the first step of the ride's history
            JsonObject accepted = new JsonObject();
            accepted.addProperty("type", "rideAccepted");
            accepted.add("location", place(locations.get(driverId), null).get("location"));
            accepted.addProperty("time", TIME.format(Instant.now()));
            ride.add("accepted", accepted);
            server.rides.current.put(driverId, ride);
            System.out.println("[stub] driver " + driverId + " accepted ride " + ride.get("id").getAsString());
            reply(ack, true, "Ride accepted", ride);
        }
    }

    /** The driver's new current ride, as the app's CurrentRideRoot reads it; it keeps the offer's id. */
    private static JsonObject ride(JsonObject offer) {
        JsonObject request = new JsonObject();
        for (String name : new String[] {"pickup", "dropoff", "distance", "duration", "requestIdentifier"}) {
            request.add(name, offer.get(name).deepCopy());
        }
        JsonObject route = new JsonObject();
        for (String step : new String[] {"reachedAtPickup", "passengerPicked", "rideStarted", "rideEnded"}) {
            route.addProperty(step, false);
        }
        route.add("fareDetails", offer.get("fareDetails").deepCopy());
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentDone", false);
        JsonObject ride = new JsonObject();
        ride.add("id", offer.get("id"));
        ride.addProperty("status", "accepted");
        ride.add("driver", offer.get("driver"));
        ride.add("passenger", offer.get("passenger").deepCopy());
        ride.add("rideRequest", request);
        ride.add("route", route);
        ride.add("paymentDetails", payment);
        return ride;
    }

    /** The ack {success, message, data} the app reads. */
    static void reply(AckRequest ack, boolean success, String message, JsonElement data) {
        if (!ack.isAckRequested()) {
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        reply.add("data", data);
        ack.sendAckData(toSocket(reply));
    }

    /** Gson JSON as the maps and lists that netty-socketio's Jackson writes. */
    private static Object toSocket(JsonElement json) {
        return TO_SOCKET.fromJson(json, Object.class);
    }

    private static JsonObject place(double[] point, String address) {
        JsonObject location = new JsonObject();
        location.addProperty("type", "Point");
        JsonArray coordinates = new JsonArray();
        coordinates.add(point[0]);
        coordinates.add(point[1]);
        location.add("coordinates", coordinates);
        JsonObject formatted = new JsonObject();
        formatted.addProperty("formattedAddress",
                address != null ? address : String.format(Locale.US, "%.5f, %.5f", point[0], point[1]));
        JsonObject place = new JsonObject();
        place.add("location", location);
        place.add("address", formatted);
        return place;
    }

    /** [latitude, longitude] from a JSON array, or null when it isn't one. */
    private static double[] point(JsonElement json) {
        if (json == null || !json.isJsonArray() || json.getAsJsonArray().size() != 2) {
            return null;
        }
        try {
            double lat = json.getAsJsonArray().get(0).getAsDouble();
            double lng = json.getAsJsonArray().get(1).getAsDouble();
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[] {lat, lng} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The JSON object a socket event carries as a string; anything else counts as empty. */
    static JsonObject object(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String string(JsonObject json, String name, String otherwise) {
        JsonElement value = json.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : otherwise;
    }

    /** An amount of money rounded to the cent. */
    static double money(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    static String id() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    /** Haversine distance in kilometres. */
    static double distanceKm(double[] a, double[] b) {
        return RoutingStubServer.haversine(a, b) / 1000;
    }
}
