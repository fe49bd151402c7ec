/*
 * Describes the maneuver at the start of one route step. Values come from builder() and its chain
 * of setters ending in build(), or from toBuilder() to copy an existing one with some fields
 * changed. typeAdapter lets Gson read a maneuver from the routing response.
 */
package ai.garvevel.kits.directions.models;

import ai.garvevel.kits.directions.models.instruction.VoiceInstructions;
import ai.garvevel.kits.directions.models.literals.Coordinate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * The maneuver that starts a step: where it is, the bearings before and after it, its type
 * ("depart", "turn", "arrive", ...) and modifier ("left", "uturn", ...), and its instructions.
 */
public abstract class StepManeuver {

    public static Builder builder() {
        return new $AutoValue_StepManeuver.Builder();
    }

    /**
     * Protected, so only subclasses and this package can read it, while Builder.coordinate sets it
     * publicly. Outside code gets the position only through members that expose it.
     */
    protected abstract Coordinate coordinate();

    public abstract Double bearingBefore();

    public abstract Double bearing();

    public abstract Double bearingAfter();

    public abstract String instruction();

    public abstract String displayInstruction();

    public abstract List<VoiceInstructions> voiceInstructions();

    public abstract String type();

    public abstract String modifier();

    public abstract Boolean muted();

    public abstract Integer exit();

    /**
     * Returns a Builder already filled with this maneuver's values. Changing one setter and
     * calling build() yields a changed copy and leaves this maneuver untouched.
     */
    public abstract Builder toBuilder();

    /**
     * The returned adapter is AutoValue_StepManeuver.GsonTypeAdapter. It needs a Gson instance
     * that can also handle Coordinate and VoiceInstructions.
     */
    public static TypeAdapter<StepManeuver> typeAdapter(Gson gson) {
        return new AutoValue_StepManeuver.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {

        public abstract Builder coordinate(Coordinate coordinate);

        public abstract Builder bearingBefore(Double bearingBefore);

        public abstract Builder bearing(Double bearing);

        public abstract Builder bearingAfter(Double bearingAfter);

        public abstract Builder instruction(String instruction);

        public abstract Builder displayInstruction(String displayInstruction);

        public abstract Builder voiceInstructions(List<VoiceInstructions> voiceInstructions);

        public abstract Builder type(String type);

        public abstract Builder modifier(String modifier);

        public abstract Builder muted(Boolean muted);

        public abstract Builder exit(Integer exit);

        public abstract StepManeuver build();
    }
}
