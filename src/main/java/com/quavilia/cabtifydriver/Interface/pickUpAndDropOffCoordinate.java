/*
 * Callback carrying a trip's pickup and drop-off points as latitude and longitude pairs.
 */
package com.quavilia.cabtifydriver.Interface;

public interface pickUpAndDropOffCoordinate {
    void onPickUpAndDropOff(double pickUpLatitude, double pickUpLongitude,
                            double dropOffLatitude, double dropOffLongitude);
}
