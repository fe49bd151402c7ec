/*
 * Immutable step holding a primitive distance and duration, an optional geometry and a required
 * maneuver, with equality and hashing by value. The nested Builder stores the two numbers boxed so
 * that it can tell an unset value from zero. Builder.build() reports any of distance, duration or
 * maneuver that is missing. It then passes the values on, unboxing the Doubles into the primitive
 * constructor parameters.
 */
package ai.garvevel.kits.directions.models;

/**
 * Value type for one step. Only geometry may be null.
 */
abstract class $AutoValue_LegStep extends LegStep {

  private final double distance;
  private final double duration;
  private final String geometry;
  private final StepManeuver maneuver;

  $AutoValue_LegStep(
      double distance,
      double duration,
      String geometry,
      StepManeuver maneuver) {
    this.distance = distance;
    this.duration = duration;
    this.geometry = geometry;
    if (maneuver == null) {
      throw new NullPointerException("Null maneuver");
    }
    this.maneuver = maneuver;
  }

  @Override
  public double distance() {
    return distance;
  }

  @Override
  public double duration() {
    return duration;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LegStep) {
      LegStep that = (LegStep) o;
      // Comparing the raw bits of the doubles makes NaN equal to NaN and keeps 0.0 apart from
      // -0.0. This matches Double.equals and stays consistent with the hash below.
      return Double.doubleToLongBits(this.distance) == Double.doubleToLongBits(that.distance())
          && Double.doubleToLongBits(this.duration) == Double.doubleToLongBits(that.duration())
          && (this.geometry == null ? that.geometry() == null : this.geometry.equals(that.geometry()))
          && this.maneuver.equals(that.maneuver());
    }
    return false;
  }

  @Override
  public String geometry() {
    return geometry;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The 64 bits of the double are folded into an int by XORing the high half into the low half;
    // for 1.0 the bits are 0x3FF0000000000000, which gives 0x3FF00000 here.
    h$ ^= (int) ((Double.doubleToLongBits(distance) >>> 32) ^ Double.doubleToLongBits(distance));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(duration) >>> 32) ^ Double.doubleToLongBits(duration));
    h$ *= 1000003;
    h$ ^= (geometry == null) ? 0 : geometry.hashCode();
    h$ *= 1000003;
    h$ ^= maneuver.hashCode();
    return h$;
  }

  @Override
  public StepManeuver maneuver() {
    return maneuver;
  }

  @Override
  public String toString() {
    return "LegStep{"
        + "distance=" + distance + ", "
        + "duration=" + duration + ", "
        + "geometry=" + geometry + ", "
        + "maneuver=" + maneuver
        + "}";
  }

  static class Builder extends LegStep.Builder {
    /**
     * Boxed so that a step built without a call to distance(double) fails in build() instead of
     * silently using 0.0.
     */
    private Double distance;
    private Double duration;
    private String geometry;
    private StepManeuver maneuver;

    Builder() {
    }

    @Override
    public LegStep build() {
      // The missing list is built in property order, so it reads " duration maneuver" when only
      // distance was set.
      String missing = "";
      if (this.distance == null) {
        missing += " distance";
      }
      if (this.duration == null) {
        missing += " duration";
      }
      if (this.maneuver == null) {
        missing += " maneuver";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LegStep(
          this.distance,
          this.duration,
          this.geometry,
          this.maneuver);
    }

    @Override
    public LegStep.Builder distance(double distance) {
      this.distance = distance;
      return this;
    }

    @Override
    public LegStep.Builder duration(double duration) {
      this.duration = duration;
      return this;
    }

    @Override
    public LegStep.Builder geometry(String geometry) {
      this.geometry = geometry;
      return this;
    }

    /**
     * Null is rejected here as well as in the constructor, so build() only sees a null maneuver
     * when this setter was never called.
     */
    @Override
    public LegStep.Builder maneuver(StepManeuver maneuver) {
      if (maneuver == null) {
        throw new NullPointerException("Null maneuver");
      }
      this.maneuver = maneuver;
      return this;
    }
  }
}
