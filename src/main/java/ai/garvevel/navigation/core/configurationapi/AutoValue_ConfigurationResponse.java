/*
 * Converts ConfigurationResponse values to and from a JSON object with the keys id, sdkVersion,
 * appVersion, platform, value, orgId, createdAt and updatedAt through the nested Gson TypeAdapter.
 * The constructor only forwards the eight values to the superclass. The adapter looks up five
 * delegates on first use, for Integer, String, List of Integer, ConfigurationValue and Long, and
 * caches each in a volatile field that write and read both reuse, so id and orgId share one
 * Integer adapter and createdAt and updatedAt one Long adapter. The nested value object goes to
 * whatever adapter the Gson instance supplies for ConfigurationValue.
 */
package ai.garvevel.navigation.core.configurationapi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ConfigurationResponse extends $AutoValue_ConfigurationResponse {

  AutoValue_ConfigurationResponse(final int id, final String sdkVersion, final String appVersion,
                                  final List<Integer> platform, final ConfigurationValue value,
                                  final int orgId, final long createdAt, final long updatedAt) {
    super(id, sdkVersion, appVersion, platform, value, orgId, createdAt, updatedAt);
  }

  /**
   * State is only the per-instance delegate cache; a lookup race just stores an adapter twice, so
   * one instance can serve concurrent calls.
   */
  static final class GsonTypeAdapter extends TypeAdapter<ConfigurationResponse> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<List<Integer>> listIntegerAdapter;
    private volatile TypeAdapter<ConfigurationValue> configurationValueAdapter;
    private volatile TypeAdapter<Long> longAdapter;

    GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    /**
     * The unchecked warning comes from casting the List<Integer> adapter, which Gson returns with
     * a wildcard type when asked with a parameterized TypeToken.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void write(
            final JsonWriter jsonWriter, final ConfigurationResponse object)
            throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
      }
      // id, orgId, createdAt and updatedAt are primitives, so they are boxed and always written as
      // numbers, never null.
      intAdapter.write(jsonWriter, object.id());
      jsonWriter.name("sdkVersion");
      if (object.sdkVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.sdkVersion());
      }
      jsonWriter.name("appVersion");
      if (object.appVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.appVersion());
      }
      jsonWriter.name("platform");
      // Reference properties are written as explicit JSON null when absent, so a non-null response
      // always yields all eight keys.
      if (object.platform() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Integer>> listIntegerAdapter = this.listIntegerAdapter;
        if (listIntegerAdapter == null) {
          // TypeToken.getParameterized builds the List<Integer> type at run time so Gson reads and
          // writes the elements as Integer instead of as untyped values.
          this.listIntegerAdapter = listIntegerAdapter = (TypeAdapter<List<Integer>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
        }
        listIntegerAdapter.write(jsonWriter, object.platform());
      }
      jsonWriter.name("value");
      if (object.value() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ConfigurationValue> configurationValueAdapter = this.configurationValueAdapter;
        if (configurationValueAdapter == null) {
          this.configurationValueAdapter = configurationValueAdapter = this.gson.getAdapter(ConfigurationValue.class);
        }
        configurationValueAdapter.write(jsonWriter, object.value());
      }
      jsonWriter.name("orgId");
      // Rereads the shared cache; the id step above has already filled it in this call, so the
      // branch does not fetch again.
      TypeAdapter<Integer> intAdapter1 = this.intAdapter;
      if (intAdapter1 == null) {
        this.intAdapter = intAdapter1 = this.gson.getAdapter(Integer.class);
      }
      intAdapter1.write(jsonWriter, object.orgId());
      jsonWriter.name("createdAt");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("updatedAt");
      // Same for updatedAt: the createdAt step has just cached the Long adapter.
      TypeAdapter<Long> longAdapter1 = this.longAdapter;
      if (longAdapter1 == null) {
        this.longAdapter = longAdapter1 = this.gson.getAdapter(Long.class);
      }
      longAdapter1.write(jsonWriter, object.updatedAt());

      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ConfigurationResponse read(final JsonReader jsonReader) throws IOException {
      JsonToken jsonToken = jsonReader.peek();
      if (jsonToken == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final ConfigurationResponse.Builder builder = ConfigurationResponse.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null member is consumed and not passed to the builder; for example
        // {"id":3,"value":null} sends only id to the builder and leaves value unset.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "id": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
            }
            builder.id(intAdapter.read(jsonReader));
            continue;
          }
          case "sdkVersion": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            builder.sdkVersion(stringAdapter.read(jsonReader));
            continue;
          }
          case "appVersion": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            builder.appVersion(stringAdapter.read(jsonReader));
            continue;
          }
          case "platform": {
            TypeAdapter<List<Integer>> listIntegerAdapter = this.listIntegerAdapter;
            if (listIntegerAdapter == null) {
              this.listIntegerAdapter = listIntegerAdapter = (TypeAdapter<List<Integer>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
            }
            // The list comes from Gson's collection adapter, which reads each element with the
            // Integer adapter.
            builder.platform(listIntegerAdapter.read(jsonReader));
            continue;
          }
          case "value": {
            TypeAdapter<ConfigurationValue> configurationValueAdapter = this.configurationValueAdapter;
            if (configurationValueAdapter == null) {
              this.configurationValueAdapter = configurationValueAdapter = this.gson.getAdapter(ConfigurationValue.class);
            }
            builder.value(configurationValueAdapter.read(jsonReader));
            continue;
          }
          case "orgId": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
            }
            builder.orgId(intAdapter.read(jsonReader));
            continue;
          }
          case "createdAt": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
            }
            builder.createdAt(longAdapter.read(jsonReader));
            continue;
          }
          case "updatedAt": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
            }
            builder.updatedAt(longAdapter.read(jsonReader));
            continue;
          }
          // Any other key has its value skipped whole, nested objects included, so unrecognized
          // fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }

      jsonReader.endObject();
      // Which properties are required and what defaults apply is decided by the builder's build,
      // not here; this adapter only forwards what the JSON contained.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(ConfigurationResponse)";
    }
  }
}
