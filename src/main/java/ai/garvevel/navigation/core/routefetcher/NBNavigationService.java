package ai.garvevel.navigation.core.routefetcher;

import a.a.a.a.GsonTypeAdapters;
import a.a.a.a.c.CoordinateFormatter;

import ai.garvevel.kits.core.NBService;
import ai.garvevel.kits.directions.models.DirectionsResponse;
import ai.garvevel.kits.directions.models.RouteRequestParams;
import ai.garvevel.kits.directions.models.RoutingBearing;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.maps.event.EventUtils;
import ai.garvevel.maps.http.HttpIdentifier;
import ai.garvevel.navigation.core.utils.StringConvertUtils;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;

/**
 * Abstract request description whose implementation is generated as AutoValue_NBNavigationService.
 * Each accessor below is one request field, and initializeCall() always sends the request through
 * post().
 */
public abstract class NBNavigationService extends NBService<DirectionsResponse, NBNavigationAPI> {

  /**
   * Built once when the class loads. Unprintable or non-ASCII characters in the device ABI or user
   * id become '?', because header values must be printable ASCII.
   */
  private static final String userAgentString = toHumanReadableAscii(String.format("MobileSDK/%s %s (%s) Android/%s (%s) nbid/%s",
          HttpIdentifier.getIdentifier(), "nbnav/1.2.0", "7ee66221", Build.VERSION.SDK_INT, Build.CPU_ABI,
          EventUtils.getUserId()));

  public NBNavigationService() {
    super(NBNavigationAPI.class);
  }

  public static Builder builder() {
    return new AutoValue_NBNavigationService.Builder()
            .baseUrl("https://api.routing.example")
            .truckWeight(0);
  }

  public static Builder builder(RouteRequestParams routeRequestParams) {
    // Bearings and truckSize require the builder to have a special input handling
    // Each bearing is written as "bearing,range;" and the last ';' is cut off below. For example,
    // (90,45) and (180,30) give "90,45;180,30". A null or empty list leaves bearings null.
    StringBuilder bearingListBuilder = null;
    if (routeRequestParams.bearings() != null && routeRequestParams.bearings().size() > 0) {
      bearingListBuilder = new StringBuilder();
      for (RoutingBearing routingBearing : routeRequestParams.bearings()) {
        bearingListBuilder.append(routingBearing.bearing)
                .append(",")
                .append(routingBearing.range)
                .append(";");
      }
    }

    String truckSizeInput = null;
    // The sizes are joined with commas, so ["200","210","600"] gives "200,210,600". A null or
    // empty list leaves truckSize null.
    if (routeRequestParams.truckSize() != null && !routeRequestParams.truckSize().isEmpty()) {
      truckSizeInput = String.join(",", routeRequestParams.truckSize());
    }


    // Steps are always on and debug is always off, whatever the params hold. Session is not set
    // here, so it stays null.
    return new AutoValue_NBNavigationService.Builder()
            .baseUrl(routeRequestParams.baseUrl())
            .key(routeRequestParams.key())
            .mode(routeRequestParams.mode())
            .origin(routeRequestParams.origin())
            .destination(routeRequestParams.destination())
            .wayPoints(routeRequestParams.waypoints())
            .travelledRawLocations(routeRequestParams.travelledRawLocations())
            .alternatives(routeRequestParams.alternatives())
            .alternativeCount(routeRequestParams.altCount())
            .approaches(routeRequestParams.approaches())
            .avoid(routeRequestParams.avoid())
            .geometry(routeRequestParams.geometry())
            .originalShape(routeRequestParams.originalShape())
            .originalShapeType(routeRequestParams.originalShapeType())
            .lang(routeRequestParams.language())
            .overview(routeRequestParams.overview())
            .departureTime(routeRequestParams.departureTime())
            .truckWeight(routeRequestParams.truckWeight())
            .truckSize(truckSizeInput)
            .bearings((bearingListBuilder != null) ? bearingListBuilder.substring(0, bearingListBuilder.length() - 1) : null)
            .steps(true)
            .debug(false)
            .option(routeRequestParams.option())
            .unit(routeRequestParams.unit())
            .routeType(routeRequestParams.routeType());
  }

  /**
   * The separator goes only between items, so ["a","b"] with "|" gives "a|b". An empty iterable
   * gives "".
   */
  public static String concatStringsWSep(Iterable<String> strings, String sep) {
    StringBuilder sb = new StringBuilder();
    String loopDelim = "";
    for(String s : strings) {
      sb.append(loopDelim);
      sb.append(s);
      loopDelim = sep;
    }
    return sb.toString();
  }

  private String convertApproaches(final List<String> approaches) {
    return approaches != null ? StringConvertUtils.convertStringList(approaches, ";") : "";
  }

  /**
   * The list is copied so the caller's list is never changed. "uturn" is kept only when option()
   * is FLEXIBLE. remove() drops just the first match, so a repeated "uturn" leaves one copy. Null
   * or empty input gives "".
   */
  private String convertAvoid(final List<String> avoid) {
    if (avoid == null || avoid.isEmpty()) {
      return "";
    }
    List<String> toChangedList = new ArrayList<>(avoid);
    if (toChangedList.contains(RequestParamConsts.AVOID_UTURN) && !TextUtils.equals(option(), RequestParamConsts.FLEXIBLE)) {
      toChangedList.remove(RequestParamConsts.AVOID_UTURN);
    }
    return StringConvertUtils.convertStringList(toChangedList);
  }

  /**
   * Latitude comes first. Locale.US keeps the decimal separator a '.', so the ',' between the two
   * values stays unambiguous.
   */
  private String convertLocation(final Point location) {
    return String.format(Locale.US, "%s,%s",
            CoordinateFormatter.format(location.latitude()),
            CoordinateFormatter.format(location.longitude())
    );
  }

  /**
   * Null or empty input gives null rather than an empty array, so the field carries no value.
   */
  private JsonElement convertTravelledRawLocations(final List<TravelledRawLocation> travelledRawLocations) {
    if (travelledRawLocations != null && !travelledRawLocations.isEmpty()) {
      return new Gson().toJsonTree(travelledRawLocations);
    }
    return null;
  }

  /**
   * Each point becomes "lat,lng", and points are joined with '|', so two points give
   * "1.0,2.0|3.0,4.0". Null or empty input gives null, not "".
   */
  private String convertWayPoints(final List<Point> wayPoints) {
    if (wayPoints != null && !wayPoints.isEmpty()) {
      List<String> wpList = new ArrayList<>();
      for (Point wp : wayPoints) {
        wpList.add(convertLocation(wp));
      }
      return concatStringsWSep(wpList, "|");
    }
    return null;
  }

  /**
   * A null list gives "". Otherwise the result has the same "bearing,range;..." form that
   * builder(RouteRequestParams) produces.
   */
  public String convertBearings(List<RoutingBearing> bearings) {
    return bearings != null ? foldBearings(bearings) : "";
  }

  /**
   * Gets the raw bearings for the route.
   *
   * @return raw bearings
   */
  @Nullable
  abstract String bearings();

  /**
   * Returns whether or not to return alternative routes.
   *
   * @return true if alternatives should be returned, else false
   */
  abstract boolean alternatives();

  /**
   * ';' goes only between entries. An empty list gives "", and a single entry gives "b,r" with no
   * separator.
   */
  @NonNull
  private String foldBearings(List<RoutingBearing> value) {
    StringBuilder bearings = new StringBuilder();
    if (value != null) {
      if (!value.isEmpty()) {
        RoutingBearing routingBearing = value.get(0);
        bearings.append(formatBearing(routingBearing));
      }
      if (value.size() > 1) {
        for (int i = 1; i < value.size(); i++) {
          bearings.append(";");
          RoutingBearing nextBearing = value.get(i);
          bearings.append(formatBearing(nextBearing));
        }
      }
    }
    return bearings.toString();
  }

  /**
   * %d accepts only integral values. A non-integral bearing or range would throw
   * IllegalFormatConversionException.
   */
  private String formatBearing(@NonNull RoutingBearing routingBearing) {
    return String.format("%d,%d", routingBearing.bearing, routingBearing.range);
  }

  /**
   * Gets the routing service request language.
   *
   * @return request language
   */
  abstract String lang();

  /**
   * Gets the routing service request geometries option.
   *
   * @return request geometries option
   */
  abstract String geometry();

  /**
   * Gets the base URL of the routing service.
   *
   * @return base URL
   */
  @SuppressWarnings( {"SameReturnValue", "mutable"})
  @Override
  protected abstract String baseUrl();

  /**
   * Gets the routing service destination point.
   *
   * @return destination point
   */
  @Nullable
  abstract Point destination();

  /**
   * Gets the routing service origin point.
   *
   * @return origin point
   */
  abstract Point origin();

  /**
   * Gets the routing service access key.
   *
   * @return access key
   */
  @Nullable
  abstract String key();

  /**
   * Gets the original shape.
   *
   * @return original shape points
   */
  @Nullable
  abstract String originalShape();

  /**
   * Gets the original shape type.
   *
   * @return original shape type
   */
  @Nullable
  abstract String originalShapeType();

  /**
   * Gets the routing service mode.
   *
   * @return mode
   */
  abstract String mode();

  /**
   * Gets the routing option value.
   *
   * @return route option string
   */
  abstract String option();

  /**
   * Gets the session ID.
   *
   * @return session id
   */
  @Nullable
  abstract String session();

  /**
   * Gets the routing service request steps option.
   *
   * @return request steps option
   */
  abstract boolean steps();

  /**
   * Gets the routing way points between origin and destination.
   *
   * @return request way points
   */
  @Nullable
  abstract List<Point> wayPoints();

  /**
   * Returns the raw location points of the vehicle.
   *
   * @return request travelledRawLocations
   */
  @Nullable
  abstract List<TravelledRawLocation> travelledRawLocations();

  /**
   * Gets the routing service request alternatives count.
   *
   * @return request alternatives count
   */
  abstract int alternativeCount();

  /**
   * Gets the routing service request approaches option.
   *
   * @return request approaches option
   */
  @Nullable
  abstract List<String> approaches();

  /**
   * Gets the routing service request avoid option.
   *
   * @return request avoid option
   */
  @Nullable
  abstract List<String> avoid();

  /**
   * Gets the routing service overview option.
   *
   * @return overview option
   */
  @Nullable
  abstract String overview();

  /**
   * Gets the departure time.
   *
   * @return the departure time
   */
  abstract int departureTime();

  /**
   * Gets the size of the truck.
   *
   * @return the truck size
   */
  abstract String truckSize();

  /**
   * Gets the weight of the truck.
   *
   * @return the truck weight
   */
  abstract int truckWeight();

  /**
   * Gets the unit of distance and speed.
   *
   * @return unit of distance and speed
   */
  abstract String unit();

  /**
   * Gets the routeType of the route.
   *
   * @return routeType of the route
   */
  abstract String routeType();

  /**
   * Gets the routing service debug mode.
   *
   * @return debug mode
   */
  abstract boolean debug();

  /**
   * The generated type adapters are added on top of the base builder so the response model types
   * can be parsed.
   */
  @Override
  protected GsonBuilder getGsonBuilder() {
    return super.getGsonBuilder().registerTypeAdapterFactory(GsonTypeAdapters.factory());
  }

  @Override
  protected Call<DirectionsResponse> initializeCall() {
    return post();
  }

  /**
   * The values are passed by position, so their order must match the parameters of
   * NBNavigationAPI.navigate. Travelled raw locations are always null on this path.
   */
  private Call<DirectionsResponse> get() {
    return getService().navigate(
            userAgentString,
            alternativeCount(),
            alternatives(),
            debug(),
            departureTime(),
            pointToString(destination()),
            geometry(),
            originalShape(),
            originalShapeType(),
            key(),
            mode(),
            lang(),
            pointToString(origin()),
            session(),
            steps(),
            convertWayPoints(wayPoints()),
            null,
            convertAvoid(avoid()),
            overview(),
            convertApproaches(approaches()),
            truckSize(),
            truckWeight(),
            bearings(),
            option(),
            unit(),
            routeType()
    );
  }

  /**
   * All fields go as one JSON body. Key and option are also passed to navigatePost on their own.
   * new Gson() leaves out map entries whose value is null, so unset fields are simply absent.
   */
  public Call<DirectionsResponse> post() {
    Map<String, Object> parameters = new ArrayMap<>();
    parameters.put("altcount", alternativeCount());
    parameters.put("alternatives", alternatives());
    parameters.put("debug", debug());
    parameters.put("departure_time", departureTime());
    parameters.put("destination", pointToString(destination()));
    parameters.put("geometry", geometry());
    parameters.put("mode", mode());
    parameters.put("lang", lang());
    parameters.put("origin", pointToString(origin()));
    parameters.put("session", session());
    parameters.put("steps", steps());
    parameters.put("waypoints", convertWayPoints(wayPoints()));
    parameters.put("travelled_raw_locations", convertTravelledRawLocations(travelledRawLocations()));
    parameters.put("avoid", convertAvoid(avoid()));
    parameters.put("overview", overview());
    parameters.put("approaches", convertApproaches(approaches()));
    parameters.put("truck_size", truckSize());
    parameters.put("truck_weight", truckWeight());
    parameters.put("unit", unit());
    parameters.put("bearings", bearings());
    parameters.put("original_shape", originalShape());
    parameters.put("original_shape_type", originalShapeType());
    // route_type is sent only with the flexible option. For any other option the key never
    // appears.
    if (TextUtils.equals(option(), RequestParamConsts.FLEXIBLE)) {
      parameters.put("route_type", routeType());
    }
    RequestBody body = RequestBody.create(
            new Gson().toJson(parameters),
            MediaType.parse("application/json; charset=utf-8"));
    return getService().navigatePost(
            userAgentString,
            key(),
            option(),
            body
    );
  }

  /**
   * A null point gives "". Latitude comes first, and the doubles are printed as-is, without
   * CoordinateFormatter.
   */
  private String pointToString(Point point) {
    return point != null
            ? String.format("%s,%s", point.latitude(), point.longitude())
            : "";
  }

  /**
   * Replaces every character outside printable ASCII with '?' so the value is safe for an HTTP header.
   */
  static String toHumanReadableAscii(String value) {
    int length = value.length();
    int i = 0;
    // Fast path: when every code point is in 32..126, the loop finishes and the original string is
    // returned unchanged.
    while (i < length) {
      int codePoint = value.codePointAt(i);
      if (codePoint > 31 && codePoint < 127) {
        i += Character.charCount(codePoint);
        continue;
      }
      // At the first out-of-range code point, the clean prefix is copied once. From there each
      // code point is written as itself or as 63 ('?'). A surrogate pair counts as one code point
      // and yields a single '?', so "nav/é" becomes "nav/?".
      Buffer buffer = new Buffer();
      buffer.writeUtf8(value, 0, i);
      int current;
      for (; i < length; i += Character.charCount(current)) {
        current = value.codePointAt(i);
        buffer.writeUtf8CodePoint(current > 31 && current < 127 ? current : 63);
      }
      value = buffer.readUtf8();
      break;
    }
    return value;
  }

  /**
   * AutoValue generates the implementation. Setter names must match the abstract accessors on the
   * service.
   */
  @SuppressWarnings("WeakerAccess")
  public abstract static class Builder {

    public abstract Builder mode(String value);

    public abstract Builder origin(Point value);

    public abstract Builder travelledRawLocations(List<TravelledRawLocation> value);

    public abstract Builder destination(Point value);

    public abstract Builder key(String  value);

    public abstract Builder originalShape(String value);

    public abstract Builder originalShapeType(String value);

    public abstract Builder baseUrl(String value);

    public abstract Builder session(String value);

    public abstract Builder wayPoints(List<Point> value);

    public abstract Builder bearings(String value);

    public abstract Builder alternatives(boolean value);

    public abstract Builder debug(boolean value);

    public abstract Builder steps(boolean value);

    public abstract Builder geometry(String value);

    public abstract Builder lang(String value);

    public abstract Builder alternativeCount(int value);

    public abstract Builder approaches(List<String> value);

    public abstract Builder avoid(List<String> value);

    public abstract Builder departureTime(int value);

    public abstract Builder truckSize(String truckSize);

    public abstract Builder truckWeight(int truckWeight);

    public abstract Builder overview(String overview);

    public abstract Builder option(String option);

    public abstract Builder unit(String unit);

    public abstract Builder routeType(String routeType);

    public abstract NBNavigationService build();
  }
}
