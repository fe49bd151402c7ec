/*
 * Describes how often the configuration API may be queried, as a count plus a unit that
 * ConfigurationApiFetcher accepts as minute, hour or day. The builder defaults to 24 hours, and
 * fromJson parses the interval JSON the fetcher keeps in preferences.
 */
package ai.garvevel.navigation.core.configurationapi;

import a.a.a.a.AutoValueGsonAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

public abstract class ConfigurationApiQueryInterval {

    public abstract int queryInterval();

    public abstract String unit();

    public static Builder builder() {
        // Defaults are preset so build() works with nothing else set: one query per 24 hours.
        return new $AutoValue_ConfigurationApiQueryInterval.Builder()
                .queryInterval(24)
                .unit("hour");
    }

    /**
     * A new Gson with the AutoValue factory is built on each call.
     */
    public static ConfigurationApiQueryInterval fromJson(String json) {

        // Build a Gson object
        GsonBuilder gson = new GsonBuilder();

        // Register TypeAdapterFactory to use this library
        gson.registerTypeAdapterFactory(AutoValueGsonAdapterFactory.create());

        // Convert
        return gson.create().fromJson(json, ConfigurationApiQueryInterval.class);
    }

    public static TypeAdapter<ConfigurationApiQueryInterval> typeAdapter(Gson gson) {
        return new AutoValue_ConfigurationApiQueryInterval.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {
        public abstract Builder queryInterval(int queryInterval);
        public abstract Builder unit(String unit);

        public abstract ConfigurationApiQueryInterval build();
    }
}
