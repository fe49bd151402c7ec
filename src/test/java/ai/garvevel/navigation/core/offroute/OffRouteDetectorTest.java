/*
 * Runs OffRouteDetector.isUserOffRoute on a straight two-point route running due east. Each test
 * first places a NavProgress at a point along the route, then feeds fixes one by one to a single
 * detector. The detector remembers runs of off-route fixes between calls, so the order of the
 * checks within a test is what is being tested. The cases are far fixes, near fixes that leave the
 * road, a driver who has not moved yet, and driving back away from the maneuver.
 */
package ai.garvevel.navigation.core.offroute;

import static ai.garvevel.navigation.core.TestRoute.START;
import static ai.garvevel.navigation.core.TestRoute.fix;
import static ai.garvevel.navigation.core.TestRoute.offset;
import static ai.garvevel.navigation.core.offroute.OffRouteStatus.OFF_ROUTE;
import static ai.garvevel.navigation.core.offroute.OffRouteStatus.OFF_ROUTE_INTERMEDIATE_LOCATION;
import static ai.garvevel.navigation.core.offroute.OffRouteStatus.OFF_ROUTE_OUT_OF_MAX_RADIUS;
import static ai.garvevel.navigation.core.offroute.OffRouteStatus.ON_TRACK;
import static org.junit.Assert.assertEquals;

import ai.garvevel.kits.geojson.Point;
import ai.garvevel.navigation.core.TestRoute;
import ai.garvevel.navigation.core.navigation.GarvevelNav;
import ai.garvevel.navigation.core.navigation.NavEngineConfig;
import ai.garvevel.navigation.core.navigator.NavProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Off-route statuses on a route 1000 m east, with the default config (re-route radius 50 m, far
 * from the step beyond accuracy + 30 m).
 */
@RunWith(RobolectricTestRunner.class)
public class OffRouteDetectorTest {

    private final NavEngineConfig config = NavEngineConfig.builder().build();
    /**
     * JUnit makes a new test instance for each test method, so every test starts with a detector
     * whose counters are empty.
     */
    private final OffRouteDetector detector = new OffRouteDetector();

    /** Progress placed by a fix the given meters along the route. */
    private NavProgress progressAt(double meters) {
        // A new progress is built on each call. Offsets are east then north in meters, so this
        // route runs 1000 m east from START.
        NavProgress progress = new NavProgress(TestRoute.of(new Point[] {START, offset(START, 1000, 0)}));
        progress.init(fix(offset(START, meters, 0), 90));
        // The update after init moves the progress to the fix, so the later checks measure against
        // a driver standing that far along the road.
        progress.update(new GarvevelNav(RuntimeEnvironment.getApplication(), "key"), fix(offset(START, meters, 0), 90));
        return progress;
    }

    /**
     * The fix is east and north meters from START, not from the progress position. With the
     * progress at 300, (320, 0) is 20 m ahead on the road.
     */
    private OffRouteStatus check(NavProgress progress, double east, double north, float bearing) {
        return detector.isUserOffRoute(fix(offset(START, east, north), bearing), 90, progress, config);
    }

    @Test
    public void farFixesAreIntermediateUntilARunOfThreeIsOutOfTheMaxRadius() {
        NavProgress progress = progressAt(300);
        // The first far fix gives OFF_ROUTE_INTERMEDIATE_LOCATION, not OFF_ROUTE. Only the third
        // fix 500 m north, well beyond the 50 m radius, reports OUT_OF_MAX_RADIUS.
        assertEquals(ON_TRACK, check(progress, 320, 0, 90));
        assertEquals(OFF_ROUTE_INTERMEDIATE_LOCATION, check(progress, 320, 500, 90));
        assertEquals(OFF_ROUTE_INTERMEDIATE_LOCATION, check(progress, 320, 500, 90));
        assertEquals(OFF_ROUTE_OUT_OF_MAX_RADIUS, check(progress, 320, 500, 90));
    }

    @Test
    public void nearFixesAwayFromTheStepAreOffRouteOnTheThirdInARow() {
        NavProgress progress = progressAt(300);
        // Fixes 60 m north of the road only count toward a run. The on-road fix at 340 ends the
        // run, so the run has to build again: 350, 360, and then 370 as the third.
        assertEquals(ON_TRACK, check(progress, 320, 60, 90));
        assertEquals(ON_TRACK, check(progress, 330, 60, 90));
        assertEquals(ON_TRACK, check(progress, 340, 0, 90)); // back on the road: the run ends
        assertEquals(ON_TRACK, check(progress, 350, 60, 90));
        assertEquals(ON_TRACK, check(progress, 360, 60, 90));
        assertEquals(OFF_ROUTE, check(progress, 370, 60, 90));
    }

    @Test
    public void beforeTheDriverHasMovedAFarFixIsOnlyIntermediate() {
        // At 0 m the driver has not moved. Four fixes 500 m away all stay intermediate and never
        // escalate, and a fix 10 m off is on track.
        NavProgress progress = progressAt(0);
        for (int i = 0; i < 4; i++) {
            assertEquals(OFF_ROUTE_INTERMEDIATE_LOCATION, check(progress, 0, 500, 90));
        }
        assertEquals(ON_TRACK, check(progress, 0, 10, 90));
    }

    @Test
    public void drivingAwayFromTheManeuverIsOffRouteOnceTheRunSpansTheRerouteRadius() {
        // The progress is at 500 m, with fixes heading west at bearing 270. The run is 460 to 400:
        // three fixes that each move away, together spanning 60 m.
        NavProgress progress = progressAt(500);
        // heading back west: 20 m further from the maneuver at each fix
        assertEquals(ON_TRACK, check(progress, 480, 0, 270));
        assertEquals(ON_TRACK, check(progress, 460, 0, 270));
        assertEquals(OFF_ROUTE_INTERMEDIATE_LOCATION, check(progress, 440, 0, 270)); // begins moving away
        assertEquals(OFF_ROUTE_INTERMEDIATE_LOCATION, check(progress, 420, 0, 270));
        assertEquals(OFF_ROUTE, check(progress, 400, 0, 270)); // 60 m > 50 m
        // the counter starts over after a detection, a fix that is not further away, or a reset
        assertEquals(ON_TRACK, check(progress, 380, 0, 270));
        assertEquals(ON_TRACK, check(progress, 360, 0, 270));
        assertEquals(ON_TRACK, check(progress, 370, 0, 90));
        assertEquals(ON_TRACK, check(progress, 350, 0, 270));
        assertEquals(ON_TRACK, check(progress, 330, 0, 270));
        detector.resetMovingAwayFromManeuverCounter();
        assertEquals(ON_TRACK, check(progress, 310, 0, 270));
        assertEquals(ON_TRACK, check(progress, 290, 0, 270));
    }
}
