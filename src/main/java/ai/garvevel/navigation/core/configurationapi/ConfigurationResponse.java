/*
 * Holds the configuration record returned by the API: ids, SDK and app versions, target platform
 * codes, the ConfigurationValue payload, and creation and update times. ConfigurationApiFetcher
 * derives its cache id from id and updatedAt, stores the whole record as JSON, and rebuilds it
 * with fromJson when serving cached data.
 */
package ai.garvevel.navigation.core.configurationapi;

import a.a.a.a.AutoValueGsonAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ConfigurationResponse {
    public abstract int id();
    public abstract int orgId();
    public abstract String sdkVersion();
    public abstract String appVersion();
    public abstract List<Integer> platform();
    public abstract ConfigurationValue value();
    public abstract long createdAt();
    /**
     * Together with id, written in hex into the cache id the fetcher sends on the next request.
     */
    public abstract long updatedAt();

    public static Builder builder() {
        // No defaults are set here, unlike the other builders in this package.
        return new $AutoValue_ConfigurationResponse.Builder();
    }

    /**
     * The nested value, interval and style list are parsed by the same factory-equipped Gson. Gson
     * returns null for an empty string, which is what arrives when neither a stored response nor
     * the asset could be read.
     */
    public static ConfigurationResponse fromJson(String json) {

        // Build a Gson object
        GsonBuilder gson = new GsonBuilder();

        // Register TypeAdapterFactory to use this library
        gson.registerTypeAdapterFactory(AutoValueGsonAdapterFactory.create());

        // Convert
        return gson.create().fromJson(json, ConfigurationResponse.class);
    }

    public static TypeAdapter<ConfigurationResponse> typeAdapter(Gson gson) {
        return new AutoValue_ConfigurationResponse.GsonTypeAdapter(gson);
    }

    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder id(int id);
        public abstract Builder orgId(int orgId);
        public abstract Builder sdkVersion(String sdkVersion);
        public abstract Builder appVersion(String appVersion);
        public abstract Builder platform(List<Integer> platform);
        public abstract Builder value(ConfigurationValue value);
        public abstract Builder createdAt(long createdAt);
        public abstract Builder updatedAt(long updatedAt);

        public abstract ConfigurationResponse build();
    }
}
