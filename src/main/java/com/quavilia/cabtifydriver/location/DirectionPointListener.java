/*
 * Callback that receives a route path as PolylineOptions through onPath.
 */
package com.quavilia.cabtifydriver.location;

import com.google.android.gms.maps.model.PolylineOptions;

public interface DirectionPointListener {
   void onPath(PolylineOptions polyLine);
}
