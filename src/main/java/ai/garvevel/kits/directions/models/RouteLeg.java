package ai.garvevel.kits.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * The part of a route between two waypoints: its length in meters, its duration in seconds and
 * its steps.
 */
public abstract class RouteLeg {

    public static Builder builder() {
        return new $AutoValue_RouteLeg.Builder();
    }

    public abstract Double distance();

    public abstract Double duration();

    public abstract List<LegStep> steps();

    public static TypeAdapter<RouteLeg> typeAdapter(Gson gson) {
        return new AutoValue_RouteLeg.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {

        public abstract Builder distance(Double distance);

        public abstract Builder duration(Double duration);

        public abstract Builder steps(List<LegStep> steps);

        public abstract RouteLeg build();
    }
}
