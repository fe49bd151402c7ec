package ai.garvevel.kits.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * One route: its length in meters, its duration in seconds, its whole line as an encoded
 * polyline of the given precision (5 or 6, as requested), and its legs between waypoints.
 */
public abstract class DirectionsRoute {

    public static Builder builder() {
        return new $AutoValue_DirectionsRoute.Builder()
                .precision(6);
    }

    public abstract Double distance();

    public abstract Double duration();

    public abstract String geometry();

    public abstract List<RouteLeg> legs();

    public abstract int precision();

    public static TypeAdapter<DirectionsRoute> typeAdapter(Gson gson) {
        return new AutoValue_DirectionsRoute.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {

        public abstract Builder distance(Double distance);

        public abstract Builder duration(Double duration);

        public abstract Builder geometry(String geometry);

        public abstract Builder legs(List<RouteLeg> legs);

        public abstract Builder precision(int precision);

        public abstract DirectionsRoute build();
    }
}
