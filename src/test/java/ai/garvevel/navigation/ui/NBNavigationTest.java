package ai.garvevel.navigation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.garvevel.kits.directions.models.DirectionsResponse;
import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.kits.directions.models.LegStep;
import ai.garvevel.kits.directions.models.RouteRequestParams;
import ai.garvevel.kits.geojson.LineString;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.turf.TurfMeasurement;
import ai.garvevel.navigation.core.routefetcher.NBNavigationService;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stub.routing.RoutingStubServer;

/**
 * Fetching a route from the routing stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class NBNavigationTest {

    private final Point origin = Point.fromLngLat(77.5946, 12.9716);
    private final Point destination = Point.fromLngLat(77.6412, 12.9279);

    @Before
    public void startServer() {
        RoutingStubServer.start();
    }

    @Test
    public void fetchRouteGivesTheRoadFromOriginToDestination() throws Exception {
        AtomicReference<Response<DirectionsResponse>> answer = new AtomicReference<>();
        NBNavigation.fetchRoute(origin, destination, callback(answer));
        DirectionsRoute route = await(answer).body().routes().get(0);

        double haversine = TurfMeasurement.distance(origin, destination, "meters");
        assertEquals(haversine, route.distance(), 0.01);
        assertRoad(route, 6, 1e-6);
        assertEquals(haversine, TurfMeasurement.length(LineString.fromPolyline(route.geometry(), 6), "meters"), 1);
        List<LegStep> steps = route.legs().get(0).steps();
        assertEquals("depart", steps.get(0).maneuver().type());
        assertEquals("arrive", steps.get(1).maneuver().type());

        // the precision asked for
        answer.set(null);
        NBNavigationService.builder(params().geometry("polyline").build()).build().enqueueCall(callback(answer));
        assertRoad(await(answer).body().routes().get(0), 5, 1e-5);
    }

    @Test
    public void aRequestWithoutKeyGetsTheServersError() throws Exception {
        AtomicReference<Response<DirectionsResponse>> answer = new AtomicReference<>();
        NBNavigationService.builder(params().key("").build()).build().enqueueCall(callback(answer));
        Response<DirectionsResponse> response = await(answer);

        assertEquals(401, response.code());
        assertNull(response.body());
        assertTrue(response.errorBody().string().contains("A key is required"));
    }

    private RouteRequestParams.Builder params() {
        return RouteRequestParams.builder()
                .baseUrl(RuntimeEnvironment.getApplication().getString(R.string.sdk_api_url))
                .origin(origin)
                .destination(destination);
    }

    private void assertRoad(DirectionsRoute route, int precision, double delta) {
        assertEquals(precision, route.precision());
        List<Point> road = LineString.fromPolyline(route.geometry(), precision).coordinates();
        assertEquals(origin.longitude(), road.get(0).longitude(), delta);
        assertEquals(origin.latitude(), road.get(0).latitude(), delta);
        assertEquals(destination.longitude(), road.get(road.size() - 1).longitude(), delta);
        assertEquals(destination.latitude(), road.get(road.size() - 1).latitude(), delta);
    }

    private static Callback<DirectionsResponse> callback(AtomicReference<Response<DirectionsResponse>> answer) {
        return new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
                throw new AssertionError(t);
            }
        };
    }

    /** Idles the main looper, where the answer comes, until it has come. */
    private static Response<DirectionsResponse> await(AtomicReference<Response<DirectionsResponse>> answer)
            throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer", answer.get() != null);
        return answer.get();
    }
}
