/*
 * Stands in for the backend's driver registration, the three steps a new driver takes after
 * sign-in: personal details (api/drivers/submit-personal-details), the vehicle
 * (api/vehicleCategories, api/drivers/submit-vehicle-details) and the documents
 * (api/requiredDocuments, api/drivers/submit-all-documents). Each step is stored on the driver and
 * sets its flag, which the next sign-in returns.
 */
package com.quavilia.cabtifydriver.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class Registration {

    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** A vehicle category, as the app's model.CabModel reads it. */
    public static final class Category {
        public final String id;
        public final String name;
        public final int engineCC;
        public final int seatingSpace;

        Category(String id, String name, int engineCC, int seatingSpace) {
            this.id = id;
            this.name = name;
            this.engineCC = engineCC;
            this.seatingSpace = seatingSpace;
        }
    }

    /** A document type every driver submits, as the app's model.RequiredDocumentModel reads it. */
    public static final class DocumentType {
        public final String id;
        public final String name;
        public final boolean hasBackSide;
        public final boolean hasExpiry;

        DocumentType(String id, String name, boolean hasBackSide, boolean hasExpiry) {
            this.id = id;
            this.name = name;
            this.hasBackSide = hasBackSide;
            this.hasExpiry = hasExpiry;
        }
    }

    /** A driver's vehicle as submitted; category is a category id. */
    public static final class Vehicle {
        public String plateNumber;
        public String make;
        public String model;
        public String year;
        public String category;
        public String color;
        public String engineCC;
    }

    /** One submitted document: its type id, its images (a back side where sent), its expiry. */
    public static final class Document {
        public String documentType;
        public String frontSideUrl;
        public String backSideUrl;
        public String expirationDate;
    }

    public final List<Category> categories = List.of(
            new Category("category-mini", "Mini", 800, 4),
            new Category("category-go", "Go", 1000, 4),
            new Category("category-comfort", "Comfort", 1500, 4),
            new Category("category-xl", "XL", 2400, 6));

    /** In the order the app's documents screen fills its four slots. */
    public final List<DocumentType> documentTypes = List.of(
            new DocumentType("document-license", "Driving License", true, true),
            new DocumentType("document-insurance", "Insurance", false, true),
            new DocumentType("document-inspection", "Vehicle Inspection", false, true),
            new DocumentType("document-background", "Background Check", false, false));

    Registration(StubServer server) {
        Tokens tokens = server.tokens;
        server.http.post("/api/drivers/submit-personal-details",
                request -> personalDetails(tokens.driver(request), request.json()));
        server.http.get("/api/vehicleCategories", request -> {
            tokens.driver(request);
            return Http.Reply.ok(categories);
        });
        server.http.post("/api/drivers/submit-vehicle-details",
                request -> vehicle(tokens.driver(request), request.json()));
        server.http.get("/api/requiredDocuments", request -> {
            tokens.driver(request);
            return Http.Reply.ok(documentTypes);
        });
        server.http.post("/api/drivers/submit-all-documents",
                request -> documents(tokens.driver(request), request.json()));
    }

    private Http.Reply personalDetails(Drivers.Driver driver, JsonObject body) throws Http.Error {
        String firstName = required(body, "firstName");
        String lastName = required(body, "lastName");
        String email = required(body, "email");
        if (!EMAIL.matcher(email).matches()) {
            throw new Http.Error(400, "\"email\" must be a valid email");
        }
        if (!required(body, "phone").equals(driver.phone)) {
            throw new Http.Error(400, "\"phone\" must be the signed-in driver's phone");
        }
        String address = required(body, "address");
        String cardNumber = required(body, "identityCardNumber");
        String cardExpiry = required(body, "identityCardExpiry");
        String licenseNumber = required(body, "drivingLicenseNumber");
        String licenseExpiry = required(body, "drivingLicenseExpiry");

        driver.firstName = firstName;
        driver.lastName = lastName;
        driver.email = email;
        driver.address = address;
        driver.identityCardNumber = cardNumber;
        driver.identityCardExpiry = cardExpiry;
        driver.drivingLicenseNumber = licenseNumber;
        driver.drivingLicenseExpiry = licenseExpiry;
        driver.profileImageUrl = optional(body, "profileImageUrl");
        driver.personalDetailsSubmitted = true;
        return Http.Reply.ok(driver.toJson());
    }

    private Http.Reply vehicle(Drivers.Driver driver, JsonObject body) throws Http.Error {
        Vehicle vehicle = new Vehicle();
        vehicle.plateNumber = required(body, "plateNumber");
        vehicle.make = required(body, "make");
        vehicle.model = required(body, "model");
        vehicle.year = required(body, "year");
        vehicle.category = required(body, "category");
        vehicle.color = required(body, "color");
        vehicle.engineCC = required(body, "engineCC");
        if (categories.stream().noneMatch(category -> category.id.equals(vehicle.category))) {
            throw new Http.Error(400, "Unknown vehicle category");
        }
        driver.vehicle = vehicle;
        driver.vehicleDetailsSubmitted = true;
        return message("Vehicle details submitted successfully");
    }

    /** Every document type once, each with its front side, and its expiry date where it has one. */
    private Http.Reply documents(Drivers.Driver driver, JsonObject body) throws Http.Error {
        JsonElement data = body.get("documentsData");
        if (data == null || !data.isJsonArray()) {
            throw new Http.Error(400, "\"documentsData\" is required");
        }
        List<Document> documents = new ArrayList<>();
        for (DocumentType type : documentTypes) {
            JsonObject sent = find((JsonArray) data, type.id);
            if (sent == null) {
                throw new Http.Error(400, type.name + " is required");
            }
            String forDriver = optional(sent, "driver");
            if (forDriver != null && !forDriver.equals(driver.id)) {
                throw new Http.Error(403, "Documents can only be submitted for yourself");
            }
            Document document = new Document();
            document.documentType = type.id;
            document.frontSideUrl = optional(sent, "frontSideUrl");
            document.backSideUrl = optional(sent, "backSideUrl");
            document.expirationDate = optional(sent, "expirationDate");
            if (document.frontSideUrl == null) {
                throw new Http.Error(400, type.name + ": the front side image is required");
            }
            if (type.hasExpiry && document.expirationDate == null) {
                throw new Http.Error(400, type.name + ": the expiry date is required");
            }
            documents.add(document);
        }
        driver.documents = documents;
        driver.documentsSubmitted = true;
        return message("Documents submitted successfully");
    }

    private static JsonObject find(JsonArray documents, String typeId) {
        for (JsonElement element : documents) {
            if (element.isJsonObject() && typeId.equals(optional(element.getAsJsonObject(), "documentType"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A non-blank string member; else a 400. */
    private static String required(JsonObject body, String name) throws Http.Error {
        String value = optional(body, name);
        if (value == null) {
            throw new Http.Error(400, "\"" + name + "\" is required");
        }
        return value;
    }

    /** A non-blank string (or number) member, or null. */
    private static String optional(JsonObject body, String name) {
        String value = Dispatch.string(body, name, null);
        return value == null || value.trim().isEmpty() ? null : value;
    }

    private static Http.Reply message(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        return Http.Reply.ok(reply);
    }
}
