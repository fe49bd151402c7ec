package com.quavilia.cabtifydriver.Interface;

/**
 * Both points are passed together, each as latitude then longitude.
 */
public interface pickUpAndDropOffCoordinate {
    void pickUPCoordinateFun(double pickUPlatitude, double pickUPlongitude,
                             double dropOFFlatitude, double dropOFFlongitude);
}
