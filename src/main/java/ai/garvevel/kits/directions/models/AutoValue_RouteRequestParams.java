/*
 * Holds a route request's twenty-five settings in a concrete subclass and converts them to and
 * from a JSON object with Gson. The constructor passes every value, unchanged and in the same
 * order, to the parent class, while the nested adapter works only through RouteRequestParams
 * accessors and its builder. Writing walks the accessors in a fixed order and emits one named
 * member per setting. Reading accepts members in any order, feeds each recognised one to a
 * builder, and builds the result once the object closes. Both directions share delegate adapters
 * that are fetched from Gson on first need and cached in volatile fields of the adapter instance,
 * one field per distinct value type.
 */
package ai.garvevel.kits.directions.models;

import ai.garvevel.kits.geojson.Point;
import ai.garvevel.navigation.core.routefetcher.TravelledRawLocation;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds no fields or accessors of its own; it forwards constructor arguments to its parent and
 * hosts the nested Gson adapter.
 */
final class AutoValue_RouteRequestParams extends $AutoValue_RouteRequestParams {
  /**
   * Every reference-typed argument may be null, while altCount, truckWeight and departureTime are
   * primitive ints and so always carry a value.
   */
  AutoValue_RouteRequestParams(
      @Nullable final String baseUrl,
      @Nullable final String mode,
      @Nullable final List<Point> waypoints,
      @Nullable final List<TravelledRawLocation> travelledRawLocations,
      @Nullable final Point origin,
      @Nullable final Point destination,
      @Nullable final Boolean alternatives,
      final int altCount,
      @Nullable final Boolean simulation,
      @Nullable final String language,
      @Nullable final String unit,
      @Nullable final List<RoutingBearing> bearings,
      @Nullable final String geometry,
      @Nullable final String originalShape,
      @Nullable final String originalShapeType,
      @Nullable final String overview,
      @Nullable final String annotations,
      @Nullable final List<String> avoid,
      @Nullable final String key,
      @Nullable final List<String> approaches,
      @Nullable final List<String> truckSize,
      final int truckWeight,
      final int departureTime,
      @Nullable final String option,
      @Nullable final String routeType) {
    // Argument order must match the parent constructor's parameter list exactly; many neighbouring
    // parameters share a type, such as the twelve String settings, so a swap would still compile
    // and silently store values under the wrong names.
    super(baseUrl, mode, waypoints, travelledRawLocations, origin, destination, alternatives, altCount, simulation, language, unit, bearings, geometry, originalShape, originalShapeType, overview, annotations, avoid, key, approaches, truckSize, truckWeight, departureTime, option, routeType);
  }

  /**
   * One instance keeps one lazily filled adapter per distinct value type, and settings of the same
   * type share it: the twelve String settings use stringAdapter, the three String lists use
   * stringListAdapter, origin and destination share pointAdapter, and the three int settings share
   * intAdapter.
   */
  static final class GsonTypeAdapter extends TypeAdapter<RouteRequestParams> {
    /**
     * Source of every delegate adapter, so any custom adapter registered on this Gson for Point,
     * TravelledRawLocation or RoutingBearing is the one used for those values.
     */
    private final Gson gson;
    /**
     * Each cache field starts null and is filled on first use by write or read; volatile makes a
     * stored adapter visible to other threads using the same instance, and if two threads miss at
     * once both ask Gson and the later store replaces the earlier with an adapter for the same
     * type.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<List<Point>> pointListAdapter;
    private volatile TypeAdapter<List<TravelledRawLocation>> travelledRawLocationListAdapter;
    private volatile TypeAdapter<Point> pointAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Serves the three primitive int settings, which are boxed to Integer on write and come back
     * as Integer on read.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<List<RoutingBearing>> routingBearingListAdapter;
    private volatile TypeAdapter<List<String>> stringListAdapter;

    /**
     * No adapter is fetched here; each is requested only when a value of its type is first written
     * or read, so JSON that never touches a type never triggers its lookup.
     */
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null reference setting is written as a JSON null under its name rather than left out,
     * though Gson's JsonWriter drops both the name and the null when its serializeNulls option is
     * off. The three int settings have no null branch and are always written as numbers.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, RouteRequestParams object) throws IOException {
      // A null RouteRequestParams becomes a bare JSON null with no braces, which read turns back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("baseUrl");
      if (object.baseUrl() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local so the null check and the write use the
        // same reference, even if another thread fills the field in between.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.baseUrl());
      }
      jsonWriter.name("mode");
      if (object.mode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.mode());
      }
      jsonWriter.name("waypoints");
      if (object.waypoints() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Point>> pointListAdapter = this.pointListAdapter;
        if (pointListAdapter == null) {
          // TypeToken.getParameterized yields a wildcard token, so Gson returns an adapter of
          // unknown type; the unchecked cast, allowed by the method's SuppressWarnings, restores
          // List<Point>, and the list adapter then writes each element through Gson's Point
          // adapter.
          pointListAdapter = this.pointListAdapter = (TypeAdapter<List<Point>>) gson.getAdapter(TypeToken.getParameterized(List.class, Point.class));
        }
        pointListAdapter.write(jsonWriter, object.waypoints());
      }
      jsonWriter.name("travelledRawLocations");
      if (object.travelledRawLocations() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<TravelledRawLocation>> travelledRawLocationListAdapter = this.travelledRawLocationListAdapter;
        if (travelledRawLocationListAdapter == null) {
          travelledRawLocationListAdapter = this.travelledRawLocationListAdapter = (TypeAdapter<List<TravelledRawLocation>>) gson.getAdapter(TypeToken.getParameterized(List.class, TravelledRawLocation.class));
        }
        travelledRawLocationListAdapter.write(jsonWriter, object.travelledRawLocations());
      }
      jsonWriter.name("origin");
      if (object.origin() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Point> pointAdapter = this.pointAdapter;
        if (pointAdapter == null) {
          pointAdapter = this.pointAdapter = gson.getAdapter(Point.class);
        }
        pointAdapter.write(jsonWriter, object.origin());
      }
      jsonWriter.name("destination");
      if (object.destination() == null) {
        jsonWriter.nullValue();
      } else {
        // destination reuses the adapter cached for origin, so when origin was non-null this
        // branch finds the field already set.
        TypeAdapter<Point> pointAdapter = this.pointAdapter;
        if (pointAdapter == null) {
          pointAdapter = this.pointAdapter = gson.getAdapter(Point.class);
        }
        pointAdapter.write(jsonWriter, object.destination());
      }
      jsonWriter.name("alternatives");
      if (object.alternatives() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.alternatives());
      }
      jsonWriter.name("altCount");
      // altCount cannot be null, so it goes straight to the Integer adapter; for example altCount
      // 2 produces the member "altCount": 2.
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = this.intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.altCount());
      jsonWriter.name("simulation");
      if (object.simulation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.simulation());
      }
      jsonWriter.name("language");
      if (object.language() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.language());
      }
      jsonWriter.name("unit");
      if (object.unit() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.unit());
      }
      jsonWriter.name("bearings");
      if (object.bearings() == null) {
        jsonWriter.nullValue();
      } else {
        // Each bearing element's JSON shape is whatever Gson's RoutingBearing adapter produces,
        // and read decodes it with the same adapter.
        TypeAdapter<List<RoutingBearing>> routingBearingListAdapter = this.routingBearingListAdapter;
        if (routingBearingListAdapter == null) {
          routingBearingListAdapter = this.routingBearingListAdapter = (TypeAdapter<List<RoutingBearing>>) gson.getAdapter(TypeToken.getParameterized(List.class, RoutingBearing.class));
        }
        routingBearingListAdapter.write(jsonWriter, object.bearings());
      }
      jsonWriter.name("geometry");
      if (object.geometry() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.geometry());
      }
      jsonWriter.name("originalShape");
      if (object.originalShape() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.originalShape());
      }
      jsonWriter.name("originalShapeType");
      if (object.originalShapeType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.originalShapeType());
      }
      jsonWriter.name("overview");
      if (object.overview() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.overview());
      }
      jsonWriter.name("annotations");
      if (object.annotations() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.annotations());
      }
      jsonWriter.name("avoid");
      if (object.avoid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
        if (stringListAdapter == null) {
          stringListAdapter = this.stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        stringListAdapter.write(jsonWriter, object.avoid());
      }
      jsonWriter.name("key");
      if (object.key() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.key());
      }
      jsonWriter.name("approaches");
      if (object.approaches() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
        if (stringListAdapter == null) {
          stringListAdapter = this.stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        stringListAdapter.write(jsonWriter, object.approaches());
      }
      jsonWriter.name("truckSize");
      if (object.truckSize() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
        if (stringListAdapter == null) {
          stringListAdapter = this.stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        stringListAdapter.write(jsonWriter, object.truckSize());
      }
      jsonWriter.name("truckWeight");
      // truckWeight and departureTime read the same intAdapter field under new local names,
      // because the local intAdapter declared for altCount is still in scope for the rest of the
      // method.
      TypeAdapter<Integer> intAdapter1 = this.intAdapter;
      if (intAdapter1 == null) {
        intAdapter1 = this.intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter1.write(jsonWriter, object.truckWeight());
      jsonWriter.name("departureTime");
      TypeAdapter<Integer> intAdapter2 = this.intAdapter;
      if (intAdapter2 == null) {
        intAdapter2 = this.intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter2.write(jsonWriter, object.departureTime());
      jsonWriter.name("option");
      if (object.option() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.option());
      }
      jsonWriter.name("routeType");
      if (object.routeType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.routeType());
      }
      // A setting added to the class needs a write step before this line and a matching case in
      // read, or its value is lost in one direction.
      jsonWriter.endObject();
    }

    /**
     * Gives a readable name in logs and error messages instead of the default class-name-and-hash
     * string.
     */
    @Override
    public String toString() {
      return "TypeAdapter(" + "RouteRequestParams" + ")";
    }

    /**
     * Builds the value through RouteRequestParams.builder() rather than the constructor, so
     * members may arrive in any order and absent ones are never set. For each member the name is
     * read first, then the value is either skipped or decoded by the matching cached adapter.
     */
    @Override
    @SuppressWarnings("unchecked")
    public RouteRequestParams read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null must be consumed with nextNull before returning, otherwise the
      // reader would still be positioned on it for the caller's next read.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Anything other than an object or null here, such as an array or a bare string, makes
      // beginObject throw IllegalStateException.
      jsonReader.beginObject();
      RouteRequestParams.Builder builder = RouteRequestParams.builder();
      // hasNext turns false at the closing brace, which endObject consumes after the loop.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member whose value is JSON null is consumed and its setter is never called, so
        // {"mode": null} leaves mode as whatever the builder already holds rather than explicitly
        // null; this is also what keeps a null from reaching the int setters below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names are matched exactly and case-sensitively against the strings write emits. A name
        // that appears twice calls its setter twice, with the later value passed last.
        switch (_name) {
          case "baseUrl": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.baseUrl(stringAdapter.read(jsonReader));
            break;
          }
          case "mode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.mode(stringAdapter.read(jsonReader));
            break;
          }
          case "waypoints": {
            TypeAdapter<List<Point>> pointListAdapter = this.pointListAdapter;
            if (pointListAdapter == null) {
              pointListAdapter = this.pointListAdapter = (TypeAdapter<List<Point>>) gson.getAdapter(TypeToken.getParameterized(List.class, Point.class));
            }
            builder.waypoints(pointListAdapter.read(jsonReader));
            break;
          }
          // Decoded with the same List<TravelledRawLocation> adapter that write uses, so the
          // element format matches in both directions.
          case "travelledRawLocations": {
            TypeAdapter<List<TravelledRawLocation>> travelledRawLocationListAdapter = this.travelledRawLocationListAdapter;
            if (travelledRawLocationListAdapter == null) {
              travelledRawLocationListAdapter = this.travelledRawLocationListAdapter = (TypeAdapter<List<TravelledRawLocation>>) gson.getAdapter(TypeToken.getParameterized(List.class, TravelledRawLocation.class));
            }
            builder.travelledRawLocations(travelledRawLocationListAdapter.read(jsonReader));
            break;
          }
          case "origin": {
            TypeAdapter<Point> pointAdapter = this.pointAdapter;
            if (pointAdapter == null) {
              pointAdapter = this.pointAdapter = gson.getAdapter(Point.class);
            }
            builder.origin(pointAdapter.read(jsonReader));
            break;
          }
          case "destination": {
            TypeAdapter<Point> pointAdapter = this.pointAdapter;
            if (pointAdapter == null) {
              pointAdapter = this.pointAdapter = gson.getAdapter(Point.class);
            }
            builder.destination(pointAdapter.read(jsonReader));
            break;
          }
          case "alternatives": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.alternatives(booleanAdapter.read(jsonReader));
            break;
          }
          case "altCount": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = this.intAdapter = gson.getAdapter(Integer.class);
            }
            // Thanks to the null check above, the Integer passed here comes from a JSON number; a
            // value such as 3.5 or 3000000000 makes Gson's Integer adapter throw
            // JsonSyntaxException instead of rounding or truncating.
            builder.altCount(intAdapter.read(jsonReader));
            break;
          }
          case "simulation": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.simulation(booleanAdapter.read(jsonReader));
            break;
          }
          case "language": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.language(stringAdapter.read(jsonReader));
            break;
          }
          case "unit": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.unit(stringAdapter.read(jsonReader));
            break;
          }
          case "bearings": {
            TypeAdapter<List<RoutingBearing>> routingBearingListAdapter = this.routingBearingListAdapter;
            if (routingBearingListAdapter == null) {
              routingBearingListAdapter = this.routingBearingListAdapter = (TypeAdapter<List<RoutingBearing>>) gson.getAdapter(TypeToken.getParameterized(List.class, RoutingBearing.class));
            }
            builder.bearings(routingBearingListAdapter.read(jsonReader));
            break;
          }
          case "geometry": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.geometry(stringAdapter.read(jsonReader));
            break;
          }
          case "originalShape": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.originalShape(stringAdapter.read(jsonReader));
            break;
          }
          case "originalShapeType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.originalShapeType(stringAdapter.read(jsonReader));
            break;
          }
          case "overview": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.overview(stringAdapter.read(jsonReader));
            break;
          }
          case "annotations": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.annotations(stringAdapter.read(jsonReader));
            break;
          }
          // avoid, approaches and truckSize all decode through the one List<String> adapter; a
          // JSON array such as ["a","b"] arrives as a two-element list.
          case "avoid": {
            TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
            if (stringListAdapter == null) {
              stringListAdapter = this.stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            builder.avoid(stringListAdapter.read(jsonReader));
            break;
          }
          case "key": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.key(stringAdapter.read(jsonReader));
            break;
          }
          case "approaches": {
            TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
            if (stringListAdapter == null) {
              stringListAdapter = this.stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            builder.approaches(stringListAdapter.read(jsonReader));
            break;
          }
          case "truckSize": {
            TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
            if (stringListAdapter == null) {
              stringListAdapter = this.stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            builder.truckSize(stringListAdapter.read(jsonReader));
            break;
          }
          case "truckWeight": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = this.intAdapter = gson.getAdapter(Integer.class);
            }
            builder.truckWeight(intAdapter.read(jsonReader));
            break;
          }
          case "departureTime": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = this.intAdapter = gson.getAdapter(Integer.class);
            }
            builder.departureTime(intAdapter.read(jsonReader));
            break;
          }
          case "option": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.option(stringAdapter.read(jsonReader));
            break;
          }
          case "routeType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.routeType(stringAdapter.read(jsonReader));
            break;
          }
          // Unknown members are skipped whole, including any nested object or array, so input with
          // an extra member such as "extra": [1, {"x": 2}] still parses; the missing break has no
          // effect because this is the last case.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the reader is positioned after this object for whatever the
      // caller reads next.
      jsonReader.endObject();
      // Any check on required or consistent settings happens in build(); a setting that never
      // appeared in the JSON, or appeared only as null, reaches it unset.
      return builder.build();
    }
  }
}
