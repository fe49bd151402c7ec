/*
 * Holds the settings payload inside a ConfigurationResponse: the query interval, the available map
 * styles, the id of the default style and a base URL. builder() supplies a complete default set,
 * and the Gson adapter starts from it, so fields missing from the JSON keep these defaults.
 */
package ai.garvevel.navigation.core.configurationapi;

import a.a.a.a.AutoValueGsonAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ConfigurationValue {
    public abstract ConfigurationApiQueryInterval interval();

    public abstract List<ConfigurationMapStyle> mapStyles();

    public abstract int defaultStyleId();

    public abstract String baseUrl();

    public static Builder builder() {

        // A new list is created on each call, holding style 1 with /maps/ paths and style 0 from
        // ConfigurationMapStyle's defaults; defaultStyleId 0 equals the styleId of the second
        // entry.
        List<ConfigurationMapStyle> mapStyles = new ArrayList<>();
        mapStyles.add(ConfigurationMapStyle.builder()
                .styleId(1)
                .styleBright("%s/maps/streets/style.json")
                .styleDark("%s/maps/dark/style.json")
                .styleSatellite("%s/maps/hybrid/style.json")
                .build());
        mapStyles.add(ConfigurationMapStyle.builder().build());

        // Every property is preset, so build() works with no setters called and gives the 24 hour
        // default interval.
        return new $AutoValue_ConfigurationValue.Builder()
                .interval(ConfigurationApiQueryInterval.builder().build())
                .mapStyles(mapStyles)
                .defaultStyleId(0)
                .baseUrl("https://api.garvevel.io");
    }

    /**
     * Parses with a fresh Gson that has the AutoValue adapter factory registered, like the other
     * fromJson methods here.
     */
    public static ConfigurationValue fromJson(String json) {

        // Build a Gson object
        GsonBuilder gson = new GsonBuilder();

        // Register TypeAdapterFactory to use this library
        gson.registerTypeAdapterFactory(AutoValueGsonAdapterFactory.create());

        // Convert
        return gson.create().fromJson(json, ConfigurationValue.class);
    }

    public static TypeAdapter<ConfigurationValue> typeAdapter(Gson gson) {
        return new AutoValue_ConfigurationValue.GsonTypeAdapter(gson);
    }

    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder interval(ConfigurationApiQueryInterval interval);

        public abstract Builder mapStyles(List<ConfigurationMapStyle> mapStyles);

        public abstract Builder defaultStyleId(int defaultStyleId);

        public abstract Builder baseUrl(String baseUrl);

        public abstract ConfigurationValue build();
    }
}
