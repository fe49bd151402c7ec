/*
 * Converts StepManeuver values to and from JSON through Gson, and holds the concrete maneuver
 * class that hands its eleven values to $AutoValue_StepManeuver. Five accessors are written under
 * names other than their own: bearingBefore, bearingAfter, displayInstruction, voiceInstructions
 * and type appear as bearing_before, bearing_after, display_instruction, voice_instruction and
 * maneuver_type. Writing emits all eleven keys in constructor order, nulls included; reading
 * accepts only those same eleven names, fills StepManeuver.Builder from their non-null values and
 * calls build(). Delegate adapters are fetched from the stored Gson on first use and cached in
 * volatile fields.
 */
package ai.garvevel.kits.directions.models;

import ai.garvevel.kits.directions.models.instruction.VoiceInstructions;
import ai.garvevel.kits.directions.models.literals.Coordinate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_StepManeuver extends $AutoValue_StepManeuver {

  /**
   * Values pass on unchanged in this order; with three adjacent Doubles and the adjacent
   * instruction and displayInstruction strings, a swapped argument still compiles.
   */
  AutoValue_StepManeuver(
      Coordinate coordinate,
      Double bearingBefore,
      Double bearing,
      Double bearingAfter,
      String instruction,
      String displayInstruction,
      List<VoiceInstructions> voiceInstructions,
      String type,
      String modifier,
      Boolean muted,
      Integer exit) {
    super(coordinate, bearingBefore, bearing, bearingAfter, instruction, displayInstruction, voiceInstructions, type, modifier, muted, exit);
  }

  /**
   * Reads and writes StepManeuver under the JSON names of the accessors' annotations in
   * $AutoValue_StepManeuver ("bearing_before", "maneuver_type", "voice_instruction", ...).
   */
  static final class GsonTypeAdapter extends TypeAdapter<StepManeuver> {
    private final Gson gson;
    /**
     * Each cache starts null and is filled from gson on first use; volatile makes the stored
     * reference visible to other threads, and a race only causes a repeated getAdapter call whose
     * result overwrites the first.
     */
    private volatile TypeAdapter<Coordinate> coordinate_adapter;
    /**
     * One Double adapter serves all three bearings, just as string_adapter below serves
     * instruction, display_instruction, maneuver_type and modifier.
     */
    private volatile TypeAdapter<Double> double_adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<List<VoiceInstructions>> list__voiceInstructions_adapter;
    private volatile TypeAdapter<Boolean> boolean_adapter;
    private volatile TypeAdapter<Integer> integer_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, StepManeuver object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Every field is boxed, so each is null-checked and a null becomes an explicit JSON null;
      // the object thus always carries all eleven keys.
      jsonWriter.name("coordinate");
      if (object.coordinate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Coordinate> coordinate_adapter = this.coordinate_adapter;
        if (coordinate_adapter == null) {
          coordinate_adapter = gson.getAdapter(Coordinate.class);
          this.coordinate_adapter = coordinate_adapter;
        }
        coordinate_adapter.write(jsonWriter, object.coordinate());
      }
      // The JSON name differs from the accessor bearingBefore; the matching case in read uses the
      // same string, so renaming only one side makes the written value be skipped on read.
      jsonWriter.name("bearing_before");
      if (object.bearingBefore() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> double_adapter = this.double_adapter;
        if (double_adapter == null) {
          double_adapter = gson.getAdapter(Double.class);
          this.double_adapter = double_adapter;
        }
        double_adapter.write(jsonWriter, object.bearingBefore());
      }
      jsonWriter.name("bearing");
      if (object.bearing() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> double_adapter = this.double_adapter;
        if (double_adapter == null) {
          double_adapter = gson.getAdapter(Double.class);
          this.double_adapter = double_adapter;
        }
        double_adapter.write(jsonWriter, object.bearing());
      }
      jsonWriter.name("bearing_after");
      if (object.bearingAfter() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> double_adapter = this.double_adapter;
        if (double_adapter == null) {
          double_adapter = gson.getAdapter(Double.class);
          this.double_adapter = double_adapter;
        }
        double_adapter.write(jsonWriter, object.bearingAfter());
      }
      jsonWriter.name("instruction");
      if (object.instruction() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.instruction());
      }
      jsonWriter.name("display_instruction");
      if (object.displayInstruction() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.displayInstruction());
      }
      // Singular voice_instruction, although the accessor is voiceInstructions; input keyed
      // voiceInstructions falls to the default branch and is dropped.
      jsonWriter.name("voice_instruction");
      if (object.voiceInstructions() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<VoiceInstructions>> list__voiceInstructions_adapter = this.list__voiceInstructions_adapter;
        if (list__voiceInstructions_adapter == null) {
          // getParameterized builds the List<VoiceInstructions> type so Gson returns a list
          // adapter that writes each element through its VoiceInstructions adapter; the result is
          // typed TypeAdapter<?>, hence the unchecked cast.
          list__voiceInstructions_adapter = (TypeAdapter<List<VoiceInstructions>>) gson.getAdapter(TypeToken.getParameterized(List.class, VoiceInstructions.class));
          this.list__voiceInstructions_adapter = list__voiceInstructions_adapter;
        }
        list__voiceInstructions_adapter.write(jsonWriter, object.voiceInstructions());
      }
      // type() goes out as maneuver_type, and read maps maneuver_type back to builder.type.
      jsonWriter.name("maneuver_type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("modifier");
      if (object.modifier() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.modifier());
      }
      jsonWriter.name("muted");
      // muted is a Boolean, so null stays distinct from false: null is written as JSON null, and
      // on read a null leaves muted unset instead of making it false.
      if (object.muted() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean_adapter = this.boolean_adapter;
        if (boolean_adapter == null) {
          boolean_adapter = gson.getAdapter(Boolean.class);
          this.boolean_adapter = boolean_adapter;
        }
        boolean_adapter.write(jsonWriter, object.muted());
      }
      jsonWriter.name("exit");
      // exit is an Integer; for example exit 2 is written as the number 2 and a null exit as JSON
      // null.
      if (object.exit() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          integer_adapter = gson.getAdapter(Integer.class);
          this.integer_adapter = integer_adapter;
        }
        integer_adapter.write(jsonWriter, object.exit());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public StepManeuver read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null reads as a null maneuver, matching what write emits for one.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      StepManeuver.Builder builder = StepManeuver.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and skipped before the switch, so it leaves the
        // builder's value for that field untouched.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names match exactly and case-sensitively; for
        // {"maneuver_type":"turn","modifier":"left","exit":null} the builder gets type "turn" and
        // modifier "left", and exit is never set.
        switch (_name) {
          case "coordinate": {
            TypeAdapter<Coordinate> coordinate_adapter = this.coordinate_adapter;
            if (coordinate_adapter == null) {
              coordinate_adapter = gson.getAdapter(Coordinate.class);
              this.coordinate_adapter = coordinate_adapter;
            }
            // The Coordinate's own JSON shape is left to the adapter gson supplies for that class.
            builder.coordinate(coordinate_adapter.read(jsonReader));
            break;
          }
          case "bearing_before": {
            TypeAdapter<Double> double_adapter = this.double_adapter;
            if (double_adapter == null) {
              double_adapter = gson.getAdapter(Double.class);
              this.double_adapter = double_adapter;
            }
            // Each bearing arrives as a boxed Double, so a JSON number 90 is stored as 90.0.
            builder.bearingBefore(double_adapter.read(jsonReader));
            break;
          }
          case "bearing": {
            TypeAdapter<Double> double_adapter = this.double_adapter;
            if (double_adapter == null) {
              double_adapter = gson.getAdapter(Double.class);
              this.double_adapter = double_adapter;
            }
            builder.bearing(double_adapter.read(jsonReader));
            break;
          }
          case "bearing_after": {
            TypeAdapter<Double> double_adapter = this.double_adapter;
            if (double_adapter == null) {
              double_adapter = gson.getAdapter(Double.class);
              this.double_adapter = double_adapter;
            }
            builder.bearingAfter(double_adapter.read(jsonReader));
            break;
          }
          case "instruction": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.instruction(string_adapter.read(jsonReader));
            break;
          }
          case "display_instruction": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.displayInstruction(string_adapter.read(jsonReader));
            break;
          }
          case "voice_instruction": {
            TypeAdapter<List<VoiceInstructions>> list__voiceInstructions_adapter = this.list__voiceInstructions_adapter;
            if (list__voiceInstructions_adapter == null) {
              list__voiceInstructions_adapter = (TypeAdapter<List<VoiceInstructions>>) gson.getAdapter(TypeToken.getParameterized(List.class, VoiceInstructions.class));
              this.list__voiceInstructions_adapter = list__voiceInstructions_adapter;
            }
            builder.voiceInstructions(list__voiceInstructions_adapter.read(jsonReader));
            break;
          }
          case "maneuver_type": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.type(string_adapter.read(jsonReader));
            break;
          }
          case "modifier": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.modifier(string_adapter.read(jsonReader));
            break;
          }
          case "muted": {
            TypeAdapter<Boolean> boolean_adapter = this.boolean_adapter;
            if (boolean_adapter == null) {
              boolean_adapter = gson.getAdapter(Boolean.class);
              this.boolean_adapter = boolean_adapter;
            }
            builder.muted(boolean_adapter.read(jsonReader));
            break;
          }
          case "exit": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              integer_adapter = gson.getAdapter(Integer.class);
              this.integer_adapter = integer_adapter;
            }
            // exit is read by Gson's Integer adapter, so a value that is not a whole number fails
            // there rather than being rounded.
            builder.exit(integer_adapter.read(jsonReader));
            break;
          }
          default: {
            // Keys outside the eleven, including camel-case spellings such as bearingBefore, are
            // skipped with their whole value.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, after which build() runs on whatever the loop set.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // Label shown for this adapter: TypeAdapter(StepManeuver).
      return "TypeAdapter(" + "StepManeuver" + ")";
    }
  }
}
