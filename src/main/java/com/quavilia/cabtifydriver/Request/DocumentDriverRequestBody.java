/*
 * Gson request body describing a driver document: two boolean flags, a status, name, type, two
 * timestamps and an id. Each field is written under the JSON key in its @SerializedName
 * annotation. All values are fixed by the single constructor, and the class exposes no accessors.
 */
package com.quavilia.cabtifydriver.Request;

import com.google.gson.annotations.SerializedName;

public class DocumentDriverRequestBody {

    @SerializedName("hasExpiry")
    private boolean hasExpiry;

    @SerializedName("hasBackSide")
    private boolean hasBackSide;

    @SerializedName("status")
    private String status;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("id")
    private String id;

    // Constructor to initialize the object
    public DocumentDriverRequestBody(boolean hasExpiry, boolean hasBackSide, String status,
                                     String name, String type, String createdAt,
                                     String updatedAt, String id) {
        this.hasExpiry = hasExpiry;
        this.hasBackSide = hasBackSide;
        this.status = status;
        this.name = name;
        this.type = type;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.id = id;
    }

}
