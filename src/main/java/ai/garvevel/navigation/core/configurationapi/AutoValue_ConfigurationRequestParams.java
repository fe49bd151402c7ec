/*
 * Immutable holder of six strings used as configuration request parameters, created only through
 * its Builder, which rejects null for five of them and lets cache stay null. Builder.build checks
 * that the five required values were set before calling the private constructor, so a built object
 * has non-null baseUrl, key, sdkVersion, platform and appVersion. equals and hashCode depend on
 * that: they call methods on those fields without null checks and treat only cache as nullable.
 * toBuilder hands back a Builder preloaded with this object's values for making a modified copy.
 */
package ai.garvevel.navigation.core.configurationapi;

final class AutoValue_ConfigurationRequestParams extends ConfigurationRequestParams {

  private final String baseUrl;
  private final String key;
  private final String sdkVersion;
  private final String platform;
  private final String appVersion;
  private final String cache;

  /**
   * Private so that build is the only way in; the constructor itself does no checks.
   */
  private AutoValue_ConfigurationRequestParams(final String baseUrl, final String key, final String sdkVersion, final String platform, final String appVersion, final String cache) {
    this.baseUrl = baseUrl;
    this.key = key;
    this.sdkVersion = sdkVersion;
    this.platform = platform;
    this.appVersion = appVersion;
    this.cache = cache;
  }

  @Override
  public String baseUrl() {
    return baseUrl;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public String sdkVersion() {
    return sdkVersion;
  }

  @Override
  public String platform() {
    return platform;
  }

  @Override
  public String appVersion() {
    return appVersion;
  }

  @Override
  public String cache() {
    return cache;
  }

  @Override
  public String toString() {
    return "ConfigurationRequestParams{"
        + "baseUrl=" + baseUrl + ", "
        + "key=" + key + ", "
        + "sdkVersion=" + sdkVersion + ", "
        + "platform=" + platform + ", "
        + "appVersion=" + appVersion + ", "
        + "cache=" + cache
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ConfigurationRequestParams, not just this class, and compares through the other
    // object's accessors.
    if (o instanceof ConfigurationRequestParams) {
      ConfigurationRequestParams that = (ConfigurationRequestParams) o;
      return this.baseUrl.equals(that.baseUrl())
          && this.key.equals(that.key())
          && this.sdkVersion.equals(that.sdkVersion())
          && this.platform.equals(that.platform())
          && this.appVersion.equals(that.appVersion())
          && (this.cache == null ? that.cache() == null : this.cache.equals(that.cache()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in order by multiplying by 1000003 and XOR-ing its hash, so field order
    // matters: starting from 1, the first step gives 1000003, which is then XOR-ed with the
    // baseUrl hash. A null cache contributes 0, matching equals, which treats two null caches as
    // equal.
    int h = 1;
    h *= 1000003;
    h ^= baseUrl.hashCode();
    h *= 1000003;
    h ^= key.hashCode();
    h *= 1000003;
    h ^= sdkVersion.hashCode();
    h *= 1000003;
    h ^= platform.hashCode();
    h *= 1000003;
    h ^= appVersion.hashCode();
    h *= 1000003;
    h ^= (cache == null) ? 0 : cache.hashCode();
    return h;
  }

  @Override
  public ConfigurationRequestParams.Builder toBuilder() {
    return new AutoValue_ConfigurationRequestParams.Builder(this);
  }

  /**
   * Mutable and separate from the objects it builds: changing it after build leaves values already
   * built untouched.
   */
  static final class Builder extends ConfigurationRequestParams.Builder {
    private String baseUrl;
    private String key;
    private String sdkVersion;
    private String platform;
    private String appVersion;
    private String cache;
    Builder() {
    }

    /**
     * Copies without the setter null checks; it is used by toBuilder with a built object, so only
     * cache can be null here.
     */
    private Builder(final ConfigurationRequestParams source) {
      this.baseUrl = source.baseUrl();
      this.key = source.key();
      this.sdkVersion = source.sdkVersion();
      this.platform = source.platform();
      this.appVersion = source.appVersion();
      this.cache = source.cache();
    }

    @Override
    public ConfigurationRequestParams.Builder baseUrl(final String baseUrl) {
      if (baseUrl == null) {
        throw new NullPointerException("Null baseUrl");
      }
      this.baseUrl = baseUrl;
      return this;
    }

    @Override
    public ConfigurationRequestParams.Builder key(final String key) {
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }

    @Override
    public ConfigurationRequestParams.Builder sdkVersion(final String sdkVersion) {
      if (sdkVersion == null) {
        throw new NullPointerException("Null sdkVersion");
      }
      this.sdkVersion = sdkVersion;
      return this;
    }

    @Override
    public ConfigurationRequestParams.Builder platform(final String platform) {
      if (platform == null) {
        throw new NullPointerException("Null platform");
      }
      this.platform = platform;
      return this;
    }

    @Override
    public ConfigurationRequestParams.Builder appVersion(final String appVersion) {
      if (appVersion == null) {
        throw new NullPointerException("Null appVersion");
      }
      this.appVersion = appVersion;
      return this;
    }

    /**
     * The only setter that accepts null, since cache is optional and build does not check it.
     */
    @Override
    public ConfigurationRequestParams.Builder cache(final String cache) {
      this.cache = cache;
      return this;
    }

    @Override
    public ConfigurationRequestParams build() {
      // Collects every unset required name, each with a leading space, so one failure reports all
      // gaps; with baseUrl and key unset the message is "Missing required properties: baseUrl
      // key".
      String missing = "";
      if (this.baseUrl == null) {
        missing += " baseUrl";
      }
      if (this.key == null) {
        missing += " key";
      }
      if (this.sdkVersion == null) {
        missing += " sdkVersion";
      }
      if (this.platform == null) {
        missing += " platform";
      }
      if (this.appVersion == null) {
        missing += " appVersion";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConfigurationRequestParams(
          this.baseUrl,
          this.key,
          this.sdkVersion,
          this.platform,
          this.appVersion,
          this.cache);
    }
  }

}
