/*
 * Holder of one vehicle category filled from JSON; each SerializedName matches its field name, so
 * renaming a field keeps the JSON key.
 */
package com.quavilia.cabtifydriver.model;

import com.google.gson.annotations.SerializedName;

/**
 * A vehicle category from api/vehicleCategories.
 */
public class CabModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("engineCC")
    private String engineCC;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEngineCC() {
        return engineCC;
    }
}
