/*
 * Immutable routing answer: a status code, an optional message and a list of routes, compared,
 * hashed and printed by value. A subclass can call the constructor directly, or the nested Builder
 * can collect the values. Builder.build() checks that code and routes were set, then passes all
 * three values to AutoValue_DirectionsResponse. The constructor and the setters both throw on a
 * null code or null routes, so a built object never holds null in those fields.
 */
package ai.garvevel.kits.directions.models;

import java.util.List;

/**
 * Value type for a routing answer. code and routes are required; message may be null.
 */
abstract class $AutoValue_DirectionsResponse extends DirectionsResponse {

  private final String code;
  private final String message;
  private final List<DirectionsRoute> routes;

  $AutoValue_DirectionsResponse(
      String code,
      String message,
      List<DirectionsRoute> routes) {
    // The checks run in parameter order, so a call with both code and routes null fails on code
    // first.
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    this.message = message;
    if (routes == null) {
      throw new NullPointerException("Null routes");
    }
    // The list reference is stored as given and not copied, so later changes to the caller's list
    // show through routes().
    this.routes = routes;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DirectionsResponse is accepted and read through its accessors, so another implementation
    // holding the same values compares equal; null and other types fall through to false.
    if (o instanceof DirectionsResponse) {
      DirectionsResponse that = (DirectionsResponse) o;
      return this.code.equals(that.code())
          && (this.message == null ? that.message() == null : this.message.equals(that.message()))
          && this.routes.equals(that.routes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in as h = (h * 1000003) ^ fieldHash, and int overflow simply wraps; a
    // null message contributes 0.
    h$ *= 1000003;
    h$ ^= code.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    h$ *= 1000003;
    h$ ^= routes.hashCode();
    return h$;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public List<DirectionsRoute> routes() {
    return routes;
  }

  @Override
  public String toString() {
    return "DirectionsResponse{"
        + "code=" + code + ", "
        + "message=" + message + ", "
        + "routes=" + routes
        + "}";
  }

  static class Builder extends DirectionsResponse.Builder {
    private String code;
    private String message;
    private List<DirectionsRoute> routes;

    Builder() {
    }

    @Override
    public DirectionsResponse build() {
      // Names of unset required properties are appended with a leading space; if neither is set,
      // the exception reads "Missing required properties: code routes".
      String missing = "";
      if (this.code == null) {
        missing += " code";
      }
      if (this.routes == null) {
        missing += " routes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DirectionsResponse(
          this.code,
          this.message,
          this.routes);
    }

    @Override
    public DirectionsResponse.Builder code(String code) {
      if (code == null) {
        throw new NullPointerException("Null code");
      }
      this.code = code;
      return this;
    }

    @Override
    public DirectionsResponse.Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public DirectionsResponse.Builder routes(List<DirectionsRoute> routes) {
      if (routes == null) {
        throw new NullPointerException("Null routes");
      }
      this.routes = routes;
      return this;
    }
  }
}
