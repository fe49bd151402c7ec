/*
 * Holds the six settings used by NBConfigurationService (base URL, key, SDK version, platform, app
 * version, cache) as an immutable value with a checking Builder. The Builder's setters throw
 * NullPointerException on null for every property except cache. build() reports all unset required
 * properties together in one IllegalStateException. Because of this, equals and hashCode
 * dereference the five required fields directly and treat only cache as nullable.
 */
package ai.garvevel.navigation.core.configurationapi;

final class AutoValue_NBConfigurationService extends NBConfigurationService {

  private final String baseUrl;
  private final String key;
  private final String sdkVersion;
  private final String platform;
  private final String appVersion;
  /**
   * The only property that may be null; equals and hashCode have a separate branch for it.
   */
  private final String cache;

  /**
   * Private, so instances come only from Builder.build(), which has already ensured the five
   * required fields are non-null.
   */
  private AutoValue_NBConfigurationService(
      String baseUrl,
      String key,
      String sdkVersion,
      String platform,
      String appVersion,
      String cache) {
    this.baseUrl = baseUrl;
    this.key = key;
    this.sdkVersion = sdkVersion;
    this.platform = platform;
    this.appVersion = appVersion;
    this.cache = cache;
  }

  @Override
  protected String baseUrl() {
    return baseUrl;
  }

  @Override
  String key() {
    return key;
  }

  @Override
  String sdkVersion() {
    return sdkVersion;
  }

  @Override
  String platform() {
    return platform;
  }

  @Override
  String appVersion() {
    return appVersion;
  }

  @Override
  String cache() {
    return cache;
  }

  @Override
  public String toString() {
    return "NBConfigurationService{"
        + "baseUrl=" + baseUrl + ", "
        + "key=" + key + ", "
        + "sdkVersion=" + sdkVersion + ", "
        + "platform=" + platform + ", "
        + "appVersion=" + appVersion + ", "
        + "cache=" + cache
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any NBConfigurationService through its accessors, so another subclass
    // carrying the same values is also equal.
    if (o instanceof NBConfigurationService) {
      NBConfigurationService that = (NBConfigurationService) o;
      // cache is compared null-safely: two null caches are equal. The other five fields are
      // non-null by construction.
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
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, so field order
    // matters. The first step gives 1000003 ^ baseUrl.hashCode(). A null cache contributes 0,
    // which matches the null-safe equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= baseUrl.hashCode();
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= sdkVersion.hashCode();
    h$ *= 1000003;
    h$ ^= platform.hashCode();
    h$ *= 1000003;
    h$ ^= appVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (cache == null) ? 0 : cache.hashCode();
    return h$;
  }

  static final class Builder extends NBConfigurationService.Builder {
    private String baseUrl;
    private String key;
    private String sdkVersion;
    private String platform;
    private String appVersion;
    private String cache;
    @Override
    public NBConfigurationService.Builder baseUrl(String baseUrl) {
      // Null is rejected when set, so the stack trace points at the caller that passed it rather
      // than at build().
      if (baseUrl == null) {
        throw new NullPointerException("Null baseUrl");
      }
      this.baseUrl = baseUrl;
      return this;
    }

    @Override
    public NBConfigurationService.Builder key(String key) {
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }

    @Override
    public NBConfigurationService.Builder sdkVersion(String sdkVersion) {
      if (sdkVersion == null) {
        throw new NullPointerException("Null sdkVersion");
      }
      this.sdkVersion = sdkVersion;
      return this;
    }

    @Override
    public NBConfigurationService.Builder platform(String platform) {
      if (platform == null) {
        throw new NullPointerException("Null platform");
      }
      this.platform = platform;
      return this;
    }

    @Override
    public NBConfigurationService.Builder appVersion(String appVersion) {
      if (appVersion == null) {
        throw new NullPointerException("Null appVersion");
      }
      this.appVersion = appVersion;
      return this;
    }

    @Override
    public NBConfigurationService.Builder cache(String cache) {
      this.cache = cache;
      return this;
    }

    @Override
    public NBConfigurationService build() {
      // Collects the names of every unset required property instead of stopping at the first. For
      // example, with key and platform unset the message is "Missing required properties: key
      // platform".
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
      return new AutoValue_NBConfigurationService(
          this.baseUrl,
          this.key,
          this.sdkVersion,
          this.platform,
          this.appVersion,
          this.cache);
    }
  }

}
