/*
 * Stands in for the backend's daily settlements: the commission a driver owes on the rides paid
 * in cash (the driver kept the whole fare), settled by day (UTC).
 * GET api/dailySattlements/getDriverTodaysSattlement: the days not yet settled that have commission
 * due, oldest first, and the payments of those days' rides;
 * GET api/dailySattlements/clearDailySattlementUsingWallet: pays all of it from the wallet (a 400
 * when the wallet holds less);
 * GET api/dailySattlements/sendClearSattlementRequestByDriver: tells the company that the driver
 * pays it by mobile money (the company confirms the payment later).
 */
package com.quavilia.cabtifydriver.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class Settlements {

    /** The rides whose days were settled. */
    private final Set<String> cleared = new HashSet<>();

    private final StubServer server;

    Settlements(StubServer server) {
        this.server = server;
        server.http.get("/api/dailySattlements/getDriverTodaysSattlement",
                request -> Http.Reply.ok(dues(server.tokens.driver(request).id)));
        server.http.get("/api/dailySattlements/clearDailySattlementUsingWallet",
                request -> clearFromWallet(server.tokens.driver(request).id));
        server.http.get("/api/dailySattlements/sendClearSattlementRequestByDriver",
                request -> payByMobileMoney(server.tokens.driver(request).id));
    }

    /** The driver's completed rides not yet settled, by day, oldest first: only days with commission due. */
    private Map<String, List<JsonObject>> unsettled(String driver) {
        Map<String, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject ride : server.rides.finished) {
            if (ride.get("driver").getAsString().equals(driver) && ride.get("status").getAsString().equals("completed")
                    && !cleared.contains(ride.get("id").getAsString())) {
                days.computeIfAbsent(ride.get("finishedAt").getAsString().substring(0, 10), day -> new ArrayList<>()).add(ride);
            }
        }
        days.values().removeIf(rides -> due(rides) == 0);
        return days;
    }

    /** The commission on the cash rides. */
    private static double due(List<JsonObject> rides) {
        double due = 0;
        for (JsonObject ride : rides) {
            JsonObject payment = ride.getAsJsonObject("paymentDetails");
            if (payment.get("paymentMethod").getAsString().equals("Cash")) {
                due += payment.get("commission").getAsDouble();
            }
        }
        return Dispatch.money(due);
    }

    /** As the app's model.Dues.UnClearDuesModel reads it. */
    private JsonObject dues(String driver) {
        JsonArray settlements = new JsonArray();
        JsonArray payments = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> day : unsettled(driver).entrySet()) {
            JsonObject settlement = new JsonObject();
            settlement.addProperty("date", day.getKey());
            settlement.addProperty("currency", Dispatch.CURRENCY);
            settlement.addProperty("totalCommissionDue", due(day.getValue()));
            settlement.addProperty("status", "unclear");
            settlements.add(settlement);
            for (JsonObject ride : day.getValue()) {
                JsonObject paid = ride.getAsJsonObject("paymentDetails");
                boolean cash = paid.get("paymentMethod").getAsString().equals("Cash");
                JsonObject payment = new JsonObject();
                payment.addProperty("ride", ride.get("id").getAsString());
                payment.addProperty("date", ride.get("finishedAt").getAsString().substring(0, 16).replace('T', ' '));
                payment.addProperty("currency", Dispatch.CURRENCY);
                payment.addProperty("earning", paid.get("driverEarnings").getAsDouble());
                payment.addProperty("cashCollected", cash ? paid.get("totalFare").getAsDouble() : 0);
                payment.addProperty("walletPayment", cash ? 0 : paid.get("totalFare").getAsDouble());
                payment.addProperty("commission", paid.get("commission").getAsDouble());
                payments.add(payment);
            }
        }
        JsonObject dues = new JsonObject();
        dues.add("unclearSattlements", settlements);
        dues.add("unclearSattlementsPaymentsList", payments);
        return dues;
    }

    /** All the dues, or a 400 when there are none. */
    private double total(Map<String, List<JsonObject>> days) throws Http.Error {
        double total = 0;
        for (List<JsonObject> rides : days.values()) {
            total += due(rides);
        }
        if (total == 0) {
            throw new Http.Error(400, "You have no dues to clear");
        }
        return Dispatch.money(total);
    }

    private Http.Reply clearFromWallet(String driver) throws Http.Error {
        Map<String, List<JsonObject>> days = unsettled(driver);
        double total = total(days);
        double balance = server.wallets.balance(driver);
        if (balance < total) {
            throw new Http.Error(400, String.format("Your wallet balance (%s %.2f) is less than your dues (%s %.2f)",
                    Dispatch.CURRENCY, balance, Dispatch.CURRENCY, total));
        }
        JsonObject transaction = server.wallets.add(driver, total, "debit", "Wallet", "completed",
                "Daily settlement of " + String.join(", ", days.keySet()));
        days.values().forEach(rides -> rides.forEach(ride -> cleared.add(ride.get("id").getAsString())));
        return Http.Reply.ok(transaction);
    }

    private Http.Reply payByMobileMoney(String driver) throws Http.Error {
        double total = total(unsettled(driver));
        JsonObject request = new JsonObject();
        request.addProperty("id", Dispatch.id());
        request.addProperty("driver", driver);
        request.addProperty("amount", total);
        request.addProperty("currency", Dispatch.CURRENCY);
        request.addProperty("status", "pending");
        request.addProperty("createdAt", Dispatch.TIME.format(Instant.now()));
        System.out.println("[stub] driver " + driver + " pays " + Dispatch.CURRENCY + " " + total + " of dues by mobile money");
        return Http.Reply.ok(request);
    }
}
