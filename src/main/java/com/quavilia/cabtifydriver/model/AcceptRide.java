/*
 * Holds the two strings that identify a ride acceptance, the request identifier and the driver,
 * both set by the constructor and replaceable through setters.
 */
package com.quavilia.cabtifydriver.model;

public class AcceptRide {
    private String requestIdentifier;
    private String driver;

    /**
     * No argument is checked, so null values are stored as given.
     */
    public AcceptRide(String requestIdentifier, String driver) {
        this.requestIdentifier = requestIdentifier;
        this.driver = driver;
    }

    public String getRequestIdentifier() {
        return requestIdentifier;
    }

    public void setRequestIdentifier(String requestIdentifier) {
        this.requestIdentifier = requestIdentifier;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }
}
