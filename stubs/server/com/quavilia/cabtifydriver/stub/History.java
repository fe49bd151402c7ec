/*
 * Stands in for the backend's ride history, read from what Dispatch and Rides keep:
 * GET api/rides/driver (the driver's finished rides, newest first, as the app's model.RideHistory
 * reads them), GET api/rides/{id} ({ride}: one of the driver's rides in full, as
 * model.RideDetail.RootRideDetail reads it) and GET api/rideRequests/driver (every request offered
 * to the driver, newest first, with its status: pending, accepted, rejected or expired).
 */
package com.quavilia.cabtifydriver.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class History {

    History(StubServer server) {
        server.http.get("/api/rides/driver", request -> {
            String driver = server.tokens.driver(request).id;
            List<JsonObject> rides = new ArrayList<>();
            for (JsonObject ride : server.rides.finished) {
                if (ride.get("driver").getAsString().equals(driver)) {
                    rides.add(0, ride(server, ride));
                }
            }
            return Http.Reply.ok(rides);
        });
        server.http.get("/api/rides/{key}", request -> {
            String driver = server.tokens.driver(request).id;
            JsonObject ride = server.rides.ride(request.param("key"));
            if (ride == null || !ride.get("driver").getAsString().equals(driver)) {
                throw new Http.Error(404, "Ride not found");
            }
            JsonObject reply = new JsonObject();
            reply.add("ride", ride(server, ride));
            return Http.Reply.ok(reply);
        });
        server.http.get("/api/rideRequests/driver", request -> {
            String driver = server.tokens.driver(request).id;
            List<JsonObject> requests = new ArrayList<>();
            for (Dispatch.Offer offer : server.dispatch.offers.values()) {
                if (offer.driverId.equals(driver)) {
                    requests.add(0, offer.json);
                }
            }
            return Http.Reply.ok(requests);
        });
    }

    /**
     * The stored ride with its booking time; its steps from the acceptance on as rideActions, each
     * with its timestamp; the route's actual pickup and drop-off (where and when the passenger was
     * picked and the ride ended); the driver's earnings as fareWithoutCommission; the ratings; the vehicle.
     */
    private static JsonObject ride(StubServer server, JsonObject stored) {
        JsonObject ride = stored.deepCopy();
        ride.add("bookingTime", server.dispatch.offers.get(stored.get("id").getAsString()).json.get("bookingTime"));
        JsonArray actions = new JsonArray();
        actions.add(ride.remove("accepted"));
        if (ride.has("actions")) {
            actions.addAll(ride.remove("actions").getAsJsonArray());
        }
        JsonObject route = ride.getAsJsonObject("route");
        for (JsonElement each : actions) {
            JsonObject action = each.getAsJsonObject();
            action.add("timestamp", action.get("time"));
            String type = Dispatch.string(action, "type", "");
            if (type.equals("passengerPicked") || type.equals("rideEnded")) {
                String place = type.equals("passengerPicked") ? "pickup" : "dropoff";
                JsonObject stop = new JsonObject();
                stop.add("location", action.get("location"));
                // the stub has no geocoder: the requested place's address
                stop.add("address", ride.getAsJsonObject("rideRequest").getAsJsonObject(place).get("address"));
                stop.add("timestamp", action.get("time"));
                route.add(place, stop);
            }
        }
        ride.add("rideActions", actions);
        JsonObject payment = ride.getAsJsonObject("paymentDetails");
        if (payment.has("driverEarnings")) {
            route.getAsJsonObject("fareDetails").add("fareWithoutCommission", payment.get("driverEarnings"));
        }
        JsonObject ratings = new JsonObject();
        ratings.add("driverRating", ride.remove("driverRating"));
        ride.add("ratingDetails", ratings);
        Registration.Vehicle vehicle = server.drivers.get(stored.get("driver").getAsString()).vehicle;
        if (vehicle != null) {
            JsonObject car = new JsonObject();
            car.addProperty("make", vehicle.make);
            car.addProperty("model", vehicle.model);
            car.addProperty("year", vehicle.year);
            car.addProperty("color", vehicle.color);
            ride.add("vehicle", car);
        }
        return ride;
    }
}
