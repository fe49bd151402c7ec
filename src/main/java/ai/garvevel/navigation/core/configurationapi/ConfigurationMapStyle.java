/*
 * Describes one map style entry: a numeric styleId plus bright, dark and satellite style URL
 * templates, each beginning with a %s format placeholder. The builder defaults describe style 0,
 * which ConfigurationValue.builder() adds unchanged as its second default style. fromJson and
 * listFromJson parse a single entry or an array through a Gson with the AutoValue adapter factory
 * registered.
 */
package ai.garvevel.navigation.core.configurationapi;

import a.a.a.a.AutoValueGsonAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class ConfigurationMapStyle {
    public abstract int styleId();

    public abstract String styleBright();

    public abstract String styleDark();

    public abstract String styleSatellite();

    public static Builder builder() {
        // All four properties are preset, so build() succeeds with no setters called and yields
        // style 0.
        return new $AutoValue_ConfigurationMapStyle.Builder()
                .styleId(0)
                .styleBright("%s/tt/style/1/style/22.2.1-9?map=2/basic_street-light")
                .styleDark("%s/tt/style/1/style/22.2.1-9?map=2/basic_street-dark")
                .styleSatellite("%s/tt/style/1/style/22.2.1-9?map=2/basic_street-satellite");
    }

    public static ConfigurationMapStyle fromJson(String json) {

        // Build a Gson object
        GsonBuilder gson = new GsonBuilder();

        // Register TypeAdapterFactory to use this library
        gson.registerTypeAdapterFactory(AutoValueGsonAdapterFactory.create());

        // Convert
        return gson.create().fromJson(json, ConfigurationMapStyle.class);
    }

    public static List<ConfigurationMapStyle> listFromJson(String json) {

        // Build a Gson object
        GsonBuilder gson = new GsonBuilder();

        // Register TypeAdapterFactory to use this library
        gson.registerTypeAdapterFactory(AutoValueGsonAdapterFactory.create());

        // Convert
        Type listType = new TypeToken<ArrayList<ConfigurationMapStyle>>(){}.getType();
        return gson.create().fromJson(json, listType);
    }

    public static TypeAdapter<ConfigurationMapStyle> typeAdapter(Gson gson) {
        return new AutoValue_ConfigurationMapStyle.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {
        public abstract Builder styleId(int styleId);
        public abstract Builder styleBright(String styleBright);
        public abstract Builder styleDark(String styleDark);
        public abstract Builder styleSatellite(String styleSatellite);

        public abstract ConfigurationMapStyle build();
    }
}
