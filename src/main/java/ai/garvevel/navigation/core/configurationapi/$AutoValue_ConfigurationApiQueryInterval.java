/*
 * Holds a query interval and its unit as one value. Builder collects both values and build()
 * constructs AutoValue_ConfigurationApiQueryInterval from them. equals, hashCode and toString all
 * use exactly these two properties.
 */
package ai.garvevel.navigation.core.configurationapi;

/**
 * Value type for the configuration query interval. Both properties are required.
 */
abstract class $AutoValue_ConfigurationApiQueryInterval extends ConfigurationApiQueryInterval {

  private final int queryInterval;
  private final String unit;

  /**
   * Rejects a null unit here as well, so no instance ever holds one, whichever path built it.
   */
  $AutoValue_ConfigurationApiQueryInterval(
      int queryInterval,
      String unit) {
    this.queryInterval = queryInterval;
    if (unit == null) {
      throw new NullPointerException("Null unit");
    }
    this.unit = unit;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ConfigurationApiQueryInterval and compares through its accessors, so different
    // subclasses with the same two values are equal.
    if (o instanceof ConfigurationApiQueryInterval) {
      ConfigurationApiQueryInterval that = (ConfigurationApiQueryInterval) o;
      return this.queryInterval == that.queryInterval()
          && this.unit.equals(that.unit());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both fields by multiplying by 1000003 and XOR-ing. int overflow wraps. For example,
    // queryInterval 30 turns 1000003 into 1000029 before unit's hash is mixed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= queryInterval;
    h$ *= 1000003;
    h$ ^= unit.hashCode();
    return h$;
  }

  @Override
  public int queryInterval() {
    return queryInterval;
  }

  @Override
  public String toString() {
    return "ConfigurationApiQueryInterval{"
        + "queryInterval=" + queryInterval + ", "
        + "unit=" + unit
        + "}";
  }

  @Override
  public String unit() {
    return unit;
  }

  static class Builder extends ConfigurationApiQueryInterval.Builder {
    /**
     * Boxed Integer, so build() can tell an unset interval (null) from one set to 0.
     */
    private Integer queryInterval;
    private String unit;

    Builder() {
    }

    @Override
    public ConfigurationApiQueryInterval build() {
      // Collects the names of every missing property before failing. If neither was set, the
      // message reads "Missing required properties: queryInterval unit".
      String missing = "";
      if (this.queryInterval == null) {
        missing += " queryInterval";
      }
      if (this.unit == null) {
        missing += " unit";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConfigurationApiQueryInterval(
          this.queryInterval,
          this.unit);
    }

    @Override
    public ConfigurationApiQueryInterval.Builder queryInterval(int queryInterval) {
      this.queryInterval = queryInterval;
      return this;
    }

    @Override
    public ConfigurationApiQueryInterval.Builder unit(String unit) {
      // Fails at once on null instead of leaving the error for build().
      if (unit == null) {
        throw new NullPointerException("Null unit");
      }
      this.unit = unit;
      return this;
    }
  }
}
