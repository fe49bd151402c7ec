/*
 * Holds one configuration response as an immutable value: a numeric id, SDK and app version
 * strings, a platform list, the nested ConfigurationValue, an org id and two long timestamps. The
 * constructor rejects null for the four reference properties, and equals and hashCode cover all
 * eight. toBuilder() seeds a Builder from an existing instance so that a copy with some fields
 * changed can be built. The Builder marks unset properties with null, and build() names all of
 * them in one exception before it constructs AutoValue_ConfigurationResponse.
 */
package ai.garvevel.navigation.core.configurationapi;

import java.util.List;

/**
 * Value type for a configuration response. Every property is required. The field names are the
 * JSON keys, so plain Gson writes the same form that the Gson adapter reads.
 */
abstract class $AutoValue_ConfigurationResponse extends ConfigurationResponse {

  private final int id;
  private final String sdkVersion;
  private final String appVersion;
  /**
   * Stored as the reference the caller passes, without copying, so changing that list afterwards
   * changes what equals, hashCode and toString see.
   */
  private final List<Integer> platform;
  private final ConfigurationValue value;
  private final int orgId;
  private final long createdAt;
  private final long updatedAt;

  $AutoValue_ConfigurationResponse(
      int id,
      String sdkVersion,
      String appVersion,
      List<Integer> platform,
      ConfigurationValue value,
      int orgId,
      long createdAt,
      long updatedAt) {
    this.id = id;
    if (sdkVersion == null) {
      throw new NullPointerException("Null sdkVersion");
    }
    this.sdkVersion = sdkVersion;
    if (appVersion == null) {
      throw new NullPointerException("Null appVersion");
    }
    this.appVersion = appVersion;
    // The checks run in constructor order, so when several references are null only the first is
    // reported: sdkVersion, then appVersion, then platform, then value.
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
    this.orgId = orgId;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public String appVersion() {
    return appVersion;
  }

  @Override
  public long createdAt() {
    return createdAt;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigurationResponse) {
      ConfigurationResponse that = (ConfigurationResponse) o;
      // Accepts any ConfigurationResponse and compares through its accessors, so equality of the
      // nested value rests on that value's own equals.
      return this.id == that.id()
          && this.sdkVersion.equals(that.sdkVersion())
          && this.appVersion.equals(that.appVersion())
          && this.platform.equals(that.platform())
          && this.value.equals(that.value())
          && this.orgId == that.orgId()
          && this.createdAt == that.createdAt()
          && this.updatedAt == that.updatedAt();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= sdkVersion.hashCode();
    h$ *= 1000003;
    h$ ^= appVersion.hashCode();
    h$ *= 1000003;
    h$ ^= platform.hashCode();
    h$ *= 1000003;
    h$ ^= value.hashCode();
    h$ *= 1000003;
    h$ ^= orgId;
    h$ *= 1000003;
    // Folds the high and low 32 bits of the timestamp together so both halves affect the hash. For
    // createdAt 2^32 + 1 the two halves are 1 and 1, they cancel, and this step XORs in 0.
    h$ ^= (int) ((createdAt >>> 32) ^ createdAt);
    h$ *= 1000003;
    h$ ^= (int) ((updatedAt >>> 32) ^ updatedAt);
    return h$;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public int orgId() {
    return orgId;
  }

  @Override
  public List<Integer> platform() {
    return platform;
  }

  @Override
  public String sdkVersion() {
    return sdkVersion;
  }

  @Override
  public ConfigurationResponse.Builder toBuilder() {
    // Passes this instance to the private Builder constructor, so build() succeeds with no further
    // setter calls. The platform list and value are shared with this instance, not copied.
    return new $AutoValue_ConfigurationResponse.Builder(this);
  }

  @Override
  public String toString() {
    return "ConfigurationResponse{"
        + "id=" + id + ", "
        + "sdkVersion=" + sdkVersion + ", "
        + "appVersion=" + appVersion + ", "
        + "platform=" + platform + ", "
        + "value=" + value + ", "
        + "orgId=" + orgId + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public long updatedAt() {
    return updatedAt;
  }

  @Override
  public ConfigurationValue value() {
    return value;
  }

  static class Builder extends ConfigurationResponse.Builder {
    private Integer id;
    private String sdkVersion;
    private String appVersion;
    private List<Integer> platform;
    private ConfigurationValue value;
    /**
     * Boxed so that null marks a primitive property not yet set; the no-argument constructor
     * leaves all eight fields null.
     */
    private Integer orgId;
    private Long createdAt;
    private Long updatedAt;

    Builder() {
    }

    /**
     * Fills all eight fields from the source. Because the setters reject null, a Builder made here
     * never reports anything missing.
     */
    private Builder(ConfigurationResponse source) {
      this.id = source.id();
      this.sdkVersion = source.sdkVersion();
      this.appVersion = source.appVersion();
      this.platform = source.platform();
      this.value = source.value();
      this.orgId = source.orgId();
      this.createdAt = source.createdAt();
      this.updatedAt = source.updatedAt();
    }

    @Override
    public ConfigurationResponse.Builder appVersion(String appVersion) {
      if (appVersion == null) {
        throw new NullPointerException("Null appVersion");
      }
      this.appVersion = appVersion;
      return this;
    }

    @Override
    public ConfigurationResponse build() {
      // Gathers each unset name in declaration order before throwing. A fresh Builder given only
      // id and value fails with "Missing required properties: sdkVersion appVersion platform orgId
      // createdAt updatedAt".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.sdkVersion == null) {
        missing += " sdkVersion";
      }
      if (this.appVersion == null) {
        missing += " appVersion";
      }
      if (this.platform == null) {
        missing += " platform";
      }
      if (this.value == null) {
        missing += " value";
      }
      if (this.orgId == null) {
        missing += " orgId";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.updatedAt == null) {
        missing += " updatedAt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConfigurationResponse(
          this.id,
          this.sdkVersion,
          this.appVersion,
          this.platform,
          this.value,
          this.orgId,
          this.createdAt,
          this.updatedAt);
    }

    @Override
    public ConfigurationResponse.Builder createdAt(long createdAt) {
      // Primitive setters accept any value, including 0 or a negative timestamp; only a property
      // that was never set makes build() fail.
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public ConfigurationResponse.Builder id(int id) {
      this.id = id;
      return this;
    }

    @Override
    public ConfigurationResponse.Builder orgId(int orgId) {
      this.orgId = orgId;
      return this;
    }

    @Override
    public ConfigurationResponse.Builder platform(List<Integer> platform) {
      if (platform == null) {
        throw new NullPointerException("Null platform");
      }
      this.platform = platform;
      return this;
    }

    @Override
    public ConfigurationResponse.Builder sdkVersion(String sdkVersion) {
      if (sdkVersion == null) {
        throw new NullPointerException("Null sdkVersion");
      }
      this.sdkVersion = sdkVersion;
      return this;
    }

    @Override
    public ConfigurationResponse.Builder updatedAt(long updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public ConfigurationResponse.Builder value(ConfigurationValue value) {
      if (value == null) {
        throw new NullPointerException("Null value");
      }
      this.value = value;
      return this;
    }
  }
}
