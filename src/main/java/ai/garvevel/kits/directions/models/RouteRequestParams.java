/*
 * Holds every setting of one route request. Callers take a Builder from builder(), which already
 * carries defaults, set the route-specific values on it and call build() to get the value.
 * typeAdapter hands Gson the adapter of AutoValue_RouteRequestParams, which reads and writes the
 * whole request as JSON. Every reference property may stay null. The three int properties
 * altCount, truckWeight and departureTime are primitives and get their starting values in
 * builder().
 */
package ai.garvevel.kits.directions.models;

import ai.garvevel.kits.geojson.Point;
import ai.garvevel.maps.Garvevel;
import ai.garvevel.navigation.core.routefetcher.RequestParamConsts;
import ai.garvevel.navigation.core.routefetcher.TravelledRawLocation;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * What a route is asked for with: where from, where to and through, and how (mode, options,
 * avoidances, truck size and weight, bearings, geometry format), and the service's base URL and
 * access key.
 */
public abstract class RouteRequestParams {

    /**
     * Defaults: the routing host, the SDK's access key, a car route without alternatives, its
     * geometry at precision 6, English instructions and metric units.
     */
    public static Builder builder() {
        // Each setter returns the Builder, so the defaults are set in one chain, and a caller's
        // later call to the same setter replaces the default. Garvevel.getAccessKey() is read when
        // builder() runs, so a key set after that is not in this builder. altCount starts at 1
        // even though alternatives is false.
        return new $AutoValue_RouteRequestParams.Builder()
                .baseUrl("https://api.routing.example")
                .key(Garvevel.getAccessKey())
                .mode(RequestParamConsts.MODE_CAR)
                .alternatives(false)
                .altCount(1)
                .geometry(RequestParamConsts.GEOMETRY_POLYLINE6)
                .language(RequestParamConsts.DEFAULT_LANGUAGE_VALUE)
                .unit(RequestParamConsts.METRIC)
                .truckWeight(0)
                .departureTime(0);
    }

    /**
     * The host requests go to. Set another value to point the request at a different server.
     */
    @Nullable
    public abstract String baseUrl();

    @Nullable
    public abstract String mode();

    /**
     * Kept apart from origin and destination. Nothing in this class merges the three into one
     * list.
     */
    @Nullable
    public abstract List<Point> waypoints();

    @Nullable
    public abstract List<TravelledRawLocation> travelledRawLocations();

    @Nullable
    public abstract Point origin();

    @Nullable
    public abstract Point destination();

    /**
     * A boxed Boolean, so it can be null, unlike altCount, which is a primitive int and always has
     * a value.
     */
    @Nullable
    public abstract Boolean alternatives();

    public abstract int altCount();

    @Nullable
    public abstract Boolean simulation();

    @Nullable
    public abstract String language();

    @Nullable
    public abstract String unit();

    /**
     * One RoutingBearing per constraint, each holding a bearing and the range it may deviate by,
     * both in whole degrees.
     */
    @Nullable
    public abstract List<RoutingBearing> bearings();

    /**
     * The format the route's geometry is asked for in. Whoever decodes the returned geometry, for
     * example with PolylineUtils.decode, must pass the precision this value names.
     */
    @Nullable
    public abstract String geometry();

    @Nullable
    public abstract String originalShape();

    @Nullable
    public abstract String originalShapeType();

    @Nullable
    public abstract String overview();

    @Nullable
    public abstract String annotations();

    @Nullable
    public abstract List<String> avoid();

    /**
     * Filled from Garvevel.getAccessKey() by builder(). A Builder made directly keeps it null
     * until key() is called.
     */
    @Nullable
    public abstract String key();

    @Nullable
    public abstract List<String> approaches();

    @Nullable
    public abstract List<String> truckSize();

    public abstract int truckWeight();

    public abstract int departureTime();

    @Nullable
    public abstract String option();

    @Nullable
    public abstract String routeType();

    /**
     * Gson uses this adapter when it is registered, for example through a TypeAdapterFactory, to
     * write and read requests.
     */
    public static TypeAdapter<RouteRequestParams> typeAdapter(Gson gson) {
        return new AutoValue_RouteRequestParams.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {

        public abstract Builder baseUrl(@Nullable String baseUrl);

        public abstract Builder mode(@Nullable String mode);

        public abstract Builder waypoints(@Nullable List<Point> waypoints);

        public abstract Builder travelledRawLocations(@Nullable List<TravelledRawLocation> travelledRawLocations);

        public abstract Builder origin(@Nullable Point origin);

        public abstract Builder destination(@Nullable Point destination);

        public abstract Builder alternatives(@Nullable Boolean alternatives);

        public abstract Builder altCount(int altCount);

        public abstract Builder simulation(@Nullable Boolean simulation);

        public abstract Builder language(@Nullable String language);

        public abstract Builder unit(@Nullable String unit);

        public abstract Builder bearings(@Nullable List<RoutingBearing> bearings);

        public abstract Builder geometry(@Nullable String geometry);

        public abstract Builder originalShape(@Nullable String originalShape);

        public abstract Builder originalShapeType(@Nullable String originalShapeType);

        public abstract Builder overview(@Nullable String overview);

        public abstract Builder annotations(@Nullable String annotations);

        public abstract Builder avoid(@Nullable List<String> avoid);

        public abstract Builder key(@Nullable String key);

        public abstract Builder approaches(@Nullable List<String> approaches);

        public abstract Builder truckSize(@Nullable List<String> truckSize);

        public abstract Builder truckWeight(int truckWeight);

        public abstract Builder departureTime(int departureTime);

        public abstract Builder option(@Nullable String option);

        public abstract Builder routeType(@Nullable String routeType);

        public abstract RouteRequestParams build();
    }
}
