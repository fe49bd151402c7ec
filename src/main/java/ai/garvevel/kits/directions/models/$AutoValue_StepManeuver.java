/*
 * Holds the eleven properties of one step maneuver as an immutable value whose only required
 * property is the coordinate. The constructor stores the values. Accessors return them, and
 * equals, hashCode and toString all use the same eleven fields. The nested Builder collects values
 * through chained setters, and build() checks the coordinate before creating the value.
 * toBuilder() goes the other way and seeds a Builder from an existing value, so a copy can be made
 * with a few properties changed.
 */
package ai.garvevel.kits.directions.models;

import ai.garvevel.kits.directions.models.instruction.VoiceInstructions;
import ai.garvevel.kits.directions.models.literals.Coordinate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_StepManeuver extends StepManeuver {

  /**
   * Only coordinate is guaranteed non-null; every other field may hold null, and the methods below
   * handle that case field by field.
   */
  private final Coordinate coordinate;
  private final Double bearingBefore;
  private final Double bearing;
  private final Double bearingAfter;
  private final String instruction;
  private final String displayInstruction;
  private final List<VoiceInstructions> voiceInstructions;
  private final String type;
  private final String modifier;
  private final Boolean muted;
  private final Integer exit;

  $AutoValue_StepManeuver(
      Coordinate coordinate,
      Double bearingBefore,
      Double bearing,
      Double bearingAfter,
      String instruction,
      String displayInstruction,
      List<VoiceInstructions> voiceInstructions,
      String type,
      String modifier,
      Boolean muted,
      Integer exit) {
    // equals and hashCode call methods on coordinate without a null check, so rejecting null here
    // keeps them from throwing later.
    if (coordinate == null) {
      throw new NullPointerException("Null coordinate");
    }
    this.coordinate = coordinate;
    this.bearingBefore = bearingBefore;
    this.bearing = bearing;
    this.bearingAfter = bearingAfter;
    this.instruction = instruction;
    this.displayInstruction = displayInstruction;
    this.voiceInstructions = voiceInstructions;
    this.type = type;
    this.modifier = modifier;
    this.muted = muted;
    this.exit = exit;
  }

  /**
   * These annotations tag properties with JSON keys, such as bearing_after for bearingAfter() and
   * maneuver_type for type(); instruction, modifier, muted and exit carry none in this class.
   */
  @SerializedName("bearing")
  @Override
  public Double bearing() {
    return bearing;
  }

  @SerializedName("bearing_after")
  @Override
  public Double bearingAfter() {
    return bearingAfter;
  }

  @SerializedName("bearing_before")
  @Override
  public Double bearingBefore() {
    return bearingBefore;
  }

  @SerializedName("coordinate")
  @Override
  protected Coordinate coordinate() {
    return coordinate;
  }

  @SerializedName("display_instruction")
  @Override
  public String displayInstruction() {
    return displayInstruction;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StepManeuver is accepted and read through its accessors, so two different subclasses
    // with equal values compare equal. A nullable field matches only when both sides are null or
    // equals() holds; with Double.equals, NaN matches NaN but 0.0 does not match -0.0.
    if (o instanceof StepManeuver) {
      StepManeuver that = (StepManeuver) o;
      return coordinate.equals(that.coordinate())
          && (bearingBefore == null ? that.bearingBefore() == null : bearingBefore.equals(that.bearingBefore()))
          && (bearing == null ? that.bearing() == null : bearing.equals(that.bearing()))
          && (bearingAfter == null ? that.bearingAfter() == null : bearingAfter.equals(that.bearingAfter()))
          && (instruction == null ? that.instruction() == null : instruction.equals(that.instruction()))
          && (displayInstruction == null ? that.displayInstruction() == null : displayInstruction.equals(that.displayInstruction()))
          && (voiceInstructions == null ? that.voiceInstructions() == null : voiceInstructions.equals(that.voiceInstructions()))
          && (type == null ? that.type() == null : type.equals(that.type()))
          && (modifier == null ? that.modifier() == null : modifier.equals(that.modifier()))
          && (muted == null ? that.muted() == null : muted.equals(that.muted()))
          && (exit == null ? that.exit() == null : exit.equals(that.exit()));
    }
    return false;
  }

  @Override
  public Integer exit() {
    return exit;
  }

  @Override
  public int hashCode() {
    // For each field the running value is multiplied by 1000003 and then XORed with that field's
    // hash, with 0 for null; for example, the first step yields 1000003 ^ coordinate.hashCode().
    // Overflow wraps silently in int arithmetic, and because the same fields are used as in
    // equals, equal values hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= coordinate.hashCode();
    h$ *= 1000003;
    h$ ^= (bearingBefore == null) ? 0 : bearingBefore.hashCode();
    h$ *= 1000003;
    h$ ^= (bearing == null) ? 0 : bearing.hashCode();
    h$ *= 1000003;
    h$ ^= (bearingAfter == null) ? 0 : bearingAfter.hashCode();
    h$ *= 1000003;
    h$ ^= (instruction == null) ? 0 : instruction.hashCode();
    h$ *= 1000003;
    h$ ^= (displayInstruction == null) ? 0 : displayInstruction.hashCode();
    h$ *= 1000003;
    h$ ^= (voiceInstructions == null) ? 0 : voiceInstructions.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (modifier == null) ? 0 : modifier.hashCode();
    h$ *= 1000003;
    h$ ^= (muted == null) ? 0 : muted.hashCode();
    h$ *= 1000003;
    h$ ^= (exit == null) ? 0 : exit.hashCode();
    return h$;
  }

  @Override
  public String instruction() {
    return instruction;
  }

  @Override
  public String modifier() {
    return modifier;
  }

  @Override
  public Boolean muted() {
    return muted;
  }

  @Override
  public StepManeuver.Builder toBuilder() {
    // The new builder starts with this object's values, so setters change only the builder; the
    // voiceInstructions list is passed on as the same reference.
    return new $AutoValue_StepManeuver.Builder(this);
  }

  @Override
  public String toString() {
    // Fields appear in declaration order, and a null field prints as the text null.
    return "StepManeuver{"
        + "coordinate=" + coordinate + ", "
        + "bearingBefore=" + bearingBefore + ", "
        + "bearing=" + bearing + ", "
        + "bearingAfter=" + bearingAfter + ", "
        + "instruction=" + instruction + ", "
        + "displayInstruction=" + displayInstruction + ", "
        + "voiceInstructions=" + voiceInstructions + ", "
        + "type=" + type + ", "
        + "modifier=" + modifier + ", "
        + "muted=" + muted + ", "
        + "exit=" + exit
        + "}";
  }

  @SerializedName("maneuver_type")
  @Override
  public String type() {
    return type;
  }

  @SerializedName("voice_instruction")
  @Override
  public List<VoiceInstructions> voiceInstructions() {
    return voiceInstructions;
  }

  /**
   * Every field starts as null, so a property that is never set stays null in the built value,
   * except coordinate, which build() insists on.
   */
  static class Builder extends StepManeuver.Builder {
    private Coordinate coordinate;
    private Double bearingBefore;
    private Double bearing;
    private Double bearingAfter;
    private String instruction;
    private String displayInstruction;
    private List<VoiceInstructions> voiceInstructions;
    private String type;
    private String modifier;
    private Boolean muted;
    private Integer exit;

    Builder() {
    }

    /**
     * The builder copies through accessors rather than fields, so any StepManeuver can seed it.
     */
    private Builder(StepManeuver source) {
      this.coordinate = source.coordinate();
      this.bearingBefore = source.bearingBefore();
      this.bearing = source.bearing();
      this.bearingAfter = source.bearingAfter();
      this.instruction = source.instruction();
      this.displayInstruction = source.displayInstruction();
      this.voiceInstructions = source.voiceInstructions();
      this.type = source.type();
      this.modifier = source.modifier();
      this.muted = source.muted();
      this.exit = source.exit();
    }

    @Override
    public StepManeuver.Builder bearing(Double bearing) {
      this.bearing = bearing;
      return this;
    }

    @Override
    public StepManeuver.Builder bearingAfter(Double bearingAfter) {
      this.bearingAfter = bearingAfter;
      return this;
    }

    @Override
    public StepManeuver.Builder bearingBefore(Double bearingBefore) {
      this.bearingBefore = bearingBefore;
      return this;
    }

    @Override
    public StepManeuver build() {
      // missing collects the names of absent required properties; coordinate is the only one, so a
      // failure reads "Missing required properties: coordinate".
      String missing = "";
      if (this.coordinate == null) {
        missing += " coordinate";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments are positional and must follow the constructor's order, in which
      // bearingBefore comes before bearing and bearingAfter.
      return new AutoValue_StepManeuver(
          this.coordinate,
          this.bearingBefore,
          this.bearing,
          this.bearingAfter,
          this.instruction,
          this.displayInstruction,
          this.voiceInstructions,
          this.type,
          this.modifier,
          this.muted,
          this.exit);
    }

    @Override
    public StepManeuver.Builder coordinate(Coordinate coordinate) {
      // A null is rejected at once, so the check in build() fires only when coordinate was never
      // set at all.
      if (coordinate == null) {
        throw new NullPointerException("Null coordinate");
      }
      this.coordinate = coordinate;
      return this;
    }

    @Override
    public StepManeuver.Builder displayInstruction(String displayInstruction) {
      this.displayInstruction = displayInstruction;
      return this;
    }

    @Override
    public StepManeuver.Builder exit(Integer exit) {
      this.exit = exit;
      return this;
    }

    @Override
    public StepManeuver.Builder instruction(String instruction) {
      this.instruction = instruction;
      return this;
    }

    @Override
    public StepManeuver.Builder modifier(String modifier) {
      this.modifier = modifier;
      return this;
    }

    @Override
    public StepManeuver.Builder muted(Boolean muted) {
      this.muted = muted;
      return this;
    }

    @Override
    public StepManeuver.Builder type(String type) {
      this.type = type;
      return this;
    }

    @Override
    public StepManeuver.Builder voiceInstructions(List<VoiceInstructions> voiceInstructions) {
      this.voiceInstructions = voiceInstructions;
      return this;
    }

  }

}
