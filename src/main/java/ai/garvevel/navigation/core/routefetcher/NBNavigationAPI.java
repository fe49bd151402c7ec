/*
 * Declares the two HTTP calls that send a route request to the navigation/json endpoint and return
 * the parsed reply as a DirectionsResponse. Callers must format points and lists as strings before
 * calling either one.
 */
package ai.garvevel.navigation.core.routefetcher;

import ai.garvevel.kits.directions.models.DirectionsResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for the NB Navigation API, returning a {@link DirectionsResponse}
 * either through a GET request with query parameters or through a POST request with a JSON body.
 */
public interface NBNavigationAPI {

  /**
   * Each argument becomes a query parameter under the name shown. Retrofit leaves out parameters
   * whose String value is null, while the int and boolean ones are always sent.
   */
  @GET("navigation/json")
  Call<DirectionsResponse> navigate(
    @Header("User-Agent") String userAgent,
    @Query("altcount") int altCount,
    @Query("alternatives") boolean alternatives,
    @Query("debug") boolean debug,
    @Query("departure_time") int departureTime,
    @Query("destination") String destination,
    @Query("geometry") String geometry,
    @Query("original_shape") String originalShape,
    @Query("original_shape_type") String originalShapeType,
    @Query("key") String key,
    @Query("mode") String mode,
    @Query("lang") String lang,
    @Query("origin") String origin,
    @Query("session") String session,
    @Query("steps") boolean steps,
    @Query("waypoints") String waypoints,
    @Query("travelled_raw_locations") String travelled_raw_locations,
    @Query("avoid") String avoid,
    @Query("overview") String overview,
    @Query("approaches") String approaches,
    @Query("truck_size") String truckSize,
    @Query("truck_weight") int truckWeight,
    @Query("bearings") String bearings,
    @Query("option") String option,
    @Query("unit") String unit,
    @Query("route_type") String routeType
  );

  /**
   * Only key and option travel in the query string, and all other request data goes in the body.
   * The fixed Content-Type header tells the server to parse that body as JSON.
   */
  @Headers("Content-Type: application/json")
  @POST("navigation/json")
  Call<DirectionsResponse> navigatePost(
    @Header("User-Agent") String userAgent,
    @Query("key") String key,
    @Query("option") String option,
    @Body RequestBody body
  );
}
