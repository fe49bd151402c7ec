/*
 * Holder of one required document type filled from JSON; both flags default to false when missing,
 * meaning no back image and no expiry date are asked for.
 */
package com.quavilia.cabtifydriver.model;

import com.google.gson.annotations.SerializedName;

/**
 * A document type the driver must submit, from api/requiredDocuments.
 */
public class RequiredDocumentModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("hasBackSide")
    private boolean hasBackSide;

    @SerializedName("hasExpiry")
    private boolean hasExpiry;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * These is-prefixed getters read the same flags that DocumentType exposes as getHasBackSide
     * and getHasExpiry.
     */
    public boolean isHasBackSide() {
        return hasBackSide;
    }

    public boolean isHasExpiry() {
        return hasExpiry;
    }
}
