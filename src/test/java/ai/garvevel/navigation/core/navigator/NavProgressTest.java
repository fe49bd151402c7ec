/*
 * Walks NavProgress along routes built by TestRoute, with fixes placed by offset, checking the
 * current leg and step and the distances left and travelled after each update. The first test
 * drives a two-leg route from start to finish. The second starts mid-route and moves one step back
 * and forth. The third puts steps that have no line through progress updates, the dissolving route
 * line and a reroute served by the stub routing server.
 */
package ai.garvevel.navigation.core.navigator;

import static ai.garvevel.TestCalls.await;
import static ai.garvevel.navigation.core.TestRoute.START;
import static ai.garvevel.navigation.core.TestRoute.fix;
import static ai.garvevel.navigation.core.TestRoute.offset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.kits.directions.models.LegStep;
import ai.garvevel.kits.directions.models.RouteLeg;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.geojson.utils.PolylineUtils;
import ai.garvevel.maps.core.Style;
import ai.garvevel.navigation.core.TestRoute;
import ai.garvevel.navigation.core.navigation.GarvevelNav;
import ai.garvevel.navigation.core.offroute.OffRouteEvent;
import ai.garvevel.navigation.core.routefetcher.SimpleRouteFetcher;
import ai.garvevel.navigation.ui.dissolvable.DissolvedRouteLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stub.routing.RoutingStubServer;

/**
 * Step advance and leg progress along a two-leg route: 500 m east, 500 m north to a waypoint, then
 * 500 m east.
 */
@RunWith(RobolectricTestRunner.class)
public class NavProgressTest {

    /**
     * b, c and d are 500 m apart, so the route is 1500 m. Leg 0 (depart to b, turn to c, arrive)
     * is 1000 m, and leg 1 (depart to d, arrive) is 500 m.
     */
    private final Point b = offset(START, 500, 0);
    private final Point c = offset(b, 0, 500);
    private final Point d = offset(c, 500, 0);
    private final DirectionsRoute route = TestRoute.of(new Point[] {START, b, c}, new Point[] {c, d});
    private final GarvevelNav navigation = new GarvevelNav(RuntimeEnvironment.getApplication(), "key");

    @Test
    public void stepsAdvanceAtTheirManeuverAndLegsAtTheirWaypoint() {
        NavProgress progress = new NavProgress(route);
        progress.init(fix(START, 90));
        assertEquals(1500, progress.distanceRemaining, 1);
        // The route has two legs, so two waypoints remain before any movement.
        assertEquals(2, progress.remainingWaypoints);

        progress.update(navigation, fix(offset(START, 200, 0), 90));
        assertEquals(0, progress.currentStepIndex);
        // At 200 m along step 0 there are 300 m left on the step, 300 + 500 = 800 m on leg 0 and
        // 800 + 500 = 1300 m on the route, and the fraction is 200 / 1500 ≈ 0.13.
        assertEquals(300, progress.currentLegProgress.currentStepProgress.distanceRemaining, 1);
        assertEquals(800, progress.currentLegProgress.distanceRemaining, 1);
        assertEquals(1300, progress.distanceRemaining, 1);
        assertEquals(200, progress.distanceTraveled, 1);
        assertEquals(200 / 1500.0, progress.fractionTraveled, 0.01);

        // within half the 40 m maneuver zone of the turn at b
        progress.update(navigation, fix(offset(START, 485, 0), 90));
        // At 15 m short of b the step advances. The fix then snaps onto the new step's line at b
        // itself, so all 500 m of step 1 remain on the leg.
        assertEquals(1, progress.currentStepIndex);
        assertEquals(1, progress.currentLegProgress.currentStepIndex);
        assertEquals(500, progress.currentLegProgress.distanceRemaining, 1);
        assertEquals(1000, progress.distanceRemaining, 1);

        // At 10 m short of c the fix is also inside the zone, so the arrive step becomes current
        // before the waypoint itself.
        progress.update(navigation, fix(offset(c, 0, -10), 0));
        assertEquals(2, progress.currentStepIndex); // arriving at the waypoint
        progress.update(navigation, fix(c, 90));
        // Reaching c moves progress to leg 1, step 0, and hands over the route's own RouteLeg
        // object.
        assertEquals(1, progress.currentLegIndex);
        assertEquals(0, progress.currentStepIndex);
        assertEquals(1, progress.remainingWaypoints);
        assertSame(route.legs().get(1), progress.currentLegProgress.routeLeg);

        progress.update(navigation, fix(offset(c, 200, 0), 90));
        assertEquals(300, progress.distanceRemaining, 1);
        // Index 6 is the first point of leg 1, because leg 0's depart, turn and arrive steps each
        // add two points.
        assertEquals(6, progress.currentRoutePointIndex); // all three steps of leg 0, two points each

        progress.update(navigation, fix(offset(d, -5, 0), 90));
        progress.update(navigation, fix(d, 90));
        progress.advance(navigation);
        // advance() on the final arrive step leaves both indices where they were.
        assertEquals(1, progress.currentLegIndex); // the last step of the last leg stays
        assertEquals(1, progress.currentStepIndex);
        assertEquals(0, progress.distanceRemaining, 0.01);
    }

    @Test
    public void initPlacesTheProgressOnTheStepNearTheFix() {
        NavProgress progress = new NavProgress(route);
        // The fix is 5 m east of the b–c line and 300 m up it, nearest to step 1, so init starts
        // there rather than at step 0.
        progress.init(fix(offset(b, 5, 300), 0));
        assertEquals(0, progress.currentLegIndex);
        assertEquals(1, progress.currentStepIndex);

        progress.retreat(navigation);
        assertEquals(0, progress.currentStepIndex);
        // After retreat to step 0, asking for step 1 on the current leg puts the progress back on
        // it.
        progress.calibratingStepOnCurrentLeg(navigation, 1);
        assertEquals(1, progress.currentStepIndex);
    }

    @Test
    public void aStepWithoutGeometryAddsNoPointsAndIsDrivenDissolvedAndReroutedThrough() throws Exception {
        // each leg's arrive step sent without its line
        List<RouteLeg> legs = new ArrayList<>();
        // Two one-segment legs, START to b and b to c, each keep their depart step and get an
        // arrive step rebuilt without geometry.
        for (RouteLeg leg : TestRoute.of(new Point[] {START, b}, new Point[] {b, c}).legs()) {
            legs.add(RouteLeg.builder().distance(leg.distance()).duration(leg.duration())
                    .steps(List.of(leg.steps().get(0), withoutLine(leg.steps().get(1)))).build());
        }
        NavProgress progress = new NavProgress(DirectionsRoute.builder().distance(1000.0).duration(100.0)
                .geometry(PolylineUtils.encode(List.of(START, b, c), 6)).legs(legs).build());
        progress.init(fix(START, 90));
        // Only step 0's two points are collected; the lineless arrive step adds none.
        assertEquals(2, progress.currentLegProgress.stepPoints.size());
        DissolvedRouteLine line = new DissolvedRouteLine(RuntimeEnvironment.getApplication(), new Style(), null);
        line.setEnabled(true);
        // The assignment sets lastLocation and passes the same fix, so the route line below reads
        // the fix that the progress was updated with.
        progress.update(navigation, progress.lastLocation = fix(offset(START, 200, 0), 90));
        line.updateProgress(progress);
        // That is the 300 m left on leg 0 plus the 500 m of leg 1.
        assertEquals(800, progress.distanceRemaining, 1);

        progress.update(navigation, progress.lastLocation = fix(offset(b, -5, 0), 90));
        // At 5 m before b the fix lands on the lineless arrive step, which the line update and the
        // reroute below then have to handle.
        assertEquals(1, progress.currentStepIndex); // on the arrive step
        line.updateProgress(progress);
        AtomicReference<DirectionsRoute> rerouted = new AtomicReference<>();
        RoutingStubServer.start();
        // The off-route point is 100 m south of b. onError throws, so a failed fetch ends the test
        // with its cause instead of waiting for the timeout.
        new SimpleRouteFetcher(RuntimeEnvironment.getApplication(), "key").findRouteFromOffRouteEvent(
                new OffRouteEvent(offset(b, 0, -100), progress, new ArrayList<>()), new SimpleRouteFetcher.RouteListener() {
                    @Override
                    public void onRoute(DirectionsRoute route) {
                        rerouted.set(route);
                    }

                    @Override
                    public void onError(Throwable error) {
                        throw new AssertionError(error);
                    }
                });
        await(() -> rerouted.get() != null);

        // a route whose first step comes without its line
        legs.set(0, RouteLeg.builder().distance(500.0).duration(50.0).steps(List.of(withoutLine(legs.get(0).steps().get(0)))).build());
        // Here the leg's only step lacks a line. The check is just that init completes without
        // throwing; nothing else is asserted.
        new NavProgress(DirectionsRoute.builder().distance(1000.0).duration(100.0)
                .geometry(PolylineUtils.encode(List.of(START, b, c), 6)).legs(legs).build()).init(fix(START, 90));
    }

    private static LegStep withoutLine(LegStep step) {
        // Copies the distance, duration and maneuver, but leaves the geometry unset.
        return LegStep.builder().distance(step.distance()).duration(step.duration()).maneuver(step.maneuver()).build();
    }
}
