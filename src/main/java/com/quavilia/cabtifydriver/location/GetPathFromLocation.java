/*
 * Builds a query URL from the two coordinate pairs and the configured key, fetches and reads the
 * whole reply on the AsyncTask worker thread, parses it with DirectionHelper and turns the first
 * route's points into a drawable line. onPostExecute then runs on the main thread and passes only
 * a non-null result to the listener. The three fields are set once in the constructor and only
 * read afterwards. An AsyncTask runs only once, so each request needs a new instance.
 */
package com.quavilia.cabtifydriver.location;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quavilia.cabtifydriver.CabtifyApplication;
import com.quavilia.cabtifydriver.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

/**
 * Asks the directions server (the directions_url setting; a Google-Directions-style answer) for
 * the road from source to destination in the background, and hands its first route to the
 * listener on the main thread as a line. Nothing is handed on when the request fails.
 */
public class GetPathFromLocation extends AsyncTask<Void, Void, PolylineOptions> {

    private final LatLng source;
    private final LatLng destination;
    private final DirectionPointListener listener;

    public GetPathFromLocation(LatLng source, LatLng destination, DirectionPointListener listener) {
        this.source = source;
        this.destination = destination;
        this.listener = listener;
    }

    @Override
    protected PolylineOptions doInBackground(Void... nothing) {
        Context context = CabtifyApplication.getContext();
        // Each pair is latitude then longitude, joined by a comma, e.g.
        // origin=12.5,77.25&destination=12.6,77.3, and the key parameter comes last.
        String url = context.getString(R.string.directions_url)
                + "?origin=" + source.latitude + "," + source.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude
                + "&key=" + context.getString(R.string.google_maps_key);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // getResponseCode sends the request and may throw IOException, which the catch below
            // handles; any status other than 200 ends the task with null, so the listener is not
            // called.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.d("GetPathFromLocation", "directions: HTTP " + connection.getResponseCode());
                return null;
            }
            StringBuilder body = new StringBuilder();
            // Lines are joined without separators, which JSON parsing does not need;
            // try-with-resources closes the reader even when reading fails.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                for (String text; (text = in.readLine()) != null; ) {
                    body.append(text);
                }
            }
            // The result is a list of routes, each a list of points, and each point a map whose
            // "lat" and "lng" strings are parsed below.
            List<List<HashMap<String, String>>> routes = new DirectionHelper().parse(new JSONObject(body.toString()));
            // An empty route list yields null, so the listener hears nothing.
            if (routes.isEmpty()) {
                return null;
            }
            PolylineOptions line = new PolylineOptions().width(10).color(context.getColor(R.color.colorPrimaryDark));
            // Only the first route is drawn, and its points are added in list order so the line
            // follows the route as returned.
            for (HashMap<String, String> point : routes.get(0)) {
                line.add(new LatLng(Double.parseDouble(point.get("lat")), Double.parseDouble(point.get("lng"))));
            }
            return line;
        } catch (IOException | JSONException e) {
            Log.d("GetPathFromLocation", e.toString());
            return null;
        } finally {
            // The connection is released on every path, including both early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(PolylineOptions line) {
        // A null line means the request failed or found no route, and in that case the listener is
        // not called.
        if (line != null) {
            listener.onPath(line);
        }
    }
}
