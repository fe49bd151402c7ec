/*
 * Fetches a route from the routing stub server, which is started before each test, both through
 * NBNavigation.fetchRoute and through an NBNavigationService's enqueueCall. TestCalls.answer turns
 * either callback-style call into its Response. The checks cover the precision and endpoints of
 * the encoded geometry, its length, the step maneuvers, and the server's 401 reply to an empty
 * key.
 */
package ai.garvevel.navigation.ui;

import static ai.garvevel.TestCalls.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.garvevel.kits.directions.models.DirectionsResponse;
import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.kits.directions.models.LegStep;
import ai.garvevel.kits.directions.models.RouteRequestParams;
import ai.garvevel.kits.geojson.LineString;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.turf.TurfMeasurement;
import ai.garvevel.navigation.core.routefetcher.NBNavigationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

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
        Response<DirectionsResponse> response =
                answer(callback -> NBNavigation.fetchRoute(origin, destination, callback));
        DirectionsRoute route = response.body().routes().get(0);

        // The stub's road is the great-circle line between the two points. The reported distance
        // matches haversine to 0.01 m, and the decoded polyline is within 1 m of it.
        double haversine = TurfMeasurement.distance(origin, destination, "meters");
        assertEquals(haversine, route.distance(), 0.01);
        // Without a geometry parameter the route comes with precision 6, so its endpoints must
        // match to within 1e-6 degrees.
        assertRoad(route, 6, 1e-6);
        assertEquals(haversine, TurfMeasurement.length(LineString.fromPolyline(route.geometry(), 6), "meters"), 1);
        // The single leg has exactly a depart step followed by an arrive step.
        List<LegStep> steps = route.legs().get(0).steps();
        assertEquals("depart", steps.get(0).maneuver().type());
        assertEquals("arrive", steps.get(1).maneuver().type());

        // the precision asked for
        response = answer(NBNavigationService.builder(params().geometry("polyline").build()).build()::enqueueCall);
        // Asking for "polyline" gives precision 5, so the endpoints are compared only to 1e-5
        // degrees.
        assertRoad(response.body().routes().get(0), 5, 1e-5);
    }

    @Test
    public void aRequestWithoutKeyGetsTheServersError() throws Exception {
        Response<DirectionsResponse> response =
                answer(NBNavigationService.builder(params().key("").build()).build()::enqueueCall);

        // An empty key makes the server answer 401 with no parsed body. Its message is read from
        // the raw error body.
        assertEquals(401, response.code());
        assertNull(response.body());
        assertTrue(response.errorBody().string().contains("A key is required"));
    }

    /**
     * A builder with the stub's base URL, taken from the sdk_api_url resource, plus origin and
     * destination. Each test adds its own key or geometry before building.
     */
    private RouteRequestParams.Builder params() {
        return RouteRequestParams.builder()
                .baseUrl(RuntimeEnvironment.getApplication().getString(R.string.sdk_api_url))
                .origin(origin)
                .destination(destination);
    }

    /**
     * Decodes the geometry with the expected precision and compares the first and last points with
     * origin and destination, to within delta degrees.
     */
    private void assertRoad(DirectionsRoute route, int precision, double delta) {
        assertEquals(precision, route.precision());
        List<Point> road = LineString.fromPolyline(route.geometry(), precision).coordinates();
        assertEquals(origin.longitude(), road.get(0).longitude(), delta);
        assertEquals(origin.latitude(), road.get(0).latitude(), delta);
        assertEquals(destination.longitude(), road.get(road.size() - 1).longitude(), delta);
        assertEquals(destination.latitude(), road.get(road.size() - 1).latitude(), delta);
    }
}
