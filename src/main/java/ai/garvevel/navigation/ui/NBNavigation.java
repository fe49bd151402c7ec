package ai.garvevel.navigation.ui;

import ai.garvevel.kits.directions.models.DirectionsResponse;
import ai.garvevel.kits.directions.models.RouteRequestParams;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.maps.Garvevel;
import ai.garvevel.navigation.core.routefetcher.NBNavigationService;

import retrofit2.Callback;

/**
 * The SDK's entry point for the app.
 */
public final class NBNavigation {

    private NBNavigation() {
    }

    /**
     * Asks the routing API (at the sdk_api_url setting) for a route from origin to destination,
     * with the request defaults of {@link RouteRequestParams#builder()}; the answer comes to the
     * callback on the main thread.
     */
    public static void fetchRoute(Point origin, Point destination, Callback<DirectionsResponse> callback) {
        RouteRequestParams params = RouteRequestParams.builder()
                .baseUrl(Garvevel.getApplicationContext().getString(R.string.sdk_api_url))
                .origin(origin)
                .destination(destination)
                .build();
        NBNavigationService.builder(params).build().enqueueCall(callback);
    }
}
