/*
 * Checks that the NBNavigationService builder turns list parameters into the strings it exposes.
 * Each bearing's two numbers are joined with a comma and the bearings with semicolons, giving
 * "90,45;180,30". Truck sizes are joined with commas.
 */
package ai.garvevel.navigation.core.routefetcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ai.garvevel.kits.directions.models.RouteRequestParams;
import ai.garvevel.kits.directions.models.RoutingBearing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NBNavigationServiceTest {

    @Test
    public void builderJoinsBearingsAndTruckSize() {
        NBNavigationService service = NBNavigationService.builder(RouteRequestParams.builder()
                .bearings(Arrays.asList(new RoutingBearing(90, 45), new RoutingBearing(180, 30)))
                .truckSize(Arrays.asList("200", "210", "600"))
                .build()).build();
        assertEquals("90,45;180,30", service.bearings());
        assertEquals("200,210,600", service.truckSize());

        // An empty bearing list and an unset truck size both come out as null, not as an empty
        // string.
        NBNavigationService none = NBNavigationService.builder(RouteRequestParams.builder()
                .bearings(Arrays.asList())
                .build()).build();
        assertNull(none.bearings());
        assertNull(none.truckSize());
    }
}
