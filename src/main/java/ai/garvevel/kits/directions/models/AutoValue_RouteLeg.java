/*
 * Converts RouteLeg values to and from JSON through Gson, and holds the concrete leg class that
 * hands distance, duration and steps to $AutoValue_RouteLeg. Writing emits the three keys in that
 * order, with null fields as explicit JSON nulls; reading fills RouteLeg.Builder from the non-null
 * values of those keys, ignores all others, and calls build(). The steps list is handled by a Gson
 * list adapter that in turn uses the adapter Gson holds for LegStep.
 */
package ai.garvevel.kits.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_RouteLeg extends $AutoValue_RouteLeg {

  /**
   * Values pass on unchanged in the order distance, duration, steps; the first two are both
   * Double, so swapping them at a call site compiles.
   */
  AutoValue_RouteLeg(
      Double distance,
      Double duration,
      List<LegStep> steps) {
    super(distance, duration, steps);
  }

  /**
   * Reads and writes RouteLeg under the keys "distance", "duration" and "steps".
   */
  static final class GsonTypeAdapter extends TypeAdapter<RouteLeg> {
    private final Gson gson;
    /**
     * Filled on first use from gson and shared by distance and duration.
     */
    private volatile TypeAdapter<Double> double_adapter;
    private volatile TypeAdapter<List<LegStep>> list__legStep_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, RouteLeg object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("distance");
      // Writes null rather than omitting the key, so the object always has all three names.
      if (object.distance() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> double_adapter = this.double_adapter;
        if (double_adapter == null) {
          double_adapter = gson.getAdapter(Double.class);
          this.double_adapter = double_adapter;
        }
        double_adapter.write(jsonWriter, object.distance());
      }
      jsonWriter.name("duration");
      if (object.duration() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> double_adapter = this.double_adapter;
        if (double_adapter == null) {
          double_adapter = gson.getAdapter(Double.class);
          this.double_adapter = double_adapter;
        }
        double_adapter.write(jsonWriter, object.duration());
      }
      jsonWriter.name("steps");
      if (object.steps() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<LegStep>> list__legStep_adapter = this.list__legStep_adapter;
        if (list__legStep_adapter == null) {
          // getParameterized builds the List<LegStep> type, for which Gson returns an adapter
          // writing each step through the LegStep adapter; the result is typed TypeAdapter<?>,
          // hence the unchecked cast.
          list__legStep_adapter = (TypeAdapter<List<LegStep>>) gson.getAdapter(TypeToken.getParameterized(List.class, LegStep.class));
          this.list__legStep_adapter = list__legStep_adapter;
        }
        list__legStep_adapter.write(jsonWriter, object.steps());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public RouteLeg read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null reads as a null leg, matching what write emits for one.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      RouteLeg.Builder builder = RouteLeg.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and ignored, so {"steps": null} leaves steps exactly
        // as the builder had it, the same as leaving the key out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "distance": {
            TypeAdapter<Double> double_adapter = this.double_adapter;
            if (double_adapter == null) {
              double_adapter = gson.getAdapter(Double.class);
              this.double_adapter = double_adapter;
            }
            builder.distance(double_adapter.read(jsonReader));
            break;
          }
          case "duration": {
            TypeAdapter<Double> double_adapter = this.double_adapter;
            if (double_adapter == null) {
              double_adapter = gson.getAdapter(Double.class);
              this.double_adapter = double_adapter;
            }
            builder.duration(double_adapter.read(jsonReader));
            break;
          }
          case "steps": {
            TypeAdapter<List<LegStep>> list__legStep_adapter = this.list__legStep_adapter;
            if (list__legStep_adapter == null) {
              list__legStep_adapter = (TypeAdapter<List<LegStep>>) gson.getAdapter(TypeToken.getParameterized(List.class, LegStep.class));
              this.list__legStep_adapter = list__legStep_adapter;
            }
            builder.steps(list__legStep_adapter.read(jsonReader));
            break;
          }
          default: {
            // Any other key is skipped with its whole value, nested arrays included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // Label shown for this adapter: TypeAdapter(RouteLeg).
      return "TypeAdapter(" + "RouteLeg" + ")";
    }
  }
}
