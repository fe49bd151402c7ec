/*
 * Tracks a navigation session's position along a whole route of legs and steps and keeps
 * route-wide remaining distance, duration and fraction traveled. The constructor starts at leg 0,
 * step 0 with the whole route left. init then snaps a first location onto the route line, picks
 * the first step within 40 m and rebuilds the LegProgress there. Each update passes the location
 * to LegProgress, moves one step or leg forward when the maneuver is reported complete, and
 * recomputes the route totals. advance, retreat and calibratingStepOnCurrentLeg set the indices
 * first and then rebuild or shift the LegProgress to match.
 */
package ai.garvevel.navigation.core.navigator;

import ai.garvevel.kits.directions.models.DirectionsRoute;
import ai.garvevel.kits.directions.models.LegStep;
import ai.garvevel.kits.directions.models.RouteLeg;
import ai.garvevel.kits.geojson.Feature;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.geojson.utils.PolylineUtils;
import ai.garvevel.kits.turf.TurfConstants;
import ai.garvevel.kits.turf.TurfMeasurement;
import ai.garvevel.kits.turf.TurfMisc;
import ai.garvevel.navigation.core.navigation.GarvevelNav;
import ai.garvevel.navigation.core.offroute.OffRouteStatus;
import ai.garvevel.navigation.core.utils.LogUtil;

import android.location.Location;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NavProgress {

    /**
     * Property on the nearest-point feature that holds the matched position's index on the line.
     */
    private static final String INDEX_KEY = "index";

    /**
     * Route associated with NavProgress.
     */
    public DirectionsRoute route;

    /**
     * Whole route geometry decoded with the route's precision, or null when the geometry string is
     * empty; findIndices snaps locations onto it.
     */
    public List<Point> routePoints;

    public boolean isNewRoute = false;

    public Location lastLocation;

    /**
     * Current leg index
     */
    public int currentLegIndex;

    public int currentStepIndex;

    /**
     * Route remain duration.
     */
    public double durationRemaining;

    /**
     * Route remain distance.
     */
    public double distanceRemaining;

    /**
     * Current traveled distance.
     */
    public double distanceTraveled;

    /**
     * Current fraction traveled.
     */
    public double fractionTraveled;

    /**
     * Number of remaining waypoints.
     */
    public int remainingWaypoints;

    /**
     * Position on routePoints. findIndices sets it first from snapping, and updateDistance then
     * derives it on each call from the current step's point index.
     */
    public int currentRoutePointIndex;

    public int currentStepPointIndex;

    public boolean currentPointIsMovingAway = false;
    /**
     * Kept only for other components through get and set. The copy constructor does not copy it,
     * so a copy starts ON_TRACK.
     */
    private OffRouteStatus offRouteStatus = OffRouteStatus.ON_TRACK;

    /**
     * Current leg progress
     */
    public LegProgress currentLegProgress;

    /**
     * Point count of each step, indexed by leg and then step, with 0 where a step has no geometry.
     * init rebuilds it and getRoutePointIndexFromStepPointIndex reads it.
     */
    List<List<Integer>> stepPointSize = new ArrayList<>();

    /**
     * Decoded points of each step, indexed by leg and then step, with null where a step has no
     * geometry. initGeometryPointSize appends to it and findIndices scans it.
     */
    List<List<List<Point>>> stepPoints = new ArrayList<>();


    /**
     * Starts at the first step of the first leg with the whole route remaining; the indices match
     * a real location only after init runs. remainingWaypoints counts the legs from the current
     * one on, so a three-leg route starts at 3.
     */
    public NavProgress(final DirectionsRoute route) {
        this.route = route;
        this.routePoints = decodeStepPoints(route.geometry(), route.precision());
        this.currentLegIndex = 0;
        this.currentStepIndex = 0;
        this.distanceRemaining = route.distance();
        this.durationRemaining = route.duration();
        this.distanceTraveled = 0;
        this.fractionTraveled = 0;

        this.currentRoutePointIndex = 0;
        this.currentStepPointIndex = 0;
        this.lastLocation = null;

        remainingWaypoints = route.legs().size() - currentLegIndex;

        List<RouteLeg> legs = route.legs();
        if (legs != null) {
            int legSize = legs.size();
            if (legSize > currentLegIndex) {
                final RouteLeg currentLegRoute = legs.get(currentLegIndex);
                currentLegProgress = new LegProgress(currentLegRoute, currentStepIndex, route.precision());
            }
        }
    }

    /**
     * Takes the values of the other progress but decodes routePoints again and copies the
     * LegProgress. It shares the stepPointSize and stepPoints lists with the other progress.
     */
    public NavProgress(final NavProgress otherProgress) {
        this.route = otherProgress.route;
        this.routePoints = decodeStepPoints(route.geometry(), route.precision());

        this.currentRoutePointIndex = otherProgress.currentRoutePointIndex;
        this.currentStepPointIndex = otherProgress.currentStepPointIndex;
        this.currentLegIndex = otherProgress.currentLegIndex;
        this.currentStepIndex = otherProgress.currentStepIndex;
        this.remainingWaypoints = otherProgress.remainingWaypoints;
        this.currentLegProgress = otherProgress.currentLegProgress.copy();

        this.durationRemaining = otherProgress.durationRemaining;
        this.distanceRemaining = otherProgress.distanceRemaining;
        this.distanceTraveled = otherProgress.distanceTraveled;
        this.fractionTraveled = otherProgress.fractionTraveled;
        this.lastLocation = otherProgress.lastLocation;
        this.isNewRoute = otherProgress.isNewRoute;
        this.currentPointIsMovingAway = otherProgress.currentPointIsMovingAway;
        this.stepPointSize = otherProgress.stepPointSize;
        this.stepPoints = otherProgress.stepPoints;
    }

    /**
     * Rebuilds LegProgress for currentLegIndex at currentStepIndex, so the caller must set both
     * indices first. An index past the last leg leaves the old LegProgress in place.
     */
    private void advanceToNextLeg() {
        List<RouteLeg> legs = route.legs();
        if (legs != null) {
            int legSize = legs.size();
           if (legSize > currentLegIndex) {
               final RouteLeg currentLegRoute = legs.get(currentLegIndex);
               currentLegProgress = new LegProgress(currentLegRoute, currentStepIndex, route.precision());
           }
        }
    }

    /**
     * Passes the already-raised currentStepIndex down, which keeps the route's and the leg's step
     * indices equal.
     */
    private void advanceToNextStep() {
        LogUtil.e("Snap", "advance step index 2");
        currentLegProgress.advanceToNextStep(currentStepIndex);
    }

    /**
     * Distance in meters from the location to the nearest point on the step's line. A single-point
     * step is measured to that point directly.
     */
    private double checkStepPointsDistance(List<Point> stepPoints, Point currentLocation) {
        Point closestPoint;
        if (stepPoints.size() == 1) {
            closestPoint = stepPoints.get(0);
        } else {
            closestPoint = (Point) TurfMisc.nearestPointOnLine(currentLocation, stepPoints).geometry();
        }
        return TurfMeasurement.distance(currentLocation, closestPoint, TurfConstants.UNIT_METERS);
    }

    private List<Point> decodeStepPoints(LegStep step, int precision) {
        // Decode the geometry
        if (step != null && step.geometry() != null) {
            return PolylineUtils.decode(step.geometry(), precision);
        }
        return null;
    }

    /**
     * A null or empty string gives null, as in the step overload above.
     */
    private List<Point> decodeStepPoints(String stepStr, int precision) {
        // Decode the geometry
        if (!TextUtils.isEmpty(stepStr)) {
            return PolylineUtils.decode(stepStr, precision);
        }
        return null;
    }

    /**
     * Builds the per-step point tables, snaps the raw location to the nearest point on the whole
     * route line and stores that point's index. Steps are then checked leg by leg in route order.
     * The first step whose line lies within 40 m of the snapped point sets currentLegIndex and
     * currentStepIndex, so where the route passes one place twice the earlier step wins. If no
     * step is that close, the indices keep their previous values.
     */
    private void findIndices(Location lastRawLocation) {
        LogUtil.e("NavProgress", "initial started");
        initGeometryPointSize();
        Point currentLocation = Point.fromLngLat(lastRawLocation.getLongitude(), lastRawLocation.getLatitude());
        Feature nearestPointFeature = TurfMisc.nearestPointOnLine(currentLocation, routePoints);
        Point nearestPoint = (Point) nearestPointFeature.geometry();
        currentRoutePointIndex = nearestPointFeature.getNumberProperty(INDEX_KEY).intValue();
        double distanceFromCurrentToStepRoute;
        if (nearestPoint != null) {
            for (int legIndex = 0; legIndex < stepPoints.size(); legIndex++) {
                List<List<Point>> stepLegPoints = stepPoints.get(legIndex);
                for (int stepIndex = 0; stepIndex < stepLegPoints.size(); stepIndex++) {
                    List<Point> stepPoint =  stepLegPoints.get(stepIndex);
                    // A step without geometry has no line to be near.
                    if (stepPoint == null) {
                        continue;
                    }
                    distanceFromCurrentToStepRoute = checkStepPointsDistance(stepPoint, nearestPoint);
                    if (distanceFromCurrentToStepRoute <= 40) {
                        currentLegIndex = legIndex;
                        currentStepIndex = stepIndex;
                        LogUtil.e("INIT", "currentLegIndex :" + currentLegIndex);
                        LogUtil.e("INIT", "currentStepIndex :" + currentStepIndex);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Used when moving back. The caller has already set currentStepIndex to the last step of the
     * earlier leg, so the new LegProgress starts there with no previous step.
     */
    private void retreatToPreviousLeg() {
        List<RouteLeg> legs = route.legs();
        if (legs != null) {
            int legSize = legs.size();
            if (legSize > currentLegIndex) {
                final RouteLeg currentLegRoute = legs.get(currentLegIndex);
                currentLegProgress = new LegProgress(currentLegRoute, currentStepIndex, route.precision());
            }
        }
    }

    /**
     * Passes the lowered currentStepIndex down to LegProgress.
     */
    private void retreatToPreviousStep() {
        LogUtil.w("OFF-ROUTE", "forwardToLastStep");
        currentLegProgress.retreatToPreviousStep(currentStepIndex);
    }

    /**
     * Route-wide version of the leg ratio: 2000 m traveled of 5000 m gives 0.4, and a route
     * distance of 0 or less gives 1.0.
     */
    private float fractionTraveled() {
        return route.distance() > 0 ? (float) (distanceTraveled / route.distance()) : 1.0f;
    }

    /**
     * Converts a point index inside the current step to an index on the route line by adding the
     * point counts of the steps before it. One leg with step counts 5, 8 and 3, on step 2 at point
     * 4, gives 5 + 8 + 4 = 17. Every earlier leg adds all of its steps. Needs stepPointSize filled
     * by init.
     */
    private int getRoutePointIndexFromStepPointIndex(int currentStepPointIndex) {
        int index = 0;
        for (int i = 0; i <= currentLegIndex; i++) {
            List<Integer> stepSize = stepPointSize.get(i);
            for (int j = 0; j <= (i < currentLegIndex ? stepSize.size() - 1 : currentStepIndex); j++) {
                if (i == currentLegIndex && j == currentStepIndex) {
                    index = index + currentStepPointIndex;
                } else {
                    if (j < stepSize.size()) {
                        index = index + stepSize.get(j);
                    }
                }
            }
        }
        return index;
    }

    /**
     * Decodes each step of each leg once and stores its point count and its points at matching
     * positions. stepPointSize.get(i).get(j) is therefore the size of stepPoints.get(i).get(j), or
     * 0 when that entry is null. stepPointSize is replaced on each call.
     */
    private void initGeometryPointSize() {
        stepPointSize = new ArrayList<>();
        int legSize = route.legs().size();
        for (int i = 0; i < legSize; i++) {
            int stepSize = route.legs().get(i).steps().size();
            List<Integer> legPointSize = new ArrayList<>();
            List<List<Point>> stepLegPoints = new ArrayList<>();
            for (int j = 0; j < stepSize; j++) {
                List<Point> points = decodeStepPoints(route.legs().get(i).steps().get(j), route.precision());
                legPointSize.add(points != null ? points.size() : 0);
                stepLegPoints.add(points);
            }
            stepPointSize.add(legPointSize);
            stepPoints.add(stepLegPoints);
        }
    }

    /**
     * Called after each step or leg change in advance, retreat and calibration, so the engine's
     * moving-away count starts over for the new maneuver.
     */
    private void resetOffRouteCounter(GarvevelNav navigation) {
        navigation.getOffRouteEngine().resetMovingAwayFromManeuverCounter();
    }

    /**
     * Finds the remaining distance for the route, we do this by checking how far along we are on
     * each leg (currentLegDistanceRemaining) and then adding every leg that comes after the user's
     * index
     *
     * @param currentLegDistanceRemaining remaining distance on the current leg
     * @return the total distance remaining for the route
     */
    private double routeDistanceRemaining(double currentLegDistanceRemaining, int currentLegIndex, DirectionsRoute route) {
        double distanceRemaining = currentLegDistanceRemaining;
        // With legs of 1000, 2000 and 500 m, on leg 0 with 300 m left, the result is 300 + 2000 +
        // 500 = 2800. A single-leg route returns the leg value unchanged.
        if (route.legs().size() < 2) {
            return distanceRemaining;
        }
        for (int index = currentLegIndex + 1; index < route.legs().size(); index++) {
            RouteLeg upcomingRouteLeg = route.legs().get(index);
            distanceRemaining += upcomingRouteLeg.distance();
        }
        return distanceRemaining;
    }

    /**
     * Reads currentLegProgress, so it must run after the leg progress has taken the location or
     * been rebuilt. Duration is scaled from distance as in LegProgress, and the route point index
     * comes from the current step's point index.
     */
    private void updateDistance() {
        //Calculate the value of distanceRemaining and durationRemaining.
        distanceRemaining = routeDistanceRemaining(currentLegProgress.distanceRemaining, currentLegIndex, route);
        distanceTraveled = route.distance() - distanceRemaining;
        fractionTraveled = fractionTraveled();
        durationRemaining = (1 - fractionTraveled) * route.duration();
        currentRoutePointIndex = getRoutePointIndexFromStepPointIndex(currentLegProgress.currentStepProgress.currentPointIndex);
    }

    /**
     * Moves one maneuver forward. Both flags are computed before any change, so at most one branch
     * runs. On the last step of a leg that is not the last, it goes to step 0 of the next leg, and
     * on any other step it goes to the next step of the same leg. On the last step of the last leg
     * nothing changes. With two legs where leg 0 has 4 steps, leg 0 step 3 becomes leg 1 step 0.
     */
    public void advance(GarvevelNav navigation) {
        int lastLegIndex = route.legs().size() - 1;
        int lastStepIndex = route.legs().get(currentLegIndex).steps().size() - 1;

        boolean isLastLeg = currentLegIndex == lastLegIndex;
        boolean isLastStep = currentStepIndex == lastStepIndex;

        if (isLastStep && !isLastLeg) {
            //go to next leg
            currentStepIndex = 0;
            currentLegIndex += 1;
            remainingWaypoints = route.legs().size() - currentLegIndex;
            advanceToNextLeg();
            resetOffRouteCounter(navigation);
        }
        LogUtil.w("OFF-ROUTE", "advance step index 1");
        if (!isLastStep) {
            //go to next step
            currentStepIndex += 1;
            advanceToNextStep();
            resetOffRouteCounter(navigation);
        }
    }

    /**
     * Jumps to a step on the current leg that was chosen elsewhere. Forward jumps go through
     * advanceToNextStep and backward ones through retreatToPreviousStep. Either way the new
     * StepProgress records the step being left as its previous step, even when several steps are
     * skipped. An equal index only resets the counter.
     */
    public void calibratingStepOnCurrentLeg(GarvevelNav navigation, int calculatedStepIndex) {
        int lastStepIndex = route.legs().get(currentLegIndex).steps().size() - 1;
        boolean isLastStep = currentStepIndex == lastStepIndex;
        //no need recalculate last step
        if (isLastStep) {
            return;
        }
        //validate if index is valid step for current leg
        if (calculatedStepIndex < 0 || calculatedStepIndex > lastStepIndex) {
            return;
        }
        if (calculatedStepIndex > currentStepIndex) {
            //add step index
            currentStepIndex = calculatedStepIndex;
            advanceToNextStep();
        } else if (calculatedStepIndex < currentStepIndex) {
            //minus step index
            currentStepIndex = calculatedStepIndex;
            retreatToPreviousStep();
        }
        resetOffRouteCounter(navigation);
    }

    public NavProgress copy(){
        return new NavProgress(this);
    }

    /**
     * Mirror of advance. On step 0 of a later leg it moves to the last step of the previous leg,
     * and on any other step it moves to the previous step. On step 0 of leg 0 nothing changes.
     * With legs of 4 and 3 steps, leg 1 step 0 becomes leg 0 step 3.
     */
    public void retreat(GarvevelNav navigation) {
        int firstLegIndex = 0;
        int firstStepIndex = 0;

        boolean isFirstLeg = currentLegIndex == firstLegIndex;
        boolean isFirstStep = currentStepIndex == firstStepIndex;

        if (isFirstStep && !isFirstLeg) {
            //go to previous leg
            currentLegIndex -= 1;
            currentStepIndex = route.legs().get(currentLegIndex).steps().size() - 1;
            remainingWaypoints = route.legs().size() - currentLegIndex;
            retreatToPreviousLeg();
            resetOffRouteCounter(navigation);
        }
        LogUtil.w("OFF-ROUTE", "forward step index 1");
        if (!isFirstStep) {
            //go to previous step
            currentStepIndex -= 1;
            retreatToPreviousStep();
            resetOffRouteCounter(navigation);
        }
    }
    public OffRouteStatus getOffRouteStatus() {
        return offRouteStatus;
    }

    /**
     * Runs with a first location before updates. It places the leg and step indices, builds the
     * LegProgress there, and sets the totals and the route point index. A leg index beyond the
     * list leaves the existing LegProgress.
     */
    public void init(final Location location) {
        findIndices(location);
        List<RouteLeg> legs = route.legs();
        if (legs != null) {
            int legSize = legs.size();
            if (legSize > currentLegIndex) {
                final RouteLeg currentLegRoute = legs.get(currentLegIndex);
                currentLegProgress = new LegProgress(currentLegRoute, currentStepIndex, route.precision());
                remainingWaypoints = route.legs().size() - currentLegIndex;
                updateDistance();
            }
        }
    }

    public void setOffRouteStatus(OffRouteStatus status) {
        this.offRouteStatus = status;
    }

    @Override
    public String toString() {
        return "NavProgress{" +
                "checkDistance=" + route.distance().doubleValue() +
                "\nroute distance=" + route.distance() +
                "\n, currentLegIndex=" + currentLegIndex +
                "\n, currentStepIndex=" + currentStepIndex +
                "\n, remainingWaypoints=" + remainingWaypoints +
                "\n, durationRemaining=" + durationRemaining +
                "\n, distanceRemaining=" + distanceRemaining +
                "\n, distanceTraveled=" + distanceTraveled +
                "\n, fractionTraveled=" + fractionTraveled +
                "\n, currentLegProgress=" + currentLegProgress +
                '}';
    }

    /**
     * The leg progress takes the location first. A completed maneuver moves at most one step or
     * leg forward, and the route totals are recomputed afterwards so they match the new indices.
     */
    public void update(GarvevelNav navigation, final Location location) {
        boolean maneuverCompleted = currentLegProgress.update(navigation, location);

        LogUtil.w("OFF-ROUTE", "maneuverCompleted ： " + maneuverCompleted);
        LogUtil.w("OFF-ROUTE", "currentStepIndex ： " + currentStepIndex);
        if (maneuverCompleted) {
            advance(navigation);
        }
        updateDistance();
    }

}
