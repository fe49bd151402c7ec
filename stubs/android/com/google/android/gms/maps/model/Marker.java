/*
 * Stands in for Google Maps' Marker (play-services-maps): a marker on the stand-in map, which it
 * leaves on {@link #remove}.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> map;
    private LatLng position;
    private String title;

    /** Made by GoogleMap.addMarker, with the map's list of markers. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Nothing is drawn here, so there is no info window to show. */
    public void showInfoWindow() {
    }

    public void remove() {
        map.remove(this);
    }
}
