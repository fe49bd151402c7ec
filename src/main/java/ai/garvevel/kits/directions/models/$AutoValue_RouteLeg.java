/*
 * Immutable leg made of an optional distance and duration and a required list of steps, with
 * equality and hashing by value. The nested Builder lets distance and duration stay null.
 * Builder.build() insists only on steps before handing the three values on.
 */
package ai.garvevel.kits.directions.models;

import java.util.List;

/**
 * Value type for one leg. Only steps is required.
 */
abstract class $AutoValue_RouteLeg extends RouteLeg {

  private final Double distance;
  private final Double duration;
  private final List<LegStep> steps;

  $AutoValue_RouteLeg(
      Double distance,
      Double duration,
      List<LegStep> steps) {
    // Unlike DirectionsRoute, a leg stores a null distance or duration without complaint, so these
    // accessors can return null.
    this.distance = distance;
    this.duration = duration;
    if (steps == null) {
      throw new NullPointerException("Null steps");
    }
    this.steps = steps;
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
    if (o instanceof RouteLeg) {
      RouteLeg that = (RouteLeg) o;
      // Null-safe comparison: two legs with a null distance match each other, but a null distance
      // never matches a non-null one.
      return (this.distance == null ? that.distance() == null : this.distance.equals(that.distance()))
          && (this.duration == null ? that.duration() == null : this.duration.equals(that.duration()))
          && this.steps.equals(that.steps());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null distance contributes 0, so after the first field h is 1000003 ^ 0 = 1000003.
    h$ ^= (distance == null) ? 0 : distance.hashCode();
    h$ *= 1000003;
    h$ ^= (duration == null) ? 0 : duration.hashCode();
    h$ *= 1000003;
    h$ ^= steps.hashCode();
    return h$;
  }

  @Override
  public List<LegStep> steps() {
    return steps;
  }

  @Override
  public String toString() {
    return "RouteLeg{"
        + "distance=" + distance + ", "
        + "duration=" + duration + ", "
        + "steps=" + steps
        + "}";
  }

  static class Builder extends RouteLeg.Builder {
    private Double distance;
    private Double duration;
    private List<LegStep> steps;

    Builder() {
    }

    @Override
    public RouteLeg build() {
      String missing = "";
      // steps is the only property checked, so an empty builder fails with "Missing required
      // properties: steps".
      if (this.steps == null) {
        missing += " steps";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RouteLeg(
          this.distance,
          this.duration,
          this.steps);
    }

    @Override
    public RouteLeg.Builder distance(Double distance) {
      this.distance = distance;
      return this;
    }

    @Override
    public RouteLeg.Builder duration(Double duration) {
      this.duration = duration;
      return this;
    }

    /**
     * An empty list passes this check; only null is refused.
     */
    @Override
    public RouteLeg.Builder steps(List<LegStep> steps) {
      if (steps == null) {
        throw new NullPointerException("Null steps");
      }
      this.steps = steps;
      return this;
    }
  }
}
