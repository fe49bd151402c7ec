/*
 * Stands in for Google Maps' CameraUpdate (play-services-maps): a move of the camera, made by
 * {@link CameraUpdateFactory}; a null target or a NaN zoom keeps the current one.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition from) {
        return CameraPosition.fromLatLngZoom(target != null ? target : from.target,
                Float.isNaN(zoom) ? from.zoom : zoom);
    }
}
