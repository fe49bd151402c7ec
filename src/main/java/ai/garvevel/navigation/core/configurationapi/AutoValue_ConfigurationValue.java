/*
 * Holds a concrete ConfigurationValue and a Gson TypeAdapter that writes and reads its four
 * properties (interval, mapStyles, defaultStyleId, baseUrl) as one JSON object. On write, a null
 * property is written as an explicit JSON null, so every key appears in the output. Each nested
 * adapter is looked up in the supplied Gson on first use and cached in a volatile field for later
 * calls. On read, parsing starts from ConfigurationValue.builder(), so a key that is absent or
 * null in the JSON keeps the builder's default, and unknown keys are skipped.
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

/**
 * Hands all four values to the superclass constructor unchanged.
 */
final class AutoValue_ConfigurationValue extends $AutoValue_ConfigurationValue {
  AutoValue_ConfigurationValue(
      ConfigurationApiQueryInterval interval,
      List<ConfigurationMapStyle> mapStyles,
      int defaultStyleId,
      String baseUrl) {
    super(interval, mapStyles, defaultStyleId, baseUrl);
  }

  /**
   * Created through ConfigurationValue.typeAdapter(gson); write and read share the same lazily
   * filled adapter fields.
   */
  static final class GsonTypeAdapter extends TypeAdapter<ConfigurationValue> {

    private final Gson gson;
    /**
     * Filled on first use. If two threads race, both may call getAdapter and store a result, and
     * either result is used.
     */
    private volatile TypeAdapter<ConfigurationApiQueryInterval> configurationApiQueryInterval_adapter;
    private volatile TypeAdapter<List<ConfigurationMapStyle>> list__configurationMapStyle_adapter;
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<String> string_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ConfigurationValue object) throws IOException {
      // A null value becomes a bare JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("interval");
      if (object.interval() == null) {
        jsonWriter.nullValue();
      } else {
        // The field is copied to a local first, so the null check and the write use the same
        // reference even if another thread sets the field in between.
        TypeAdapter<ConfigurationApiQueryInterval> configurationApiQueryInterval_adapter = this.configurationApiQueryInterval_adapter;
        if (configurationApiQueryInterval_adapter == null) {
          this.configurationApiQueryInterval_adapter = configurationApiQueryInterval_adapter = gson.getAdapter(ConfigurationApiQueryInterval.class);
        }
        configurationApiQueryInterval_adapter.write(jsonWriter, object.interval());
      }
      jsonWriter.name("mapStyles");
      if (object.mapStyles() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ConfigurationMapStyle>> list__configurationMapStyle_adapter = this.list__configurationMapStyle_adapter;
        if (list__configurationMapStyle_adapter == null) {
          // List.class alone would lose the element type, so a parameterized TypeToken is needed;
          // the cast back is unchecked, hence the suppression.
          this.list__configurationMapStyle_adapter = list__configurationMapStyle_adapter = (TypeAdapter<List<ConfigurationMapStyle>>) gson.getAdapter(TypeToken.getParameterized(List.class, ConfigurationMapStyle.class));
        }
        list__configurationMapStyle_adapter.write(jsonWriter, object.mapStyles());
      }
      jsonWriter.name("defaultStyleId");
      // defaultStyleId is a primitive int and can't be null, so there is no null branch; it is
      // boxed to Integer for the adapter.
      TypeAdapter<Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
      }
      int__adapter.write(jsonWriter, object.defaultStyleId());
      jsonWriter.name("baseUrl");
      if (object.baseUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.baseUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ConfigurationValue read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The builder starts filled with defaults: a 24 hour interval, two map styles,
      // defaultStyleId 0 and a base URL. For example, {"defaultStyleId":3} yields the default
      // interval and styles with defaultStyleId 3.
      ConfigurationValue.Builder builder = ConfigurationValue.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, so it never overwrites a default; for
        // example "baseUrl": null keeps the default URL.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "interval": {
            TypeAdapter<ConfigurationApiQueryInterval> configurationApiQueryInterval_adapter = this.configurationApiQueryInterval_adapter;
            if (configurationApiQueryInterval_adapter == null) {
              this.configurationApiQueryInterval_adapter = configurationApiQueryInterval_adapter = gson.getAdapter(ConfigurationApiQueryInterval.class);
            }
            builder.interval(configurationApiQueryInterval_adapter.read(jsonReader));
            break;
          }
          case "mapStyles": {
            TypeAdapter<List<ConfigurationMapStyle>> list__configurationMapStyle_adapter = this.list__configurationMapStyle_adapter;
            if (list__configurationMapStyle_adapter == null) {
              this.list__configurationMapStyle_adapter = list__configurationMapStyle_adapter = (TypeAdapter<List<ConfigurationMapStyle>>) gson.getAdapter(TypeToken.getParameterized(List.class, ConfigurationMapStyle.class));
            }
            builder.mapStyles(list__configurationMapStyle_adapter.read(jsonReader));
            break;
          }
          case "defaultStyleId": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
            }
            // The Integer is unboxed into defaultStyleId(int). A JSON null can't reach this point
            // because of the check above.
            builder.defaultStyleId(int__adapter.read(jsonReader));
            break;
          }
          case "baseUrl": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.baseUrl(string_adapter.read(jsonReader));
            break;
          }
          // Keys the class doesn't know are skipped, so extra fields in the payload don't break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(ConfigurationValue)";
    }
  }
}
