/*
 * Gives the response type a concrete class and a Gson TypeAdapter that streams it to and from a
 * JSON object. The keys status, error_message and routes map to code(), message() and routes().
 * The String and List<DirectionsRoute> adapters are fetched from the supplied Gson the first time
 * they are needed and cached in volatile fields. Reading fills a DirectionsResponse.builder() and
 * builds the result once the object closes.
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

final class AutoValue_DirectionsResponse extends $AutoValue_DirectionsResponse {

  AutoValue_DirectionsResponse(
      String code,
      String message,
      List<DirectionsRoute> routes) {
    super(code, message, routes);
  }

  static final class GsonTypeAdapter extends TypeAdapter<DirectionsResponse> {
    private final Gson gson;
    /**
     * volatile makes a cached adapter visible across threads; at worst two threads each look one
     * up and the later write replaces the earlier one.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<List<DirectionsRoute>> list__directionsRoute_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, DirectionsResponse object) throws IOException {
      // A null response becomes a JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      // A null property still goes through nullValue(); whether its key then appears depends on
      // the writer's null-serialization setting.
      if (object.code() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
            string_adapter = gson.getAdapter(String.class);
            this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.code());
      }
      jsonWriter.name("error_message");
      if (object.message() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.message());
      }
      jsonWriter.name("routes");
      if (object.routes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<DirectionsRoute>> list__directionsRoute_adapter1 = this.list__directionsRoute_adapter;
        if (list__directionsRoute_adapter1 == null) {
          // getParameterized builds the List<DirectionsRoute> type at runtime so Gson picks the
          // element adapter for DirectionsRoute; the cast is unchecked, which is why the method
          // suppresses that warning.
          list__directionsRoute_adapter1 = (TypeAdapter<List<DirectionsRoute>>) gson.getAdapter(TypeToken.getParameterized(List.class, DirectionsRoute.class));
          this.list__directionsRoute_adapter = list__directionsRoute_adapter1;
        }
        list__directionsRoute_adapter1.write(jsonWriter, object.routes());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public DirectionsResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and read as a null response.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DirectionsResponse.Builder builder = DirectionsResponse.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and skipped, so "routes": null leaves the builder's
        // routes at whatever default it has.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            TypeAdapter<String> string_adapter1 = this.string_adapter;
            if (string_adapter1 == null) {
                string_adapter1 = gson.getAdapter(String.class);
                this.string_adapter = string_adapter1;
            }
            builder.code(string_adapter1.read(jsonReader));
            break;
          }
          case "error_message": {
            TypeAdapter<String> string_adapter1 = this.string_adapter;
            if (string_adapter1 == null) {
                string_adapter1 = gson.getAdapter(String.class);
                this.string_adapter = string_adapter1;
            }
            builder.message(string_adapter1.read(jsonReader));
            break;
          }
          case "routes": {
            TypeAdapter<List<DirectionsRoute>> list__directionsRoute_adapter1 = this.list__directionsRoute_adapter;
            if (list__directionsRoute_adapter1 == null) {
              list__directionsRoute_adapter1 = (TypeAdapter<List<DirectionsRoute>>) gson.getAdapter(TypeToken.getParameterized(List.class, DirectionsRoute.class));
              this.list__directionsRoute_adapter = list__directionsRoute_adapter1;
            }
            builder.routes(list__directionsRoute_adapter1.read(jsonReader));
            break;
          }
          // Unknown keys, including nested objects or arrays, are skipped whole, so extra fields
          // in the JSON do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Keys may arrive in any order; the value is assembled only after the closing brace has been
      // read.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // The adapter describes itself by the type it handles, without field values.
      return "TypeAdapter(" + "DirectionsResponse" + ")";
    }
  }
}
