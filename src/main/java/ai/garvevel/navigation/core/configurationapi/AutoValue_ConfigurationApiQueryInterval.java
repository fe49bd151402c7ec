/*
 * Converts ConfigurationApiQueryInterval values to and from a JSON object with the keys
 * queryInterval and unit, through the nested Gson TypeAdapter. The adapter asks its Gson instance
 * for the Integer and String adapters on first use and keeps them in volatile fields, so write and
 * read share them and later calls skip the lookup. The constructor only forwards both values to
 * the superclass.
 */
package ai.garvevel.navigation.core.configurationapi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ConfigurationApiQueryInterval extends $AutoValue_ConfigurationApiQueryInterval {

  AutoValue_ConfigurationApiQueryInterval(final int queryInterval, final String unit) {
    super(queryInterval, unit);
  }

  /**
   * Its only mutable state is the two cached delegates, so one instance can serve many calls; if
   * two threads miss the cache together, each fetches an adapter and the later assignment stands.
   */
  static final class GsonTypeAdapter extends TypeAdapter<ConfigurationApiQueryInterval> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(
            final JsonWriter jsonWriter, final ConfigurationApiQueryInterval object)
            throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("queryInterval");
      // Copies the volatile field into a local once so the null check and the use see the same
      // adapter.
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.queryInterval());
      jsonWriter.name("unit");
      // A null unit is written as an explicit JSON null rather than left out, so a non-null object
      // always yields both keys.
      if (object.unit() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.unit());
      }

      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ConfigurationApiQueryInterval read(final JsonReader jsonReader) throws IOException {
      JsonToken jsonToken = jsonReader.peek();
      if (jsonToken == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final ConfigurationApiQueryInterval.Builder builder = ConfigurationApiQueryInterval.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A member whose value is JSON null is consumed but not passed to the builder; for example
        // {"queryInterval":null,"unit":"s"} only sets unit.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "queryInterval": {
              TypeAdapter<Integer> intAdapter = this.intAdapter;
              if (intAdapter == null) {
                this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
              }
              builder.queryInterval(intAdapter.read(jsonReader));
            continue;
          }
          case "unit": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            builder.unit(stringAdapter.read(jsonReader));
            continue;
          }
          // Unknown names have their whole value skipped, nested or not, so extra fields do not
          // stop parsing.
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
      return "TypeAdapter(ConfigurationApiQueryInterval)";
    }
  }
}
