/*
 * Holds one immutable set of route request parameters for NBNavigationService. Callers fill the
 * mutable Builder through chained setters. build() then checks that every required property was
 * set and passes all 26 values to the private constructor, which stores them in final fields. The
 * package-private accessors return those fields unchanged. equals, hashCode and toString each
 * cover all 26 properties, so two instances built from equal inputs compare equal and hash alike.
 */
package ai.garvevel.navigation.core.routefetcher;

import ai.garvevel.kits.geojson.Point;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Extends NBNavigationService by implementing its abstract accessors. Instances come only from
 * Builder.build(), because the constructor is private.
 */
final class AutoValue_NBNavigationService extends NBNavigationService {

  /**
   * baseUrl, key and mode are never null in a built instance, because their Builder setters reject
   * null and build() refuses to run without them. That is why equals and hashCode call methods on
   * these three without null checks.
   */
  private final String baseUrl;
  /**
   * Primitive fields always hold a deliberate value. build() requires alternativeCount,
   * alternatives, debug, departureTime, steps and truckWeight to have been set, so no default 0 or
   * false is filled in silently.
   */
  private final int alternativeCount;
  private final boolean alternatives;
  private final boolean debug;
  private final int departureTime;
  @Nullable
  private final Point destination;
  @Nullable
  private final String geometry;
  @Nullable
  private final String originalShape;
  @Nullable
  private final String originalShapeType;
  private final String key;
  private final String mode;
  @Nullable
  private final String lang;
  @Nullable
  private final Point origin;
  @Nullable
  private final String session;
  private final boolean steps;
  @Nullable
  private final List<Point> wayPoints;
  @Nullable
  private final List<TravelledRawLocation> travelledRawLocations;
  @Nullable
  private final List<String> avoid;
  @Nullable
  private final String overview;
  @Nullable
  private final List<String> approaches;
  @Nullable
  private final String truckSize;
  private final int truckWeight;
  @Nullable
  private final String bearings;
  @Nullable
  private final String option;
  @Nullable
  private final String unit;
  @Nullable
  private final String routeType;

  /**
   * Private so that instances come only from Builder.build(), which has already checked the
   * required properties. The constructor itself checks nothing.
   */
  private AutoValue_NBNavigationService(
      String baseUrl,
      int alternativeCount,
      boolean alternatives,
      boolean debug,
      int departureTime,
      @Nullable Point destination,
      @Nullable String geometry,
      @Nullable String originalShape,
      @Nullable String originalShapeType,
      String key,
      String mode,
      @Nullable String lang,
      @Nullable Point origin,
      @Nullable String session,
      boolean steps,
      @Nullable List<Point> wayPoints,
      @Nullable List<TravelledRawLocation> travelledRawLocations,
      @Nullable List<String> avoid,
      @Nullable String overview,
      @Nullable List<String> approaches,
      @Nullable String truckSize,
      int truckWeight,
      @Nullable String bearings,
      @Nullable String option,
      @Nullable String unit,
      @Nullable String routeType) {
    this.baseUrl = baseUrl;
    this.alternativeCount = alternativeCount;
    this.alternatives = alternatives;
    this.debug = debug;
    this.departureTime = departureTime;
    this.destination = destination;
    this.geometry = geometry;
    this.originalShape = originalShape;
    this.originalShapeType = originalShapeType;
    this.key = key;
    this.mode = mode;
    this.lang = lang;
    this.origin = origin;
    this.session = session;
    this.steps = steps;
    this.wayPoints = wayPoints;
    this.travelledRawLocations = travelledRawLocations;
    this.avoid = avoid;
    this.overview = overview;
    this.approaches = approaches;
    this.truckSize = truckSize;
    this.truckWeight = truckWeight;
    this.bearings = bearings;
    this.option = option;
    this.unit = unit;
    this.routeType = routeType;
  }

  /**
   * Accessors return the stored values with no copying or defaults, so a nullable accessor returns
   * null whenever the Builder left it unset.
   */
  @Override
  protected String baseUrl() {
    return baseUrl;
  }

  @Override
  int alternativeCount() {
    return alternativeCount;
  }

  @Override
  boolean alternatives() {
    return alternatives;
  }

  @Override
  boolean debug() {
    return debug;
  }

  @Override
  int departureTime() {
    return departureTime;
  }

  @Nullable
  @Override
  Point destination() {
    return destination;
  }

  @Nullable
  @Override
  String geometry() {
    return geometry;
  }

  @Nullable
  @Override
  String originalShape() {
    return originalShape;
  }

  @Nullable
  @Override
  String originalShapeType() {
    return originalShapeType;
  }

  @Override
  String key() {
    return key;
  }

  @Override
  String mode() {
    return mode;
  }

  @Nullable
  @Override
  String lang() {
    return lang;
  }

  @Nullable
  @Override
  Point origin() {
    return origin;
  }

  @Nullable
  @Override
  String session() {
    return session;
  }

  @Override
  boolean steps() {
    return steps;
  }

  @Nullable
  @Override
  List<Point> wayPoints() {
    return wayPoints;
  }

  @Nullable
  @Override
  List<TravelledRawLocation> travelledRawLocations() {
    return travelledRawLocations;
  }

  @Nullable
  @Override
  List<String> avoid() {
    return avoid;
  }

  @Nullable
  @Override
  String overview() {
    return overview;
  }

  @Nullable
  @Override
  List<String> approaches() {
    return approaches;
  }

  @Nullable
  @Override
  String truckSize() {
    return truckSize;
  }

  @Override
  int truckWeight() {
    return truckWeight;
  }

  @Nullable
  @Override
  String bearings() {
    return bearings;
  }

  @Nullable
  @Override
  String option() {
    return option;
  }

  @Nullable
  @Override
  String unit() {
    return unit;
  }

  @Nullable
  @Override
  String routeType() {
    return routeType;
  }

  /**
   * Prints every property in declaration order, including the key value as it is. Null properties
   * print as "null", and lists print through their own toString.
   */
  @Override
  public String toString() {
    return "NBNavigationService{"
        + "baseUrl=" + baseUrl + ", "
        + "alternativeCount=" + alternativeCount + ", "
        + "alternatives=" + alternatives + ", "
        + "debug=" + debug + ", "
        + "departureTime=" + departureTime + ", "
        + "destination=" + destination + ", "
        + "geometry=" + geometry + ", "
        + "originalShape=" + originalShape + ", "
        + "originalShapeType=" + originalShapeType + ", "
        + "key=" + key + ", "
        + "mode=" + mode + ", "
        + "lang=" + lang + ", "
        + "origin=" + origin + ", "
        + "session=" + session + ", "
        + "steps=" + steps + ", "
        + "wayPoints=" + wayPoints + ", "
        + "travelledRawLocations=" + travelledRawLocations + ", "
        + "avoid=" + avoid + ", "
        + "overview=" + overview + ", "
        + "approaches=" + approaches + ", "
        + "truckSize=" + truckSize + ", "
        + "truckWeight=" + truckWeight + ", "
        + "bearings=" + bearings + ", "
        + "option=" + option + ", "
        + "unit=" + unit + ", "
        + "routeType=" + routeType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NBNavigationService, not only this class, and reads the other side through its
    // accessors. Equality is therefore by value across implementations of the abstract type.
    if (o instanceof NBNavigationService) {
      NBNavigationService that = (NBNavigationService) o;
      // Required object properties are compared with equals directly because they cannot be null
      // here. Nullable ones match when both are null or when equals holds. Primitives use ==.
      return this.baseUrl.equals(that.baseUrl())
          && this.alternativeCount == that.alternativeCount()
          && this.alternatives == that.alternatives()
          && this.debug == that.debug()
          && this.departureTime == that.departureTime()
          && (this.destination == null ? that.destination() == null : this.destination.equals(that.destination()))
          && (this.geometry == null ? that.geometry() == null : this.geometry.equals(that.geometry()))
          && (this.originalShape == null ? that.originalShape() == null : this.originalShape.equals(that.originalShape()))
          && (this.originalShapeType == null ? that.originalShapeType() == null : this.originalShapeType.equals(that.originalShapeType()))
          && this.key.equals(that.key())
          && this.mode.equals(that.mode())
          && (this.lang == null ? that.lang() == null : this.lang.equals(that.lang()))
          && (this.origin == null ? that.origin() == null : this.origin.equals(that.origin()))
          && (this.session == null ? that.session() == null : this.session.equals(that.session()))
          && this.steps == that.steps()
          && (this.wayPoints == null ? that.wayPoints() == null : this.wayPoints.equals(that.wayPoints()))
          && (this.travelledRawLocations == null ? that.travelledRawLocations() == null : this.travelledRawLocations.equals(that.travelledRawLocations()))
          && (this.avoid == null ? that.avoid() == null : this.avoid.equals(that.avoid()))
          && (this.overview == null ? that.overview() == null : this.overview.equals(that.overview()))
          && (this.approaches == null ? that.approaches() == null : this.approaches.equals(that.approaches()))
          && (this.truckSize == null ? that.truckSize() == null : this.truckSize.equals(that.truckSize()))
          && this.truckWeight == that.truckWeight()
          && (this.bearings == null ? that.bearings() == null : this.bearings.equals(that.bearings()))
          && (this.option == null ? that.option() == null : this.option.equals(that.option()))
          && (this.unit == null ? that.unit() == null : this.unit.equals(that.unit()))
          && (this.routeType == null ? that.routeType() == null : this.routeType.equals(that.routeType()));
    }
    // Reached for null and for objects that are not an NBNavigationService, since instanceof is
    // false for both.
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the properties in in declaration order. Each step multiplies the running value by
    // 1000003 and then XORs in the next property's hash, so the same value placed in a different
    // field gives a different result.
    int h$ = 1;
    // Starting from h$ = 1, the first multiply gives 1000003. Later multiplies overflow, and Java
    // int arithmetic wraps around, so the result always stays an int.
    h$ *= 1000003;
    h$ ^= baseUrl.hashCode();
    h$ *= 1000003;
    h$ ^= alternativeCount;
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
    // returns.
    h$ ^= alternatives ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= debug ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= departureTime;
    h$ *= 1000003;
    // A null nullable property contributes 0, so two instances with the same nulls hash alike,
    // consistent with equals.
    h$ ^= (destination == null) ? 0 : destination.hashCode();
    h$ *= 1000003;
    h$ ^= (geometry == null) ? 0 : geometry.hashCode();
    h$ *= 1000003;
    h$ ^= (originalShape == null) ? 0 : originalShape.hashCode();
    h$ *= 1000003;
    h$ ^= (originalShapeType == null) ? 0 : originalShapeType.hashCode();
    h$ *= 1000003;
    // key and mode hash without null checks for the same reason equals compares them directly.
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= mode.hashCode();
    h$ *= 1000003;
    h$ ^= (lang == null) ? 0 : lang.hashCode();
    h$ *= 1000003;
    h$ ^= (origin == null) ? 0 : origin.hashCode();
    h$ *= 1000003;
    h$ ^= (session == null) ? 0 : session.hashCode();
    h$ *= 1000003;
    h$ ^= steps ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (wayPoints == null) ? 0 : wayPoints.hashCode();
    h$ *= 1000003;
    h$ ^= (travelledRawLocations == null) ? 0 : travelledRawLocations.hashCode();
    h$ *= 1000003;
    h$ ^= (avoid == null) ? 0 : avoid.hashCode();
    h$ *= 1000003;
    h$ ^= (overview == null) ? 0 : overview.hashCode();
    h$ *= 1000003;
    h$ ^= (approaches == null) ? 0 : approaches.hashCode();
    h$ *= 1000003;
    h$ ^= (truckSize == null) ? 0 : truckSize.hashCode();
    h$ *= 1000003;
    h$ ^= truckWeight;
    h$ *= 1000003;
    h$ ^= (bearings == null) ? 0 : bearings.hashCode();
    h$ *= 1000003;
    h$ ^= (option == null) ? 0 : option.hashCode();
    h$ *= 1000003;
    h$ ^= (unit == null) ? 0 : unit.hashCode();
    h$ *= 1000003;
    h$ ^= (routeType == null) ? 0 : routeType.hashCode();
    return h$;
  }

  /**
   * Uses boxed Integer and Boolean for primitive properties so that null can mark "never set",
   * which build() checks. Each setter returns this for chaining, and a later call overwrites an
   * earlier one.
   */
  static final class Builder extends NBNavigationService.Builder {
    private String baseUrl;
    private Integer alternativeCount;
    private Boolean alternatives;
    private Boolean debug;
    private Integer departureTime;
    /**
     * Nullable object properties have no set-tracking, so leaving one unset and setting it to null
     * give the same built result.
     */
    private Point destination;
    private String geometry;
    private String originalShape;
    private String originalShapeType;
    private String key;
    private String mode;
    private String lang;
    private Point origin;
    private String session;
    private Boolean steps;
    private List<Point> wayPoints;
    private List<TravelledRawLocation> travelledRawLocations;
    private List<String> avoid;
    private String overview;
    private List<String> approaches;
    private String truckSize;
    private Integer truckWeight;
    private String bearings;
    private String option;
    private String unit;
    private String routeType;

    @Override
    public NBNavigationService.Builder baseUrl(String baseUrl) {
      // Rejects null at once, before build(), so the failure points at the caller that passed it.
      // baseUrl, key and mode are the only setters that check for null.
      if (baseUrl == null) {
        throw new NullPointerException("Null baseUrl");
      }
      this.baseUrl = baseUrl;
      return this;
    }

    @Override
    public NBNavigationService.Builder alternativeCount(int alternativeCount) {
      // The int is boxed on assignment. Any value, including 0 or a negative number, counts as
      // set.
      this.alternativeCount = alternativeCount;
      return this;
    }

    @Override
    public NBNavigationService.Builder alternatives(boolean alternatives) {
      this.alternatives = alternatives;
      return this;
    }

    @Override
    public NBNavigationService.Builder debug(boolean debug) {
      this.debug = debug;
      return this;
    }

    @Override
    public NBNavigationService.Builder departureTime(int departureTime) {
      this.departureTime = departureTime;
      return this;
    }

    @Override
    public NBNavigationService.Builder destination(@Nullable Point destination) {
      this.destination = destination;
      return this;
    }

    @Override
    public NBNavigationService.Builder geometry(@Nullable String geometry) {
      this.geometry = geometry;
      return this;
    }

    @Override
    public NBNavigationService.Builder originalShape(@Nullable String originalShape) {
      this.originalShape = originalShape;
      return this;
    }

    @Override
    public NBNavigationService.Builder originalShapeType(@Nullable String originalShapeType) {
      this.originalShapeType = originalShapeType;
      return this;
    }

    @Override
    public NBNavigationService.Builder key(String key) {
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }

    @Override
    public NBNavigationService.Builder mode(String mode) {
      if (mode == null) {
        throw new NullPointerException("Null mode");
      }
      this.mode = mode;
      return this;
    }

    @Override
    public NBNavigationService.Builder lang(@Nullable String lang) {
      this.lang = lang;
      return this;
    }

    @Override
    public NBNavigationService.Builder origin(@Nullable Point origin) {
      this.origin = origin;
      return this;
    }

    @Override
    public NBNavigationService.Builder session(@Nullable String session) {
      this.session = session;
      return this;
    }

    @Override
    public NBNavigationService.Builder steps(boolean steps) {
      this.steps = steps;
      return this;
    }

    @Override
    public NBNavigationService.Builder wayPoints(@Nullable List<Point> wayPoints) {
      this.wayPoints = wayPoints;
      return this;
    }

    @Override
    public NBNavigationService.Builder travelledRawLocations(@Nullable List<TravelledRawLocation> travelledRawLocations) {
      this.travelledRawLocations = travelledRawLocations;
      return this;
    }

    @Override
    public NBNavigationService.Builder avoid(@Nullable List<String> avoid) {
      this.avoid = avoid;
      return this;
    }

    @Override
    public NBNavigationService.Builder overview(@Nullable String overview) {
      this.overview = overview;
      return this;
    }

    @Override
    public NBNavigationService.Builder approaches(@Nullable List<String> approaches) {
      this.approaches = approaches;
      return this;
    }

    @Override
    public NBNavigationService.Builder truckSize(@Nullable String truckSize) {
      this.truckSize = truckSize;
      return this;
    }

    @Override
    public NBNavigationService.Builder truckWeight(int truckWeight) {
      this.truckWeight = truckWeight;
      return this;
    }

    @Override
    public NBNavigationService.Builder bearings(@Nullable String bearings) {
      this.bearings = bearings;
      return this;
    }

    @Override
    public NBNavigationService.Builder option(@Nullable String option) {
      this.option = option;
      return this;
    }

    @Override
    public NBNavigationService.Builder unit(@Nullable String unit) {
      this.unit = unit;
      return this;
    }

    @Override
    public NBNavigationService.Builder routeType(@Nullable String routeType) {
      this.routeType = routeType;
      return this;
    }

    @Override
    public NBNavigationService build() {
      // Collects the name of every missing required property instead of failing on the first, each
      // with a leading space. With key and mode unset, the message becomes "Missing required
      // properties: key mode".
      String missing = "";
      if (this.baseUrl == null) {
        missing += " baseUrl";
      }
      // Only the boxed primitives and the three non-null strings are required. The other seventeen
      // properties may stay null.
      if (this.alternativeCount == null) {
        missing += " alternativeCount";
      }
      if (this.alternatives == null) {
        missing += " alternatives";
      }
      if (this.debug == null) {
        missing += " debug";
      }
      if (this.departureTime == null) {
        missing += " departureTime";
      }
      if (this.key == null) {
        missing += " key";
      }
      if (this.mode == null) {
        missing += " mode";
      }
      if (this.steps == null) {
        missing += " steps";
      }
      if (this.truckWeight == null) {
        missing += " truckWeight";
      }
      // An empty string means nothing was missing. Otherwise no instance is made and the caller
      // gets an IllegalStateException.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Integer and Boolean fields here cannot throw, because the checks above proved
      // them non-null. The builder keeps its values, so calling build() again makes another equal
      // instance that shares the same list references.
      return new AutoValue_NBNavigationService(
          this.baseUrl,
          this.alternativeCount,
          this.alternatives,
          this.debug,
          this.departureTime,
          this.destination,
          this.geometry,
          this.originalShape,
          this.originalShapeType,
          this.key,
          this.mode,
          this.lang,
          this.origin,
          this.session,
          this.steps,
          this.wayPoints,
          this.travelledRawLocations,
          this.avoid,
          this.overview,
          this.approaches,
          this.truckSize,
          this.truckWeight,
          this.bearings,
          this.option,
          this.unit,
          this.routeType);
    }
  }

}
