/*
 * Holds one map style as an immutable value: a numeric id and three non-null strings for the
 * bright, dark and satellite variants. The constructor rejects null strings, and equals and
 * hashCode cover all four properties. The nested Builder collects the properties one setter call
 * at a time, then build() checks that each was set before it constructs
 * AutoValue_ConfigurationMapStyle.
 */
package ai.garvevel.navigation.core.configurationapi;

/**
 * Value type for one map style. Every property is required.
 */
abstract class $AutoValue_ConfigurationMapStyle extends ConfigurationMapStyle {

  private final int styleId;
  private final String styleBright;
  private final String styleDark;
  private final String styleSatellite;

  $AutoValue_ConfigurationMapStyle(
      int styleId,
      String styleBright,
      String styleDark,
      String styleSatellite) {
    this.styleId = styleId;
    if (styleBright == null) {
      throw new NullPointerException("Null styleBright");
    }
    this.styleBright = styleBright;
    if (styleDark == null) {
      throw new NullPointerException("Null styleDark");
    }
    this.styleDark = styleDark;
    if (styleSatellite == null) {
      throw new NullPointerException("Null styleSatellite");
    }
    this.styleSatellite = styleSatellite;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ConfigurationMapStyle through its accessors, not only this class, so two
    // implementations with the same four values are equal.
    if (o instanceof ConfigurationMapStyle) {
      ConfigurationMapStyle that = (ConfigurationMapStyle) o;
      return this.styleId == that.styleId()
          && this.styleBright.equals(that.styleBright())
          && this.styleDark.equals(that.styleDark())
          && this.styleSatellite.equals(that.styleSatellite());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and XORs in
    // the property's hash, with overflow wrapping. For styleId 5 the first step gives 1000003 ^ 5
    // = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= styleId;
    h$ *= 1000003;
    h$ ^= styleBright.hashCode();
    h$ *= 1000003;
    h$ ^= styleDark.hashCode();
    h$ *= 1000003;
    h$ ^= styleSatellite.hashCode();
    return h$;
  }

  @Override
  public String styleBright() {
    return styleBright;
  }

  @Override
  public String styleDark() {
    return styleDark;
  }

  @Override
  public int styleId() {
    return styleId;
  }

  @Override
  public String styleSatellite() {
    return styleSatellite;
  }

  @Override
  public String toString() {
    return "ConfigurationMapStyle{"
        + "styleId=" + styleId + ", "
        + "styleBright=" + styleBright + ", "
        + "styleDark=" + styleDark + ", "
        + "styleSatellite=" + styleSatellite
        + "}";
  }

  static class Builder extends ConfigurationMapStyle.Builder {
    /**
     * Boxed so that null means not yet set, which lets build() tell an unset id from 0.
     */
    private Integer styleId;
    private String styleBright;
    private String styleDark;
    private String styleSatellite;

    Builder() {
    }

    @Override
    public ConfigurationMapStyle build() {
      // Collects every missing name before throwing, so with only styleId set the message reads
      // "Missing required properties: styleBright styleDark styleSatellite".
      String missing = "";
      if (this.styleId == null) {
        missing += " styleId";
      }
      if (this.styleBright == null) {
        missing += " styleBright";
      }
      if (this.styleDark == null) {
        missing += " styleDark";
      }
      if (this.styleSatellite == null) {
        missing += " styleSatellite";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConfigurationMapStyle(
          this.styleId,
          this.styleBright,
          this.styleDark,
          this.styleSatellite);
    }

    @Override
    public ConfigurationMapStyle.Builder styleBright(String styleBright) {
      // Rejects null here, so build() only sees null for a string that was never set.
      if (styleBright == null) {
        throw new NullPointerException("Null styleBright");
      }
      this.styleBright = styleBright;
      return this;
    }

    @Override
    public ConfigurationMapStyle.Builder styleDark(String styleDark) {
      if (styleDark == null) {
        throw new NullPointerException("Null styleDark");
      }
      this.styleDark = styleDark;
      return this;
    }

    @Override
    public ConfigurationMapStyle.Builder styleId(int styleId) {
      this.styleId = styleId;
      return this;
    }

    @Override
    public ConfigurationMapStyle.Builder styleSatellite(String styleSatellite) {
      if (styleSatellite == null) {
        throw new NullPointerException("Null styleSatellite");
      }
      this.styleSatellite = styleSatellite;
      return this;
    }
  }
}
