package com.quavilia.cabtifydriver.model.ActiveRideDetail;

/**
 * The passenger of the driver's active ride: the one of the ride request it was accepted from.
 */
public class Passenger extends com.quavilia.cabtifydriver.model.RideRequest.Passenger {
}
