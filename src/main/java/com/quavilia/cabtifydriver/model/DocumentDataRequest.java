/*
 * Describes one driver document: its driver, document type, expiry date and URLs for the front and
 * back images, each held as a string under a matching JSON key.
 */
package com.quavilia.cabtifydriver.model;

import com.google.gson.annotations.SerializedName;

public class DocumentDataRequest {

    @SerializedName("driver")
    private String driver;

    @SerializedName("documentType")
    private String documentType;

    /**
     * The getter and setter named for a driver id read and write the field serialized as driver.
     */
    public String getDriverId() {
        return driver;
    }

    public void setDriverId(String driverId) {
        this.driver = driverId;
    }

    /**
     * The document id accessors read and write the field serialized as documentType.
     */
    public String getDocumentId() {
        return documentType;
    }

    public void setDocumentId(String documentId) {
        this.documentType = documentId;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getFrontSideUrl() {
        return frontSideUrl;
    }

    public void setFrontSideUrl(String frontSideUrl) {
        this.frontSideUrl = frontSideUrl;
    }

    public String getBackSideUrl() {
        return backSideUrl;
    }

    public void setBackSideUrl(String backSideUrl) {
        this.backSideUrl = backSideUrl;
    }

    /**
     * These fields are declared after the accessors, but that placement does not change their key
     * names.
     */
    @SerializedName("expirationDate")
    private String expirationDate;

    @SerializedName("frontSideUrl")
    private String frontSideUrl;

    @SerializedName("backSideUrl")
    private String backSideUrl;
}
