/*
 * Stands in for the backend's driver documents: GET api/documents/driver/v2/{id}, the documents
 * the driver submitted at registration (Registration), each with its type, and its expiry
 * date as an instant in UTC.
 */
package com.quavilia.cabtifydriver.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;

public final class Documents {

    Documents(StubServer server) {
        server.http.get("/api/documents/driver/v2/{key}", request -> {
            Drivers.Driver driver = server.tokens.driver(request);
            if (!driver.id.equals(request.param("key"))) {
                throw new Http.Error(403, "You can only see your own documents");
            }
            JsonArray list = new JsonArray();
            for (Registration.Document document : driver.documents) {
                JsonObject json = Http.GSON.toJsonTree(document).getAsJsonObject();
                json.addProperty("driver", driver.id);
                for (Registration.DocumentType type : server.registration.documentTypes) {
                    if (type.id.equals(document.documentType)) {
                        json.add("documentType", Http.GSON.toJsonTree(type));
                    }
                }
                json.addProperty("expirationDate", utc(document.expirationDate));
                json.addProperty("status", driver.registrationCompleted ? "approved" : "pending");
                list.add(json);
            }
            return Http.Reply.ok(list);
        });
    }

    /** An ISO date-time with its offset, as the same instant in UTC; else as it is. */
    private static String utc(String date) {
        try {
            return date == null ? null : Dispatch.TIME.format(OffsetDateTime.parse(date));
        } catch (DateTimeParseException e) {
            return date;
        }
    }
}
