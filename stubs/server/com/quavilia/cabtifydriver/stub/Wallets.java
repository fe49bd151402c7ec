/*
 * Stands in for the backend's driver wallets: GET api/wallets/driver (the balance),
 * GET api/wallets/transactions/driver (newest first) and GET api/wallets/sendWalletAmountWithdrawRequest
 * (asks the company to pay the balance out; the balance stays until it does). A ride paid by
 * Wallet credits the driver's earnings from it (the fare less the commission); daily settlements
 * paid from the wallet debit it (Settlements).
 */
package com.quavilia.cabtifydriver.stub;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Wallets {

    /** Each driver's transactions, oldest first: each holds the balance after it in wallet.amount. */
    private final Map<String, List<JsonObject>> transactions = new HashMap<>();
    private final Map<String, Double> balances = new HashMap<>();
    /** The Wallet rides whose earnings were credited. */
    private final Set<String> credited = new HashSet<>();
    /** The withdraw requests: {id, driver, amount, currency, status, createdAt}. */
    private final List<JsonObject> withdrawals = new ArrayList<>();

    private final StubServer server;

    Wallets(StubServer server) {
        this.server = server;
        server.http.get("/api/wallets/driver", request -> {
            String driver = server.tokens.driver(request).id;
            JsonObject wallet = wallet(balance(driver));
            wallet.addProperty("driver", driver);
            return Http.Reply.ok(wallet);
        });
        server.http.get("/api/wallets/transactions/driver", request -> {
            String driver = server.tokens.driver(request).id;
            balance(driver);
            List<JsonObject> list = new ArrayList<>(transactions.getOrDefault(driver, new ArrayList<>()));
            Collections.reverse(list);
            return Http.Reply.ok(list);
        });
        server.http.get("/api/wallets/sendWalletAmountWithdrawRequest",
                request -> withdraw(server.tokens.driver(request).id));
    }

    /** The driver's balance, once the earnings of their Wallet rides are credited. */
    double balance(String driver) {
        for (JsonObject ride : server.rides.finished) {
            JsonObject payment = ride.getAsJsonObject("paymentDetails");
            if (ride.get("driver").getAsString().equals(driver) && ride.get("status").getAsString().equals("completed")
                    && payment.get("paymentMethod").getAsString().equals("Wallet") && credited.add(ride.get("id").getAsString())) {
                add(driver, payment.get("driverEarnings").getAsDouble(), "credit", "Wallet", "completed",
                        "Earnings of ride " + ride.get("id").getAsString());
            }
        }
        return balances.getOrDefault(driver, 0.0);
    }

    /** Adds a transaction; a completed one moves the balance (a debit's amount is taken off). */
    JsonObject add(String driver, double amount, String type, String method, String status, String description) {
        double balance = balances.getOrDefault(driver, 0.0);
        if (status.equals("completed")) {
            balance = Dispatch.money(type.equals("credit") ? balance + amount : balance - amount);
            balances.put(driver, balance);
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", Dispatch.id());
        transaction.addProperty("driver", driver);
        transaction.addProperty("amount", amount);
        transaction.addProperty("currency", Dispatch.CURRENCY);
        transaction.addProperty("type", type);
        transaction.addProperty("paymentMethod", method);
        transaction.addProperty("status", status);
        transaction.addProperty("description", description);
        transaction.add("wallet", wallet(balance));
        transaction.addProperty("createdAt", Dispatch.TIME.format(Instant.now()));
        transactions.computeIfAbsent(driver, id -> new ArrayList<>()).add(transaction);
        return transaction;
    }

    /** A request to pay out the whole balance; refused when it is empty or one is pending. */
    private Http.Reply withdraw(String driver) throws Http.Error {
        double balance = balance(driver);
        if (balance <= 0) {
            throw new Http.Error(400, "Your wallet is empty");
        }
        for (JsonObject request : withdrawals) {
            if (request.get("driver").getAsString().equals(driver) && request.get("status").getAsString().equals("pending")) {
                throw new Http.Error(409, "You already have a withdraw request pending");
            }
        }
        JsonObject request = add(driver, balance, "debit", "Withdraw", "pending", "Withdraw request");
        withdrawals.add(request);
        System.out.println("[stub] driver " + driver + " asks to withdraw " + Dispatch.CURRENCY + " " + balance);
        return Http.Reply.ok(request);
    }

    /** The driver's withdraw requests (for tests). */
    public List<JsonObject> withdrawals(String driver) {
        synchronized (server.lock) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject request : withdrawals) {
                if (request.get("driver").getAsString().equals(driver)) {
                    list.add(request);
                }
            }
            return list;
        }
    }

    private static JsonObject wallet(double amount) {
        JsonObject wallet = new JsonObject();
        wallet.addProperty("amount", amount);
        wallet.addProperty("currency", Dispatch.CURRENCY);
        return wallet;
    }
}
