/*
 * Holder filled from JSON and read only through getters. With no SerializedName annotations, field
 * names must match the JSON keys exactly.
 */
package com.quavilia.cabtifydriver.model.DocumnetModel;

/**
 * One of the driver's documents (api/documents/driver/v2/{id}): its type, images, expiry and
 * review status.
 */
public class DocumentListModel {
    private DocumentType documentType;
    private String frontSideUrl;
    private String backSideUrl;
    private String expirationDate;
    private String status;

    public DocumentType getDocumentType() {
        return documentType;
    }

    public String getFrontSideUrl() {
        return frontSideUrl;
    }

    /**
     * backSideUrl pairs with documentType's hasBackSide, and expirationDate with its hasExpiry.
     */
    public String getBackSideUrl() {
        return backSideUrl;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getStatus() {
        return status;
    }
}
