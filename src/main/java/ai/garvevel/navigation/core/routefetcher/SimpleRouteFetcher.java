package ai.garvevel.navigation.core.routefetcher;

import ai.garvevel.kits.directions.models.DirectionsResponse;
import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.kits.directions.models.LegStep;
import ai.garvevel.kits.directions.models.RouteLeg;
import ai.garvevel.kits.directions.models.RouteRequestParams;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.geojson.utils.PolylineUtils;
import ai.garvevel.navigation.core.navigator.NavProgress;
import ai.garvevel.navigation.core.offroute.OffRouteEvent;
import ai.garvevel.navigation.ui.R;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the new route when the driver has left the old one: from where the driver is, through
 * the waypoints still ahead, to the old route's destination, through NBNavigationService at the
 * sdk_api_url setting.
 */
public class SimpleRouteFetcher {

    public interface RouteListener {
        void onRoute(DirectionsRoute route);

        void onError(Throwable error);
    }

    private final String baseUrl;
    private final String accessKey;

    public SimpleRouteFetcher(Context context, String accessKey) {
        this.baseUrl = context.getString(R.string.sdk_api_url);
        this.accessKey = accessKey;
    }

    /**
     * An invalid event is dropped; the answer's first route, or the error, goes to the listener on
     * the main thread.
     */
    public void findRouteFromOffRouteEvent(OffRouteEvent event, RouteListener listener) {
        if (!OffRouteEvent.isValid(event)) {
            return;
        }
        NavProgress progress = event.getRouteProgress();
        List<Point> waypoints = new ArrayList<>();
        List<RouteLeg> legs = progress.route.legs();
        for (int i = progress.currentLegIndex; i < legs.size() - 1; i++) {
            List<LegStep> steps = legs.get(i).steps();
            // The leg ends where the last of its steps with a line ends: an arrive step may have none.
            List<Point> last = new ArrayList<>();
            for (int j = steps.size() - 1; last.isEmpty() && j >= 0; j--) {
                if (steps.get(j).geometry() != null) {
                    last = PolylineUtils.decode(steps.get(j).geometry(), progress.route.precision());
                }
            }
            waypoints.add(last.get(last.size() - 1));
        }
        RouteRequestParams.Builder params = RouteRequestParams.builder()
                .baseUrl(baseUrl)
                .key(accessKey)
                .origin(event.getNewOrigin())
                .destination(progress.routePoints.get(progress.routePoints.size() - 1))
                .travelledRawLocations(event.getTravelledRawLocations());
        if (!waypoints.isEmpty()) {
            params.waypoints(waypoints);
        }
        NBNavigationService.builder(params.build()).build().enqueueCall(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                DirectionsResponse body = response.body();
                if (body != null && body.routes() != null && !body.routes().isEmpty()) {
                    listener.onRoute(body.routes().get(0));
                } else {
                    listener.onError(new IOException("No route: HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
                listener.onError(t);
            }
        });
    }
}
