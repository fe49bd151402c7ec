/*
 * Holds the configuration payload as an immutable value: a query interval, a list of map styles, a
 * default style id and a base URL string. The constructor rejects null for the three reference
 * properties, and equals and hashCode cover all four. toBuilder() seeds a Builder from an instance
 * so that a changed copy can be built. build() names every unset property in one exception before
 * it constructs AutoValue_ConfigurationValue.
 */
package ai.garvevel.navigation.core.configurationapi;

import java.util.List;

/**
 * Value type for the configuration payload. Every property is required.
 */
abstract class $AutoValue_ConfigurationValue extends ConfigurationValue {

  private final ConfigurationApiQueryInterval interval;
  private final List<ConfigurationMapStyle> mapStyles;
  /**
   * Any int is accepted, and nothing here checks it against the styleId values in mapStyles.
   */
  private final int defaultStyleId;
  private final String baseUrl;

  $AutoValue_ConfigurationValue(
      ConfigurationApiQueryInterval interval,
      List<ConfigurationMapStyle> mapStyles,
      int defaultStyleId,
      String baseUrl) {
    if (interval == null) {
      throw new NullPointerException("Null interval");
    }
    this.interval = interval;
    if (mapStyles == null) {
      throw new NullPointerException("Null mapStyles");
    }
    // The list reference is kept as given, so it may be empty, and later changes to it show up in
    // equals, hashCode and toString.
    this.mapStyles = mapStyles;
    this.defaultStyleId = defaultStyleId;
    if (baseUrl == null) {
      throw new NullPointerException("Null baseUrl");
    }
    this.baseUrl = baseUrl;
  }

  @Override
  public String baseUrl() {
    return baseUrl;
  }

  @Override
  public int defaultStyleId() {
    return defaultStyleId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigurationValue) {
      ConfigurationValue that = (ConfigurationValue) o;
      // Accepts any ConfigurationValue. The mapStyles lists are compared with List.equals, which
      // needs the same styles in the same order.
      return this.interval.equals(that.interval())
          && this.mapStyles.equals(that.mapStyles())
          && this.defaultStyleId == that.defaultStyleId()
          && this.baseUrl.equals(that.baseUrl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each property's hash, in declaration order. The
    // list's hash depends on the order of its styles, so reordering them changes this result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= interval.hashCode();
    h$ *= 1000003;
    h$ ^= mapStyles.hashCode();
    h$ *= 1000003;
    h$ ^= defaultStyleId;
    h$ *= 1000003;
    h$ ^= baseUrl.hashCode();
    return h$;
  }

  @Override
  public ConfigurationApiQueryInterval interval() {
    return interval;
  }

  @Override
  public List<ConfigurationMapStyle> mapStyles() {
    return mapStyles;
  }

  @Override
  public ConfigurationValue.Builder toBuilder() {
    return new $AutoValue_ConfigurationValue.Builder(this);
  }

  @Override
  public String toString() {
    return "ConfigurationValue{"
        + "interval=" + interval + ", "
        + "mapStyles=" + mapStyles + ", "
        + "defaultStyleId=" + defaultStyleId + ", "
        + "baseUrl=" + baseUrl
        + "}";
  }

  static class Builder extends ConfigurationValue.Builder {
    private ConfigurationApiQueryInterval interval;
    private List<ConfigurationMapStyle> mapStyles;
    /**
     * Boxed so that build() can tell an unset default id from 0.
     */
    private Integer defaultStyleId;
    private String baseUrl;

    Builder() {
    }

    /**
     * Copies all four properties and shares the list, so a Builder made here builds with no
     * further calls.
     */
    private Builder(ConfigurationValue source) {
      this.interval = source.interval();
      this.mapStyles = source.mapStyles();
      this.defaultStyleId = source.defaultStyleId();
      this.baseUrl = source.baseUrl();
    }

    @Override
    public ConfigurationValue.Builder baseUrl(String baseUrl) {
      if (baseUrl == null) {
        throw new NullPointerException("Null baseUrl");
      }
      this.baseUrl = baseUrl;
      return this;
    }

    @Override
    public ConfigurationValue build() {
      // With only interval and baseUrl set, the message is "Missing required properties: mapStyles
      // defaultStyleId".
      String missing = "";
      if (this.interval == null) {
        missing += " interval";
      }
      if (this.mapStyles == null) {
        missing += " mapStyles";
      }
      if (this.defaultStyleId == null) {
        missing += " defaultStyleId";
      }
      if (this.baseUrl == null) {
        missing += " baseUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConfigurationValue(
          this.interval,
          this.mapStyles,
          this.defaultStyleId,
          this.baseUrl);
    }

    @Override
    public ConfigurationValue.Builder defaultStyleId(int defaultStyleId) {
      this.defaultStyleId = defaultStyleId;
      return this;
    }

    @Override
    public ConfigurationValue.Builder interval(ConfigurationApiQueryInterval interval) {
      if (interval == null) {
        throw new NullPointerException("Null interval");
      }
      this.interval = interval;
      return this;
    }

    @Override
    public ConfigurationValue.Builder mapStyles(List<ConfigurationMapStyle> mapStyles) {
      if (mapStyles == null) {
        throw new NullPointerException("Null mapStyles");
      }
      this.mapStyles = mapStyles;
      return this;
    }
  }
}
