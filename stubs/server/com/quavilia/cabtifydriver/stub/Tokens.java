/*
 * Stands in for the backend's sign-in tokens: access tokens that the app sends as
 * "Authorization: Bearer ...", and refresh tokens that get a new access token from api/drivers/refresh-tokens.
 */
package com.quavilia.cabtifydriver.stub;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class Tokens {

    static final Duration ACCESS_LIFETIME = Duration.ofMinutes(30);
    static final Duration REFRESH_LIFETIME = Duration.ofDays(30);

    private static final class Issued {
        final String driverId;
        Instant expires;

        Issued(String driverId, Instant expires) {
            this.driverId = driverId;
            this.expires = expires;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Drivers drivers;
    private final Map<String, Issued> access = new HashMap<>();
    private final Map<String, Issued> refresh = new HashMap<>();

    Tokens(Drivers drivers) {
        this.drivers = drivers;
    }

    /** A new access and refresh token for the driver: {access: {token, expires}, refresh: {...}}. */
    JsonObject issue(Drivers.Driver driver) {
        JsonObject tokens = new JsonObject();
        tokens.add("access", newToken(access, driver.id, ACCESS_LIFETIME));
        tokens.add("refresh", newToken(refresh, driver.id, REFRESH_LIFETIME));
        return tokens;
    }

    /**
     * A new access token {token, expires} for a valid refresh token. A bad one is a 403, not a
     * 401: the app's TokenInterceptor would answer a 401 here by refreshing again.
     */
    JsonObject refresh(String refreshToken) throws Http.Error {
        Issued issued = refreshToken == null ? null : refresh.get(refreshToken);
        if (issued == null || !issued.expires.isAfter(Instant.now())) {
            throw new Http.Error(403, "Invalid or expired refresh token");
        }
        return newToken(access, issued.driverId, ACCESS_LIFETIME);
    }

    /** The driver whose access token the request carries; unknown or expired is a 401. */
    Drivers.Driver driver(Http.Request request) throws Http.Error {
        String token = request.bearer();
        Issued issued = token == null ? null : access.get(token);
        if (issued == null) {
            throw new Http.Error(401, "Please authenticate");
        }
        if (!issued.expires.isAfter(Instant.now())) {
            throw new Http.Error(401, "Access token expired");
        }
        return drivers.get(issued.driverId);
    }

    /** Ends an access token's lifetime now, as if its time had passed (for tests). */
    public void expire(String accessToken) {
        access.get(accessToken).expires = Instant.now();
    }

    private JsonObject newToken(Map<String, Issued> store, String driverId, Duration lifetime) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        Issued issued = new Issued(driverId, Instant.now().plus(lifetime));
        store.put(token, issued);
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        json.addProperty("expires", issued.expires.toString());
        return json;
    }
}
