/*
 * Describes one configuration request through six string properties set on a Builder, and sends it
 * through NBService using the NBConfigurationAPI Retrofit interface. builder(params) copies all
 * six values from ConfigurationRequestParams into AutoValue_NBConfigurationService.Builder, so
 * callers can still change any of them before build().
 */
package ai.garvevel.navigation.core.configurationapi;

import a.a.a.a.AutoValueGsonAdapterFactory;

import ai.garvevel.kits.core.NBService;

import com.google.gson.GsonBuilder;

import retrofit2.Call;

/**
 * The configuration request: service base URL, access key, SDK and app versions, platform and the
 * id of the cached configuration (may be null).
 */
public abstract class NBConfigurationService extends NBService<ConfigurationResponse, NBConfigurationAPI> {

    public NBConfigurationService() {
        super(NBConfigurationAPI.class);
    }

    public static Builder builder(ConfigurationRequestParams params) {
        return new AutoValue_NBConfigurationService.Builder()
                .baseUrl(params.baseUrl())
                .key(params.key())
                .sdkVersion(params.sdkVersion())
                .platform(params.platform())
                .appVersion(params.appVersion())
                .cache(params.cache());
    }

    @Override
    protected GsonBuilder getGsonBuilder() {
        // Keeps the parent's Gson settings and adds the factory from
        // AutoValueGsonAdapterFactory.create(), because plain Gson cannot instantiate the abstract
        // ConfigurationResponse.
        return super.getGsonBuilder().registerTypeAdapterFactory(AutoValueGsonAdapterFactory.create());
    }

    @Override
    protected Call<ConfigurationResponse> initializeCall() {
        // Passes the five query values in the order getConfiguration declares them. baseUrl is not
        // a query parameter, so it is not passed here.
        return getService().getConfiguration(key(), sdkVersion(), platform(), appVersion(), cache());
    }

    protected abstract String baseUrl();

    abstract String key();

    abstract String sdkVersion();

    abstract String platform();

    abstract String appVersion();

    abstract String cache();

    public abstract static class Builder {

        public abstract Builder baseUrl(String baseUrl);

        public abstract Builder key(String key);

        public abstract Builder sdkVersion(String sdkVersion);

        public abstract Builder platform(String platform);

        public abstract Builder appVersion(String appVersion);

        public abstract Builder cache(String cache);

        public abstract NBConfigurationService build();
    }
}
