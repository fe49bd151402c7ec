/*
 * Immutable route value holding distance, duration, geometry, the legs and an int precision,
 * compared and hashed by value. The nested Builder collects the same properties. Builder.build()
 * refuses to continue until distance, duration, legs and precision are all set. The setters and
 * the constructor throw on a null distance, duration or legs, so build() only finds them null when
 * their setters were never called.
 */
package ai.garvevel.kits.directions.models;

import java.util.List;

/**
 * Value type for one route. Only geometry may be null.
 */
abstract class $AutoValue_DirectionsRoute extends DirectionsRoute {

  private final Double distance;
  private final Double duration;
  private final String geometry;
  private final List<RouteLeg> legs;
  /**
   * This field is a primitive, but the Builder keeps precision as an Integer so that an unset
   * precision is null and can be reported as missing.
   */
  private final int precision;

  $AutoValue_DirectionsRoute(
      Double distance,
      Double duration,
      String geometry,
      List<RouteLeg> legs,
      int precision) {
    if (distance == null) {
      throw new NullPointerException("Null distance");
    }
    this.distance = distance;
    if (duration == null) {
      throw new NullPointerException("Null duration");
    }
    this.duration = duration;
    this.geometry = geometry;
    if (legs == null) {
      throw new NullPointerException("Null legs");
    }
    this.legs = legs;
    this.precision = precision;
  }

  @Override
  public Double distance() {
    return distance;
  }

  @Override
  public Double duration() {
    return duration;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DirectionsRoute) {
      DirectionsRoute that = (DirectionsRoute) o;
      // distance and duration are boxed Doubles, so Double.equals applies: NaN equals NaN, while
      // 0.0 and -0.0 count as different.
      return this.distance.equals(that.distance())
          && this.duration.equals(that.duration())
          && (this.geometry == null ? that.geometry() == null : this.geometry.equals(that.geometry()))
          && this.legs.equals(that.legs())
          && this.precision == that.precision();
    }
    return false;
  }

  @Override
  public String geometry() {
    return geometry;
  }

  @Override
  public int hashCode() {
    // The five fields are folded in declaration order as h = (h * 1000003) ^ fieldHash; precision
    // contributes its own int value, so precision 6 XORs 6 in the last step.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= distance.hashCode();
    h$ *= 1000003;
    h$ ^= duration.hashCode();
    h$ *= 1000003;
    h$ ^= (geometry == null) ? 0 : geometry.hashCode();
    h$ *= 1000003;
    h$ ^= legs.hashCode();
    h$ *= 1000003;
    h$ ^= precision;
    return h$;
  }

  @Override
  public List<RouteLeg> legs() {
    return legs;
  }

  @Override
  public int precision() {
    return precision;
  }

  @Override
  public String toString() {
    return "DirectionsRoute{"
        + "distance=" + distance + ", "
        + "duration=" + duration + ", "
        + "geometry=" + geometry + ", "
        + "legs=" + legs + ", "
        + "precision=" + precision
        + "}";
  }

  static class Builder extends DirectionsRoute.Builder {
    private Double distance;
    private Double duration;
    private String geometry;
    private List<RouteLeg> legs;
    /**
     * Stays null until precision(int) is called; that setter takes a primitive, so once precision
     * is set it cannot go back to null.
     */
    private Integer precision;

    Builder() {
    }

    @Override
    public DirectionsRoute build() {
      // The checks follow property order; if only legs and precision are unset, the message is
      // "Missing required properties: legs precision".
      String missing = "";
      if (this.distance == null) {
        missing += " distance";
      }
      if (this.duration == null) {
        missing += " duration";
      }
      if (this.legs == null) {
        missing += " legs";
      }
      if (this.precision == null) {
        missing += " precision";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DirectionsRoute(
          this.distance,
          this.duration,
          this.geometry,
          this.legs,
          this.precision);
    }

    @Override
    public DirectionsRoute.Builder distance(Double distance) {
      if (distance == null) {
        throw new NullPointerException("Null distance");
      }
      this.distance = distance;
      return this;
    }

    @Override
    public DirectionsRoute.Builder duration(Double duration) {
      if (duration == null) {
        throw new NullPointerException("Null duration");
      }
      this.duration = duration;
      return this;
    }

    /**
     * Accepts null and never appears in build()'s missing list, so a route can be built without
     * ever calling this setter.
     */
    @Override
    public DirectionsRoute.Builder geometry(String geometry) {
      this.geometry = geometry;
      return this;
    }

    @Override
    public DirectionsRoute.Builder legs(List<RouteLeg> legs) {
      if (legs == null) {
        throw new NullPointerException("Null legs");
      }
      this.legs = legs;
      return this;
    }

    @Override
    public DirectionsRoute.Builder precision(int precision) {
      this.precision = precision;
      return this;
    }
  }
}
