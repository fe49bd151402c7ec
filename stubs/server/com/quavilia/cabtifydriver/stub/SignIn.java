/*
 * Stands in for the backend's driver sign-in: api/drivers/send-otp, resend-otp and verify-otp, and
 * api/drivers/refresh-tokens. Where the backend sends the OTP by SMS, this prints it to the console.
 */
package com.quavilia.cabtifydriver.stub;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class SignIn {

    static final Duration OTP_LIFETIME = Duration.ofMinutes(5);
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{7,15}");

    private static final class Otp {
        final String code;
        final Instant expires;

        Otp(String code, Instant expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Drivers drivers;
    private final Tokens tokens;

    SignIn(StubServer server) {
        drivers = server.drivers;
        tokens = server.tokens;
        server.http.post("/api/drivers/send-otp", request -> sendOtp(phone(request)));
        server.http.post("/api/drivers/resend-otp", request -> sendOtp(phone(request)));
        server.http.post("/api/drivers/verify-otp", this::verifyOtp);
        server.http.post("/api/drivers/refresh-tokens",
                request -> Http.Reply.ok(tokens.refresh(request.form("refreshToken"))));
    }

    /** The OTP last sent to the phone, as its SMS would carry it (for tests). */
    public String otp(String phone) {
        Otp otp = otps.get(phone);
        return otp == null ? null : otp.code;
    }

    private static String phone(Http.Request request) throws Http.Error {
        String phone = request.jsonString("phone");
        if (phone == null || phone.trim().isEmpty()) {
            throw new Http.Error(400, "\"phone\" is required");
        }
        if (!PHONE.matcher(phone).matches()) {
            throw new Http.Error(400, "\"phone\" must be a valid phone number");
        }
        return phone;
    }

    /** A fresh OTP for the phone; the one sent before no longer works. */
    private Http.Reply sendOtp(String phone) {
        Otp old = otps.get(phone);
        String code;
        do {
            code = String.format("%06d", random.nextInt(1_000_000));
        } while (old != null && old.code.equals(code));
        otps.put(phone, new Otp(code, Instant.now().plus(OTP_LIFETIME)));
        System.out.println("[stub] SMS to " + phone + ": your Cabtify OTP is " + code);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "OTP sent successfully");
        return Http.Reply.ok(reply);
    }

    /** Signs the driver in (a new phone registers a new driver) and issues their tokens. */
    private Http.Reply verifyOtp(Http.Request request) throws Http.Error {
        String phone = phone(request);
        String code = request.jsonString("otp");
        Otp otp = otps.get(phone);
        if (otp == null || !otp.code.equals(code)) {
            throw new Http.Error(400, "Invalid OTP");
        }
        if (!otp.expires.isAfter(Instant.now())) {
            throw new Http.Error(400, "OTP expired, please request a new one");
        }
        otps.remove(phone);
        Drivers.Driver driver = drivers.byPhone(phone);
        boolean newRegister = driver == null;
        if (newRegister) {
            driver = drivers.create(phone);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("newRegister", newRegister);
        reply.add("driver", driver.toJson());
        reply.add("tokens", tokens.issue(driver));
        return Http.Reply.ok(reply);
    }
}
