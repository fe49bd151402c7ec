/*
 * Converts LegStep values to and from JSON through Gson, and holds the concrete step class that
 * hands its four values to $AutoValue_LegStep. Writing emits distance, duration, geometry and
 * maneuver in that order; reading fills LegStep.Builder from whichever of those keys are present
 * with non-null values, skips the rest, and calls build(). Delegate adapters come from the stored
 * Gson on first use and are kept in volatile fields.
 */
package ai.garvevel.kits.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LegStep extends $AutoValue_LegStep {

  /**
   * distance and duration are primitive doubles here, unlike the boxed ones of a route or leg, so
   * a step always carries numbers for both.
   */
  AutoValue_LegStep(
      double distance,
      double duration,
      String geometry,
      StepManeuver maneuver) {
    super(distance, duration, geometry, maneuver);
  }

  /**
   * Reads and writes LegStep under the keys "distance", "duration", "geometry" and "maneuver".
   */
  static final class GsonTypeAdapter extends TypeAdapter<LegStep> {
    private final Gson gson;
    /**
     * One cached Double adapter serves both distance and duration.
     */
    private volatile TypeAdapter<Double> double_adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<StepManeuver> stepManeuver_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, LegStep object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("distance");
      // No null check precedes the two doubles because primitives cannot be null; each is boxed
      // for the Double adapter.
      TypeAdapter<Double> double_adapter = this.double_adapter;
      if (double_adapter == null) {
        double_adapter = gson.getAdapter(Double.class);
        this.double_adapter = double_adapter;
      }
      double_adapter.write(jsonWriter, object.distance());
      jsonWriter.name("duration");
      // The second local reads the same field, so the lookup made for distance is reused here
      // instead of asking Gson again.
      TypeAdapter<Double> double_adapter2 = this.double_adapter;
      if (double_adapter2 == null) {
        double_adapter2 = gson.getAdapter(Double.class);
        this.double_adapter = double_adapter2;
      }
      double_adapter2.write(jsonWriter, object.duration());
      jsonWriter.name("geometry");
      // geometry and maneuver are references, so a null one is written as an explicit JSON null.
      if (object.geometry() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.geometry());
      }
      jsonWriter.name("maneuver");
      if (object.maneuver() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<StepManeuver> stepManeuver_adapter = this.stepManeuver_adapter;
        if (stepManeuver_adapter == null) {
          // Uses whatever adapter this Gson supplies for StepManeuver, so the maneuver's JSON
          // shape is decided there, not here.
          stepManeuver_adapter = gson.getAdapter(StepManeuver.class);
          this.stepManeuver_adapter = stepManeuver_adapter;
        }
        stepManeuver_adapter.write(jsonWriter, object.maneuver());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public LegStep read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // No default is set on this builder, so a field is only given a value when its key appears
      // with a non-null value.
      LegStep.Builder builder = LegStep.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here also keeps a null Double from being unboxed into
        // builder.distance(double) or builder.duration(double), which would throw a
        // NullPointerException.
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
          case "geometry": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.geometry(string_adapter.read(jsonReader));
            break;
          }
          case "maneuver": {
            TypeAdapter<StepManeuver> stepManeuver_adapter = this.stepManeuver_adapter;
            if (stepManeuver_adapter == null) {
              stepManeuver_adapter = gson.getAdapter(StepManeuver.class);
              this.stepManeuver_adapter = stepManeuver_adapter;
            }
            builder.maneuver(stepManeuver_adapter.read(jsonReader));
            break;
          }
          default: {
            // Unknown keys are skipped along with their whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "LegStep" + ")";
    }
  }
}
