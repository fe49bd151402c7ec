package com.quavilia.cabtifydriver.model;

/**
 * The driver's position as update-driver-location sends it: coordinates hold latitude at index 0
 * and longitude at index 1.
 */
public class DriverCoordinates {
    private String driverId;
    private double[] coordinates;

    public DriverCoordinates(String driverId, double[] coordinates) {
        this.driverId = driverId;
        this.coordinates = coordinates;
    }
}
