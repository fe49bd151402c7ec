package com.quavilia.cabtifydriver.model.RideRequest;

import java.io.Serializable;

/**
 * A new-ride-request event: the request and how many seconds the driver has to answer it. It
 * travels to the route screen as an Intent extra, so it and every nested class are Serializable.
 */
public class Root implements Serializable {

    private RideRequest rideRequest;
    private int requestTimeout;

    public RideRequest getRideRequest() {
        return rideRequest;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }
}
