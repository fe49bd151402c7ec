package com.quavilia.cabtifydriver.model.PickUp;

/**
 * A GeoJSON-style point sent with a ride action: type "Point", coordinates [latitude, longitude].
 */
public class Location {

    private String type;
    private double[] coordinates;

    public Location(String type, double[] coordinates) {
        this.type = type;
        this.coordinates = coordinates;
    }
}
