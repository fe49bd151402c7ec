/*
 * Holds the vehicle form as a JSON object, one key per SerializedName. Instances are write-only:
 * the constructor fills them once and Gson reads the fields.
 */
package com.quavilia.cabtifydriver.Request;

import com.google.gson.annotations.SerializedName;

/**
 * The vehicle details form as api/drivers/submit-vehicle-details takes it; category is the id of
 * a vehicle category.
 */
public class SubmitVehicleDetailRequestBoy {

    @SerializedName("plateNumber")
    private String plateNumber;

    @SerializedName("make")
    private String make;

    @SerializedName("model")
    private String model;

    @SerializedName("year")
    private String year;

    @SerializedName("category")
    private String category;

    @SerializedName("color")
    private String color;

    @SerializedName("engineCC")
    private String engineCC;

    /**
     * All seven arguments are Strings, year and engineCC included, so they go out as JSON strings,
     * and a misordered call still compiles.
     */
    public SubmitVehicleDetailRequestBoy(String plateNumber, String make, String model, String year,
                                         String category, String color, String engineCC) {
        this.plateNumber = plateNumber;
        this.make = make;
        this.model = model;
        this.year = year;
        this.category = category;
        this.color = color;
        this.engineCC = engineCC;
    }
}
