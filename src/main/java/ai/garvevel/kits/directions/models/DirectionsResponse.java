package ai.garvevel.kits.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The routing API's answer: its status ("Ok" on success), an error message, and the routes found.
 */
public abstract class DirectionsResponse {

    /**
     * Routes default to none, so an answer without routes reads as an empty list.
     */
    public static Builder builder() {
        return new $AutoValue_DirectionsResponse.Builder()
                .routes(new ArrayList<>());
    }

    public abstract String code();

    public abstract String message();

    public abstract List<DirectionsRoute> routes();

    public static TypeAdapter<DirectionsResponse> typeAdapter(Gson gson) {
        return new AutoValue_DirectionsResponse.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {

        public abstract Builder code(String code);

        public abstract Builder message(String message);

        public abstract Builder routes(List<DirectionsRoute> routes);

        public abstract DirectionsResponse build();
    }
}
