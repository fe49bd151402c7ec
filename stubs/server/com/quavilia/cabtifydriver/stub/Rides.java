package com.quavilia.cabtifydriver.stub;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the backend's rides: the ride each driver is carrying now
 * (api/rides/getDriverCurrentRide).
 */
public final class Rides {

    /** The active ride of each driver who has one, as the app's CurrentRideRoot reads it. */
    final Map<String, JsonObject> current = new HashMap<>();

    Rides(StubServer server) {
        server.http.get("/api/rides/getDriverCurrentRide", request -> {
            JsonObject ride = current.get(server.tokens.driver(request).id);
            if (ride == null) {
                throw new Http.Error(404, "No active ride found");
            }
            return Http.Reply.ok(ride);
        });
    }
}
