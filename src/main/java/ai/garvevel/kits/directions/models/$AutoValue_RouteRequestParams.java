/*
 * Immutable bundle of the settings for one route request, compared, hashed and printed field by
 * field. It covers the endpoints, waypoints, travelled locations, bearings, shape and truck
 * options, and several request strings. The constructor stores each argument as given, without any
 * check. The nested Builder keeps the three int properties as Integer so that an unset one is
 * null, and collects the rest through setters that accept null. Builder.build() rejects only a
 * missing int, then passes all twenty-five values in constructor order to
 * AutoValue_RouteRequestParams. The accessors return the stored references directly, including the
 * lists.
 */
package ai.garvevel.kits.directions.models;

import ai.garvevel.kits.geojson.Point;
import ai.garvevel.navigation.core.routefetcher.TravelledRawLocation;

import java.util.List;

/**
 * Value type for route request parameters. Every property may be null except the three ints,
 * which must be set (RouteRequestParams.builder() sets them).
 */
abstract class $AutoValue_RouteRequestParams extends RouteRequestParams {

  private final String baseUrl;
  private final String mode;
  private final List<Point> waypoints;
  private final List<TravelledRawLocation> travelledRawLocations;
  /**
   * origin and destination are separate Point fields from waypoints, and no code here requires any
   * of them to be set.
   */
  private final Point origin;
  private final Point destination;
  /**
   * A boxed Boolean, so alternatives has three states: true, false, and null when it was never
   * given.
   */
  private final Boolean alternatives;
  /**
   * A primitive int, so a built value always holds a number here; 0 is a real value, not an
   * absence.
   */
  private final int altCount;
  private final Boolean simulation;
  private final String language;
  private final String unit;
  private final List<RoutingBearing> bearings;
  private final String geometry;
  private final String originalShape;
  private final String originalShapeType;
  private final String overview;
  private final String annotations;
  private final List<String> avoid;
  private final String key;
  private final List<String> approaches;
  private final List<String> truckSize;
  /**
   * truckWeight and departureTime are primitives like altCount, and they are the other two
   * properties that build() requires.
   */
  private final int truckWeight;
  private final int departureTime;
  private final String option;
  private final String routeType;

  $AutoValue_RouteRequestParams(
      String baseUrl,
      String mode,
      List<Point> waypoints,
      List<TravelledRawLocation> travelledRawLocations,
      Point origin,
      Point destination,
      Boolean alternatives,
      int altCount,
      Boolean simulation,
      String language,
      String unit,
      List<RoutingBearing> bearings,
      String geometry,
      String originalShape,
      String originalShapeType,
      String overview,
      String annotations,
      List<String> avoid,
      String key,
      List<String> approaches,
      List<String> truckSize,
      int truckWeight,
      int departureTime,
      String option,
      String routeType) {
    // Each list is stored as the same reference the caller passed, so later changes to that list
    // appear in this value.
    this.baseUrl = baseUrl;
    this.mode = mode;
    this.waypoints = waypoints;
    this.travelledRawLocations = travelledRawLocations;
    this.origin = origin;
    this.destination = destination;
    this.alternatives = alternatives;
    this.altCount = altCount;
    this.simulation = simulation;
    this.language = language;
    this.unit = unit;
    this.bearings = bearings;
    this.geometry = geometry;
    this.originalShape = originalShape;
    this.originalShapeType = originalShapeType;
    this.overview = overview;
    this.annotations = annotations;
    this.avoid = avoid;
    this.key = key;
    this.approaches = approaches;
    this.truckSize = truckSize;
    this.truckWeight = truckWeight;
    this.departureTime = departureTime;
    this.option = option;
    this.routeType = routeType;
  }

  @Override
  public int altCount() {
    return altCount;
  }

  @Override
  public Boolean alternatives() {
    return alternatives;
  }

  @Override
  public String annotations() {
    return annotations;
  }

  @Override
  public List<String> approaches() {
    return approaches;
  }

  @Override
  public List<String> avoid() {
    return avoid;
  }

  @Override
  public String baseUrl() {
    return baseUrl;
  }

  @Override
  public List<RoutingBearing> bearings() {
    return bearings;
  }

  @Override
  public int departureTime() {
    return departureTime;
  }

  @Override
  public Point destination() {
    return destination;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RouteRequestParams is accepted and read through its accessors, so another implementation
    // with the same values compares equal; null and other types return false.
    if (o instanceof RouteRequestParams) {
      RouteRequestParams that = (RouteRequestParams) o;
      // Each reference field uses the same null-safe test, in which a null field matches only a
      // null accessor result, while the three ints compare with ==. The && chain stops at the
      // first mismatch.
      return (this.baseUrl == null ? that.baseUrl() == null : this.baseUrl.equals(that.baseUrl()))
          && (this.mode == null ? that.mode() == null : this.mode.equals(that.mode()))
          && (this.waypoints == null ? that.waypoints() == null : this.waypoints.equals(that.waypoints()))
          && (this.travelledRawLocations == null ? that.travelledRawLocations() == null : this.travelledRawLocations.equals(that.travelledRawLocations()))
          && (this.origin == null ? that.origin() == null : this.origin.equals(that.origin()))
          && (this.destination == null ? that.destination() == null : this.destination.equals(that.destination()))
          && (this.alternatives == null ? that.alternatives() == null : this.alternatives.equals(that.alternatives()))
          && this.altCount == that.altCount()
          && (this.simulation == null ? that.simulation() == null : this.simulation.equals(that.simulation()))
          && (this.language == null ? that.language() == null : this.language.equals(that.language()))
          && (this.unit == null ? that.unit() == null : this.unit.equals(that.unit()))
          && (this.bearings == null ? that.bearings() == null : this.bearings.equals(that.bearings()))
          && (this.geometry == null ? that.geometry() == null : this.geometry.equals(that.geometry()))
          && (this.originalShape == null ? that.originalShape() == null : this.originalShape.equals(that.originalShape()))
          && (this.originalShapeType == null ? that.originalShapeType() == null : this.originalShapeType.equals(that.originalShapeType()))
          && (this.overview == null ? that.overview() == null : this.overview.equals(that.overview()))
          && (this.annotations == null ? that.annotations() == null : this.annotations.equals(that.annotations()))
          && (this.avoid == null ? that.avoid() == null : this.avoid.equals(that.avoid()))
          && (this.key == null ? that.key() == null : this.key.equals(that.key()))
          && (this.approaches == null ? that.approaches() == null : this.approaches.equals(that.approaches()))
          && (this.truckSize == null ? that.truckSize() == null : this.truckSize.equals(that.truckSize()))
          && this.truckWeight == that.truckWeight()
          && this.departureTime == that.departureTime()
          && (this.option == null ? that.option() == null : this.option.equals(that.option()))
          && (this.routeType == null ? that.routeType() == null : this.routeType.equals(that.routeType()));
    }
    return false;
  }

  @Override
  public String geometry() {
    return geometry;
  }

  @Override
  public int hashCode() {
    // All twenty-five fields are folded in declaration order as h = (h * 1000003) ^ fieldHash. A
    // null field adds 0, each int adds its own value, and overflow wraps.
    int h$ = 1;
    h$ *= 1000003;
    // Starting from 1, the first multiply gives 1000003; with a null baseUrl, that is still h when
    // the mode step begins.
    h$ ^= (baseUrl == null) ? 0 : baseUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (mode == null) ? 0 : mode.hashCode();
    h$ *= 1000003;
    h$ ^= (waypoints == null) ? 0 : waypoints.hashCode();
    h$ *= 1000003;
    h$ ^= (travelledRawLocations == null) ? 0 : travelledRawLocations.hashCode();
    h$ *= 1000003;
    h$ ^= (origin == null) ? 0 : origin.hashCode();
    h$ *= 1000003;
    h$ ^= (destination == null) ? 0 : destination.hashCode();
    h$ *= 1000003;
    h$ ^= (alternatives == null) ? 0 : alternatives.hashCode();
    h$ *= 1000003;
    h$ ^= altCount;
    h$ *= 1000003;
    h$ ^= (simulation == null) ? 0 : simulation.hashCode();
    h$ *= 1000003;
    h$ ^= (language == null) ? 0 : language.hashCode();
    h$ *= 1000003;
    h$ ^= (unit == null) ? 0 : unit.hashCode();
    h$ *= 1000003;
    h$ ^= (bearings == null) ? 0 : bearings.hashCode();
    h$ *= 1000003;
    h$ ^= (geometry == null) ? 0 : geometry.hashCode();
    h$ *= 1000003;
    h$ ^= (originalShape == null) ? 0 : originalShape.hashCode();
    h$ *= 1000003;
    h$ ^= (originalShapeType == null) ? 0 : originalShapeType.hashCode();
    h$ *= 1000003;
    h$ ^= (overview == null) ? 0 : overview.hashCode();
    h$ *= 1000003;
    h$ ^= (annotations == null) ? 0 : annotations.hashCode();
    h$ *= 1000003;
    h$ ^= (avoid == null) ? 0 : avoid.hashCode();
    h$ *= 1000003;
    h$ ^= (key == null) ? 0 : key.hashCode();
    h$ *= 1000003;
    h$ ^= (approaches == null) ? 0 : approaches.hashCode();
    h$ *= 1000003;
    // List.hashCode depends on the items and their order, so two truckSize lists holding the same
    // entries in the same order contribute the same amount.
    h$ ^= (truckSize == null) ? 0 : truckSize.hashCode();
    h$ *= 1000003;
    h$ ^= truckWeight;
    h$ *= 1000003;
    h$ ^= departureTime;
    h$ *= 1000003;
    h$ ^= (option == null) ? 0 : option.hashCode();
    h$ *= 1000003;
    h$ ^= (routeType == null) ? 0 : routeType.hashCode();
    return h$;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public String language() {
    return language;
  }

  @Override
  public String mode() {
    return mode;
  }

  @Override
  public String option() {
    return option;
  }

  @Override
  public Point origin() {
    return origin;
  }

  @Override
  public String originalShape() {
    return originalShape;
  }

  @Override
  public String originalShapeType() {
    return originalShapeType;
  }

  @Override
  public String overview() {
    return overview;
  }

  @Override
  public String routeType() {
    return routeType;
  }

  @Override
  public Boolean simulation() {
    return simulation;
  }

  @Override
  public String toString() {
    // Lists every property in declaration order; string concatenation prints null properties as
    // "null" and ints as plain numbers.
    return "RouteRequestParams{"
        + "baseUrl=" + baseUrl + ", "
        + "mode=" + mode + ", "
        + "waypoints=" + waypoints + ", "
        + "travelledRawLocations=" + travelledRawLocations + ", "
        + "origin=" + origin + ", "
        + "destination=" + destination + ", "
        + "alternatives=" + alternatives + ", "
        + "altCount=" + altCount + ", "
        + "simulation=" + simulation + ", "
        + "language=" + language + ", "
        + "unit=" + unit + ", "
        + "bearings=" + bearings + ", "
        + "geometry=" + geometry + ", "
        + "originalShape=" + originalShape + ", "
        + "originalShapeType=" + originalShapeType + ", "
        + "overview=" + overview + ", "
        + "annotations=" + annotations + ", "
        + "avoid=" + avoid + ", "
        + "key=" + key + ", "
        + "approaches=" + approaches + ", "
        + "truckSize=" + truckSize + ", "
        + "truckWeight=" + truckWeight + ", "
        + "departureTime=" + departureTime + ", "
        + "option=" + option + ", "
        + "routeType=" + routeType
        + "}";
  }

  /**
   * Returns the list stored at construction, so a caller who changes it also changes what equals
   * and hashCode compute for this value.
   */
  @Override
  public List<TravelledRawLocation> travelledRawLocations() {
    return travelledRawLocations;
  }

  @Override
  public List<String> truckSize() {
    return truckSize;
  }

  @Override
  public int truckWeight() {
    return truckWeight;
  }

  @Override
  public String unit() {
    return unit;
  }

  @Override
  public List<Point> waypoints() {
    return waypoints;
  }

  /**
   * Mutable and reusable: build() reads the fields without clearing them, so a second build() call
   * yields another value with the same properties.
   */
  static class Builder extends RouteRequestParams.Builder {
    private String baseUrl;
    private String mode;
    private List<Point> waypoints;
    private List<TravelledRawLocation> travelledRawLocations;
    private Point origin;
    private Point destination;
    private Boolean alternatives;
    /**
     * An Integer rather than an int, so build() can tell an altCount that was never set (null)
     * from one set to 0.
     */
    private Integer altCount;
    private Boolean simulation;
    private String language;
    private String unit;
    private List<RoutingBearing> bearings;
    private String geometry;
    private String originalShape;
    private String originalShapeType;
    private String overview;
    private String annotations;
    private List<String> avoid;
    private String key;
    private List<String> approaches;
    private List<String> truckSize;
    /**
     * truckWeight and departureTime are boxed for the same reason; their setters take a primitive,
     * so once set they never revert to null.
     */
    private Integer truckWeight;
    private Integer departureTime;
    private String option;
    private String routeType;

    Builder() {
    }

    /**
     * Boxing the int marks altCount as set for build(), even when the value passed is 0 or
     * negative.
     */
    @Override
    public RouteRequestParams.Builder altCount(int altCount) {
      this.altCount = altCount;
      return this;
    }

    /**
     * Null is allowed here, and a later call overwrites an earlier one, as with every setter of
     * this Builder.
     */
    @Override
    public RouteRequestParams.Builder alternatives(Boolean alternatives) {
      this.alternatives = alternatives;
      return this;
    }

    @Override
    public RouteRequestParams.Builder annotations(String annotations) {
      this.annotations = annotations;
      return this;
    }

    @Override
    public RouteRequestParams.Builder approaches(List<String> approaches) {
      this.approaches = approaches;
      return this;
    }

    @Override
    public RouteRequestParams.Builder avoid(List<String> avoid) {
      this.avoid = avoid;
      return this;
    }

    @Override
    public RouteRequestParams.Builder baseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return this;
    }

    @Override
    public RouteRequestParams.Builder bearings(List<RoutingBearing> bearings) {
      this.bearings = bearings;
      return this;
    }

    /**
     * Only the three ints are verified; every other property passes through to the new value
     * whether it is null or not.
     */
    @Override
    public RouteRequestParams build() {
      // Names of unset ints are appended in the order altCount, truckWeight, departureTime; a
      // fresh builder fails with "Missing required properties: altCount truckWeight
      // departureTime".
      String missing = "";
      if (this.altCount == null) {
        missing += " altCount";
      }
      if (this.truckWeight == null) {
        missing += " truckWeight";
      }
      if (this.departureTime == null) {
        missing += " departureTime";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments must follow the constructor's parameter order exactly. Swapping two of the
      // same type, such as two Strings or two ints, still compiles but stores values in the wrong
      // fields. The Integer fields are unboxed here, and the check above has already ruled out
      // null for them.
      return new AutoValue_RouteRequestParams(
          this.baseUrl,
          this.mode,
          this.waypoints,
          this.travelledRawLocations,
          this.origin,
          this.destination,
          this.alternatives,
          this.altCount,
          this.simulation,
          this.language,
          this.unit,
          this.bearings,
          this.geometry,
          this.originalShape,
          this.originalShapeType,
          this.overview,
          this.annotations,
          this.avoid,
          this.key,
          this.approaches,
          this.truckSize,
          this.truckWeight,
          this.departureTime,
          this.option,
          this.routeType);
    }

    @Override
    public RouteRequestParams.Builder departureTime(int departureTime) {
      this.departureTime = departureTime;
      return this;
    }

    @Override
    public RouteRequestParams.Builder destination(Point destination) {
      this.destination = destination;
      return this;
    }

    @Override
    public RouteRequestParams.Builder geometry(String geometry) {
      this.geometry = geometry;
      return this;
    }

    @Override
    public RouteRequestParams.Builder key(String key) {
      this.key = key;
      return this;
    }

    @Override
    public RouteRequestParams.Builder language(String language) {
      this.language = language;
      return this;
    }

    @Override
    public RouteRequestParams.Builder mode(String mode) {
      this.mode = mode;
      return this;
    }

    @Override
    public RouteRequestParams.Builder option(String option) {
      this.option = option;
      return this;
    }

    @Override
    public RouteRequestParams.Builder origin(Point origin) {
      this.origin = origin;
      return this;
    }

    @Override
    public RouteRequestParams.Builder originalShape(String originalShape) {
      this.originalShape = originalShape;
      return this;
    }

    @Override
    public RouteRequestParams.Builder originalShapeType(String originalShapeType) {
      this.originalShapeType = originalShapeType;
      return this;
    }

    @Override
    public RouteRequestParams.Builder overview(String overview) {
      this.overview = overview;
      return this;
    }

    @Override
    public RouteRequestParams.Builder routeType(String routeType) {
      this.routeType = routeType;
      return this;
    }

    @Override
    public RouteRequestParams.Builder simulation(Boolean simulation) {
      this.simulation = simulation;
      return this;
    }

    /**
     * The list is stored as passed, so items added to it later appear in any value built from this
     * builder.
     */
    @Override
    public RouteRequestParams.Builder travelledRawLocations(List<TravelledRawLocation> travelledRawLocations) {
      this.travelledRawLocations = travelledRawLocations;
      return this;
    }

    @Override
    public RouteRequestParams.Builder truckSize(List<String> truckSize) {
      this.truckSize = truckSize;
      return this;
    }

    /**
     * As with altCount, any int, including 0, marks truckWeight as set.
     */
    @Override
    public RouteRequestParams.Builder truckWeight(int truckWeight) {
      this.truckWeight = truckWeight;
      return this;
    }

    @Override
    public RouteRequestParams.Builder unit(String unit) {
      this.unit = unit;
      return this;
    }

    /**
     * waypoints and the other list setters accept null and empty lists alike; build() checks none
     * of them.
     */
    @Override
    public RouteRequestParams.Builder waypoints(List<Point> waypoints) {
      this.waypoints = waypoints;
      return this;
    }
  }
}
