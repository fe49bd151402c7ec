package com.quavilia.cabtifydriver.model.DocumnetModel;

/**
 * A document's type: its name and whether it has a back side and an expiry date.
 */
public class DocumentType {
    private String name;
    private boolean hasBackSide;
    private boolean hasExpiry;

    public String getName() {
        return name;
    }

    public boolean getHasBackSide() {
        return hasBackSide;
    }

    public boolean getHasExpiry() {
        return hasExpiry;
    }
}
