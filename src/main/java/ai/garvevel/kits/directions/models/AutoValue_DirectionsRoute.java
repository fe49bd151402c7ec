/*
 * Converts DirectionsRoute values to and from JSON objects through Gson, and holds the concrete
 * route class whose constructor hands its five values to $AutoValue_DirectionsRoute. The nested
 * adapter writes each field under a fixed key, in the order distance, duration, geometry, legs,
 * precision, delegating every value to a Gson adapter that it fetches on first use and keeps in a
 * volatile field. Reading fills a DirectionsRoute.Builder key by key and ends with build(), so a
 * key sent as JSON null is treated like a missing one.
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

final class AutoValue_DirectionsRoute extends $AutoValue_DirectionsRoute {

  /**
   * Passes the values on unchanged in the order distance, duration, geometry, legs, precision;
   * distance and duration are both Double, so swapping them at a call site compiles and silently
   * exchanges the two.
   */
  AutoValue_DirectionsRoute(
      Double distance,
      Double duration,
      String geometry,
      List<RouteLeg> legs,
      int precision) {
    super(distance, duration, geometry, legs, precision);
  }

  /**
   * Reads and writes DirectionsRoute under the keys "distance", "duration", "geometry", "legs" and
   * "precision". A key absent from the JSON keeps the builder's default.
   */
  static final class GsonTypeAdapter extends TypeAdapter<DirectionsRoute> {
    /**
     * Source of every delegate adapter; the constructor only stores it, so no lookup, not even of
     * the RouteLeg list adapter, happens until the first write or read.
     */
    private final Gson gson;
    /**
     * Each cache starts null and is filled on first use; volatile makes a stored reference visible
     * to other threads, and two threads that race may both call getAdapter, the last store
     * winning.
     */
    private volatile TypeAdapter<Double> double_adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<List<RouteLeg>> list__routeLeg_adapter;
    private volatile TypeAdapter<Integer> integer_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, DirectionsRoute object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("distance");
      // Null fields are written as explicit JSON nulls rather than left out, so every object
      // carries all five keys; read skips those nulls, leaving the field at the builder's value.
      if (object.distance() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the field into a local lets the null check and the write act on one reference
        // even if another thread stores into the field in between.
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
      jsonWriter.name("geometry");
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
      jsonWriter.name("legs");
      if (object.legs() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<RouteLeg>> list__routeLeg_adapter = this.list__routeLeg_adapter;
        if (list__routeLeg_adapter == null) {
          // getParameterized builds the List<RouteLeg> type so Gson hands back a list adapter that
          // writes each leg with the adapter it has for RouteLeg; it is typed as TypeAdapter<?>,
          // hence the unchecked cast.
          list__routeLeg_adapter = (TypeAdapter<List<RouteLeg>>) gson.getAdapter(TypeToken.getParameterized(List.class, RouteLeg.class));
          this.list__routeLeg_adapter = list__routeLeg_adapter;
        }
        list__routeLeg_adapter.write(jsonWriter, object.legs());
      }
      jsonWriter.name("precision");
      // precision is an int and cannot be null, so it is boxed and written every time, for example
      // as 6.
      TypeAdapter<Integer> integer_adapter = this.integer_adapter;
      if (integer_adapter == null) {
        integer_adapter = gson.getAdapter(Integer.class);
        this.integer_adapter = integer_adapter;
      }
      integer_adapter.write(jsonWriter, object.precision());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public DirectionsRoute read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The builder starts with precision 6, so a route whose JSON has no precision key reads back
      // with precision 6.
      DirectionsRoute.Builder builder = DirectionsRoute.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and its key ignored, so {"precision": null} also leaves 6; this
        // also keeps a null Integer from being unboxed into builder.precision(int).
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
          case "legs": {
            TypeAdapter<List<RouteLeg>> list__routeLeg_adapter = this.list__routeLeg_adapter;
            if (list__routeLeg_adapter == null) {
              list__routeLeg_adapter = (TypeAdapter<List<RouteLeg>>) gson.getAdapter(TypeToken.getParameterized(List.class, RouteLeg.class));
              this.list__routeLeg_adapter = list__routeLeg_adapter;
            }
            builder.legs(list__routeLeg_adapter.read(jsonReader));
            break;
          }
          case "precision": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              integer_adapter = gson.getAdapter(Integer.class);
              this.integer_adapter = integer_adapter;
            }
            builder.precision(integer_adapter.read(jsonReader));
            break;
          }
          default: {
            // Any other key is dropped together with its whole value, nested objects and arrays
            // included, so extra fields in the answer do not stop the parse.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // Gives the adapter a readable label, here TypeAdapter(DirectionsRoute).
      return "TypeAdapter(" + "DirectionsRoute" + ")";
    }
  }
}
