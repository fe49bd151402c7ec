/*
 * Turns a directions JSON response into lists of coordinate maps, one list per parsed route. parse
 * walks routes, then legs, then steps, and decodes each step's encoded polyline through
 * decodePoly. Every point is appended to the current route's list as a map with lat and lng string
 * values, so all legs of a route form one continuous sequence. The class keeps no state between
 * calls.
 */
package com.quavilia.cabtifydriver.location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionHelper {

    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {

        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes;
        JSONArray jLegs;
        JSONArray jSteps;

        try {
            jRoutes = jObject.getJSONArray("routes");

            int l = 0;
            while (l < jRoutes.length()) {
                jLegs = ((JSONObject) jRoutes.get(l)).getJSONArray("legs");
                List<HashMap<String, String>> path = new ArrayList<>();

                for (int j = 0; j < jLegs.length(); j++) {
                    jSteps = ((JSONObject) jLegs.get(j)).getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = (String)((JSONObject)((JSONObject)jSteps.get(k)).get("polyline")).get("points");
                        List<LatLng> list = decodePoly(polyline);
                        for (int y = 0; y < list.size(); y++) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("lat", Double.toString(list.get(y).latitude));
                            map.put("lng", Double.toString(list.get(y).longitude));
                            path.add(map);
                        }
                    }
                }
                routes.add(path);
                ++l;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }

        return routes;
    }

    // Decodes an encoded polyline string into a list of coordinates.
    private List<LatLng> decodePoly(String str) {
        List<LatLng> poly = new ArrayList<>();
        int len = str.length();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < len) {
            int bytes;
            int shift = 0;
            int n = 0;
            do {
                // After subtracting 63, each character holds five data bits plus a continuation
                // flag. A chunk of 32 or more means another chunk follows, and chunks are joined
                // least significant first.
                bytes = str.charAt(index++) - 63;
                n |= (bytes & 0x1F) << shift;
                shift += 5;
            } while (bytes >= 32);
            // Zigzag sign: an odd n gives a negative delta, so n = 3 yields ~1 = -2, while n = 4
            // yields 2. The delta is added to the running total because points are stored as
            // differences.
            lat += (n & 1) != 0 ? ~(n >> 1) : n >> 1;
            shift = 0;
            n = 0;
            do {
                bytes = str.charAt(index++) - 63;
                n |= (bytes & 0x1F) << shift;
                shift += 5;
            } while (bytes >= 32);
            lng += (n & 1) != 0 ? ~(n >> 1) : n >> 1;
            // Values are in units of 1e-5 degrees, so an accumulated lat of 3850000 becomes 38.5.
            poly.add(new LatLng(lat / 100000.0, lng / 100000.0));
        }
        return poly;
    }
}
