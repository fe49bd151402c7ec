package ai.garvevel.kits.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * One step of a leg: a maneuver and the road after it up to the next maneuver, with its length
 * in meters, duration in seconds and line (encoded at the route's precision).
 */
public abstract class LegStep {

    public static Builder builder() {
        return new $AutoValue_LegStep.Builder();
    }

    public abstract double distance();

    public abstract double duration();

    public abstract String geometry();

    public abstract StepManeuver maneuver();

    public static TypeAdapter<LegStep> typeAdapter(Gson gson) {
        return new AutoValue_LegStep.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {

        public abstract Builder distance(double distance);

        public abstract Builder duration(double duration);

        public abstract Builder geometry(String geometry);

        public abstract Builder maneuver(StepManeuver maneuver);

        public abstract LegStep build();
    }
}
