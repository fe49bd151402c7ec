/*
 * Stand-in for the navigation SDK's routing API (POST navigation/json at https://api.routing.example),
 * which can't be had: on 127.0.0.1:8090 (the app's sdk_api_url setting) it answers each request with
 * a route computed from the request's origin and destination: the straight (great-circle) road
 * between them, its length by the haversine formula, its duration at a fixed speed, a depart step and
 * an arrive step, the lines encoded at the precision asked for. A request without a key gets 401.
 * It also stands in for the SDK's configuration API (GET configuration at https://api.garvevel.io):
 * the map styles and the query interval, 204 when the request's cache id names the current one.
 * And for Google's directions API (GET maps/api/directions/json, the app's directions_url setting):
 * the same straight road as one step, its line at precision 5 in routes/legs/steps/polyline/points.
 * Start: RoutingStubServer.start() (tests, the start command) or its main.
 */
package stub.routing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RoutingStubServer {

    public static final int PORT = 8090;

    /** Travel speed of every route, m/s (36 km/h). */
    static final double SPEED = 10;

    /** Longest distance between two points of a road line, m. */
    private static final double POINT_SPACING = 50;

    private static final double EARTH_RADIUS = 6371008.8;

    private static final String[] COMPASS = {"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"};

    private static HttpServer server;

    private RoutingStubServer() {
    }

    public static void main(String[] args) {
        start();
        System.out.println("Routing stub server on http://127.0.0.1:" + PORT + "/");
    }

    /**
     * Starts the server once per JVM; later calls do nothing.
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            http.createContext("/navigation/json", RoutingStubServer::handle);
            http.createContext("/configuration", RoutingStubServer::configuration);
            http.createContext("/maps/api/directions/json", RoutingStubServer::directions);
            http.start();
            server = http;
        } catch (BindException e) {
            // already serving: each Robolectric sandbox loads its own copy of this class
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String key = query(exchange.getRequestURI().getRawQuery()).get("key");
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("Method not allowed", "navigation/json takes a POST"));
            } else if (key == null || key.isEmpty()) {
                send(exchange, 401, error("Invalid key", "A key is required"));
            } else {
                JsonObject body = JsonParser.parseReader(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                double[] origin = latLng(body.get("origin"));
                double[] destination = latLng(body.get("destination"));
                if (origin == null || destination == null) {
                    send(exchange, 400, error("Invalid request", "origin and destination are required as \"lat,lng\""));
                } else {
                    JsonElement geometry = body.get("geometry");
                    int precision = geometry != null && "polyline".equals(geometry.getAsString()) ? 5 : 6;
                    send(exchange, 200, answer(origin, destination, precision));
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error("Invalid request", String.valueOf(e.getMessage())));
        }
    }

    /** GET ?origin=lat,lng&destination=lat,lng&key=...: a Google-Directions-style answer. */
    private static void directions(HttpExchange exchange) throws IOException {
        // Google's Directions API follows roads and can return several steps. Here the route is
        // the straight great-circle line between the two points, split into points at most 50 m
        // apart and encoded at precision 5. The answer holds only
        // routes/legs/steps/polyline/points, with none of the status, distance, duration or
        // overview_polyline fields that Google's answer has.
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (query.get("key") == null || query.get("key").isEmpty()) {
            // A missing key gets HTTP 401 here, while Google's directions API answers with HTTP
            // 200 and the status REQUEST_DENIED in the JSON body.
            send(exchange, 401, error("REQUEST_DENIED", "A key is required"));
            return;
        }
        try {
            double[] origin = latLng(new JsonPrimitive(query.getOrDefault("origin", "")));
            double[] destination = latLng(new JsonPrimitive(query.getOrDefault("destination", "")));
            double distance = haversine(origin, destination);
            JsonObject points = new JsonObject();
            points.addProperty("points", encode(greatCircle(origin, destination, (int) Math.ceil(distance / POINT_SPACING)), 5));
            JsonObject step = new JsonObject();
            step.add("polyline", points);
            JsonArray steps = new JsonArray();
            steps.add(step);
            JsonObject leg = new JsonObject();
            leg.add("steps", steps);
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject route = new JsonObject();
            route.add("legs", legs);
            JsonArray routes = new JsonArray();
            routes.add(route);
            JsonObject answer = new JsonObject();
            answer.add("routes", routes);
            send(exchange, 200, answer);
        } catch (RuntimeException e) {
            // An origin or destination that is missing or not "lat,lng" gets HTTP 400 here, while
            // Google's directions API reports INVALID_REQUEST in the body of an HTTP 200 answer.
            send(exchange, 400, error("INVALID_REQUEST", "origin and destination are required as \"lat,lng\""));
        }
    }

    /** The id and last update (s) of the configuration served. */
    private static final int CONFIGURATION_ID = 7;
    private static final long CONFIGURATION_UPDATED_AT = 1_717_200_000L;

    private static void configuration(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String key = query.get("key");
        if (key == null || key.isEmpty()) {
            send(exchange, 401, error("Invalid key", "A key is required"));
            return;
        }
        String cache = Integer.toHexString(CONFIGURATION_ID) + "-" + Long.toHexString(CONFIGURATION_UPDATED_AT);
        if (cache.equals(query.get("cache"))) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        JsonObject interval = new JsonObject();
        interval.addProperty("queryInterval", 1);
        interval.addProperty("unit", "hour");
        JsonObject style = new JsonObject();
        style.addProperty("styleId", 1);
        style.addProperty("styleBright", "%s/maps/streets/style.json");
        style.addProperty("styleDark", "%s/maps/dark/style.json");
        style.addProperty("styleSatellite", "%s/maps/hybrid/style.json");
        JsonArray styles = new JsonArray();
        styles.add(style);
        JsonObject value = new JsonObject();
        value.add("interval", interval);
        value.add("mapStyles", styles);
        value.addProperty("defaultStyleId", 1);
        value.addProperty("baseUrl", "https://api.garvevel.io");
        JsonArray platforms = new JsonArray();
        platforms.add(2);
        JsonObject configuration = new JsonObject();
        configuration.addProperty("id", CONFIGURATION_ID);
        configuration.addProperty("orgId", 1);
        configuration.addProperty("sdkVersion", query.getOrDefault("sdk_version", ""));
        configuration.addProperty("appVersion", query.getOrDefault("app_version", ""));
        configuration.add("platform", platforms);
        configuration.add("value", value);
        configuration.addProperty("createdAt", CONFIGURATION_UPDATED_AT - 86_400);
        configuration.addProperty("updatedAt", CONFIGURATION_UPDATED_AT);
        send(exchange, 200, configuration);
    }

    private static JsonObject answer(double[] origin, double[] destination, int precision) {
        double distance = haversine(origin, destination);
        double duration = distance / SPEED;
        double bearing = (bearing(origin, destination) + 360) % 360;
        String heading = COMPASS[(int) Math.round(bearing / 45) % 8];
        String arrived = "You have arrived at your destination";
        List<double[]> road = greatCircle(origin, destination, (int) Math.ceil(distance / POINT_SPACING));

        JsonArray steps = new JsonArray();
        steps.add(step(road, distance, precision, maneuver(origin, 0, bearing, "depart", "Head " + heading,
                distance, "Head " + heading + ", then go on for " + Math.round(distance) + " meters")));
        steps.add(step(List.of(destination, destination), 0, precision,
                maneuver(destination, bearing, 0, "arrive", arrived, 0, arrived)));
        JsonObject leg = new JsonObject();
        leg.addProperty("distance", distance);
        leg.addProperty("duration", duration);
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);

        JsonObject route = new JsonObject();
        route.addProperty("distance", distance);
        route.addProperty("duration", duration);
        route.addProperty("geometry", encode(road, precision));
        route.addProperty("precision", precision);
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Ok");
        answer.add("routes", routes);
        return answer;
    }

    private static JsonObject step(List<double[]> line, double distance, int precision, JsonObject maneuver) {
        JsonObject step = new JsonObject();
        step.addProperty("distance", distance);
        step.addProperty("duration", distance / SPEED);
        step.addProperty("geometry", encode(line, precision));
        step.add("maneuver", maneuver);
        return step;
    }

    private static JsonObject maneuver(double[] at, double bearingBefore, double bearingAfter, String type,
                                       String instruction, double announceAt, String announcement) {
        JsonObject coordinate = new JsonObject();
        coordinate.addProperty("latitude", at[0]);
        coordinate.addProperty("longitude", at[1]);
        JsonObject voice = new JsonObject();
        voice.addProperty("distance_along_geometry", announceAt);
        voice.addProperty("announcement", announcement);
        JsonArray voices = new JsonArray();
        voices.add(voice);
        JsonObject maneuver = new JsonObject();
        maneuver.add("coordinate", coordinate);
        maneuver.addProperty("bearing_before", bearingBefore);
        maneuver.addProperty("bearing_after", bearingAfter);
        maneuver.addProperty("maneuver_type", type);
        maneuver.addProperty("instruction", instruction);
        maneuver.add("voice_instruction", voices);
        return maneuver;
    }

    private static JsonObject error(String status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("error_message", message);
        return error;
    }

    private static void send(HttpExchange exchange, int code, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** "lat,lng" as {lat, lng}; null when absent or empty. */
    private static double[] latLng(JsonElement value) {
        if (value == null || value.getAsString().isEmpty()) {
            return null;
        }
        String[] parts = value.getAsString().split(",");
        return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** The great-circle distance in metres between two {lat, lng} points (also the backend stub's). */
    public static double haversine(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(to[0]);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(to[1] - from[1]) / 2), 2);
        return 2 * EARTH_RADIUS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double bearing(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(to[0]);
        double dLng = Math.toRadians(to[1] - from[1]);
        return Math.toDegrees(Math.atan2(Math.sin(dLng) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng)));
    }

    /** The great circle from one point to the other in the given number of equal parts (at least 1). */
    private static List<double[]> greatCircle(double[] from, double[] to, int parts) {
        parts = Math.max(1, Math.min(parts, 2000));
        double delta = haversine(from, to) / EARTH_RADIUS;
        List<double[]> points = new ArrayList<>();
        points.add(from);
        for (int i = 1; i < parts; i++) {
            double f = (double) i / parts;
            double a = Math.sin((1 - f) * delta) / Math.sin(delta);
            double b = Math.sin(f * delta) / Math.sin(delta);
            double lat1 = Math.toRadians(from[0]);
            double lng1 = Math.toRadians(from[1]);
            double lat2 = Math.toRadians(to[0]);
            double lng2 = Math.toRadians(to[1]);
            double x = a * Math.cos(lat1) * Math.cos(lng1) + b * Math.cos(lat2) * Math.cos(lng2);
            double y = a * Math.cos(lat1) * Math.sin(lng1) + b * Math.cos(lat2) * Math.sin(lng2);
            double z = a * Math.sin(lat1) + b * Math.sin(lat2);
            points.add(new double[] {Math.toDegrees(Math.atan2(z, Math.hypot(x, y))), Math.toDegrees(Math.atan2(y, x))});
        }
        points.add(to);
        return points;
    }

    /** Google's encoded polyline of {lat, lng} points at 10^precision. */
    private static String encode(List<double[]> points, int precision) {
        double factor = Math.pow(10, precision);
        StringBuilder out = new StringBuilder();
        long[] last = new long[2];
        for (double[] point : points) {
            for (int i = 0; i < 2; i++) {
                long value = Math.round(point[i] * factor);
                long delta = value - last[i];
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
                last[i] = value;
            }
        }
        return out.toString();
    }
}
