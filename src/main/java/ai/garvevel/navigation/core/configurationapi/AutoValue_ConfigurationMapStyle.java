/*
 * Converts ConfigurationMapStyle values to and from a JSON object with the keys styleId,
 * styleBright, styleDark and styleSatellite, written in that order, through the nested Gson
 * TypeAdapter. The adapter fetches the Integer and String adapters from its Gson instance lazily
 * and caches them in volatile fields; the single String adapter serves all three string properties
 * in both write and read. Reading fills a builder member by member and builds the value once the
 * object closes.
 */
package ai.garvevel.navigation.core.configurationapi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ConfigurationMapStyle extends $AutoValue_ConfigurationMapStyle {

  AutoValue_ConfigurationMapStyle(final int styleId, final String styleBright,
                                  final String styleDark, final String styleSatellite) {
    super(styleId, styleBright, styleDark, styleSatellite);
  }

  /**
   * One instance can be shared: its only mutable state is the two cached delegates, and a race on
   * the first lookup just stores an adapter twice.
   */
  static final class GsonTypeAdapter extends TypeAdapter<ConfigurationMapStyle> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(
            final JsonWriter jsonWriter, final ConfigurationMapStyle object)
            throws IOException {
      // A null value becomes a JSON null, and read turns a JSON null back into null, so the pair
      // round-trips nulls.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("styleId");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
      }
      // styleId is an int, so it is boxed to Integer for the delegate and is never written as
      // null.
      intAdapter.write(jsonWriter, object.styleId());
      jsonWriter.name("styleBright");
      // Each string property is written as an explicit JSON null when absent, so every non-null
      // object produces all four keys.
      if (object.styleBright() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.styleBright());
      }
      jsonWriter.name("styleDark");
      if (object.styleDark() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.styleDark());
      }
      jsonWriter.name("styleSatellite");
      if (object.styleSatellite() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.styleSatellite());
      }

      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ConfigurationMapStyle read(final JsonReader jsonReader) throws IOException {
      JsonToken jsonToken = jsonReader.peek();
      if (jsonToken == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final ConfigurationMapStyle.Builder builder = ConfigurationMapStyle.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Null members are consumed but never handed to the builder, so that property keeps the
        // builder's current state; a repeated name with a non-null value calls the setter again.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "styleId": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
            }
            builder.styleId(intAdapter.read(jsonReader));
            continue;
          }
          case "styleBright": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            builder.styleBright(stringAdapter.read(jsonReader));
            continue;
          }
          case "styleDark": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            builder.styleDark(stringAdapter.read(jsonReader));
            continue;
          }
          case "styleSatellite": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            builder.styleSatellite(stringAdapter.read(jsonReader));
            continue;
          }
          // Names outside the four known keys have their value skipped whole; the loop then moves
          // to the next name because the switch ends this iteration.
          default: {
            jsonReader.skipValue();
          }
        }
      }

      // endObject follows the loop so the reader ends up past the closing brace for whatever reads
      // next.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(ConfigurationMapStyle)";
    }
  }
}
