package ai.garvevel.navigation.core.configurationapi;

/**
 * The configuration request: service base URL, access key, SDK and app versions, platform and the
 * id of the cached configuration (may be null).
 */
public abstract class NBConfigurationService {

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
