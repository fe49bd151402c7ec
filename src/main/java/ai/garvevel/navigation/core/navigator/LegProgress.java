/*
 * Tracks progress along one route leg. The constructor builds a StepProgress for the starting
 * step, takes the leg's full distance and duration as remaining, and joins every step's decoded
 * geometry into stepPoints. Callers then pass locations to update, which lets the current
 * StepProgress take the location and then rebuilds the leg totals from that step's remaining
 * distance. advanceToNextStep and retreatToPreviousStep swap in a StepProgress for another index
 * and pass the step being left as the previous one. Each of these calls rewrites
 * currentStepProgress, currentStepIndex and the four public totals together.
 */
package ai.garvevel.navigation.core.navigator;

import ai.garvevel.kits.directions.models.LegStep;
import ai.garvevel.kits.directions.models.RouteLeg;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.geojson.utils.PolylineUtils;
import ai.garvevel.navigation.core.navigation.GarvevelNav;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class LegProgress {

    /**
     * Current step progress.
     */
    public StepProgress currentStepProgress;

    /**
     * Current leg
     */
    public RouteLeg routeLeg;

    /**
     * Current leg remain duration.
     */
    public double durationRemaining;

    /**
     * Current leg remain distance.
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
     * Current step Index.
     */
    public int currentStepIndex;

    /**
     * Decimal precision used to decode polylines, both for the step geometries here and inside
     * each StepProgress; it is fixed at construction and kept by copies.
     */
    private final int precision;

    /**
     * Points of every step in the leg, decoded and appended in step order; a copy shares this same
     * list instead of decoding it again.
     */
    public List<Point> stepPoints = new ArrayList<>();

    /**
     * With a null leg nothing is built and currentStepProgress stays null. With an index at or
     * past the step count, the totals and points are still set but currentStepProgress stays null.
     */
    public LegProgress(RouteLeg routeLeg, final int currentStepIndex, final int precision) {
        this.routeLeg = routeLeg;
        this.currentStepIndex = currentStepIndex;
        this.precision = precision;

        if (this.routeLeg != null) {
            List<LegStep> steps = routeLeg.steps();
            if (steps != null && steps.size() > currentStepIndex) {
                final int nextStepIndex = currentStepIndex + 1;
                final int afterNextStepIndex = currentStepIndex + 2;
                final LegStep currentStep = steps.get(currentStepIndex);
                final LegStep nextStep = nextStepIndex < steps.size() - 1 ? steps.get(nextStepIndex) : null;
                final LegStep afterNextStep = afterNextStepIndex < steps.size() - 1 ? steps.get(afterNextStepIndex) : null;

                this.currentStepProgress = new StepProgress(currentStepIndex, null, currentStep, nextStep, afterNextStep, precision);
            }

            // A missing distance or duration starts as 0 remaining.
            this.distanceRemaining = this.routeLeg.distance() != null ? this.routeLeg.distance() : 0;
            this.durationRemaining = this.routeLeg.duration() != null ? this.routeLeg.duration(): 0;
            this.distanceTraveled = 0;
            this.fractionTraveled = 0;

            initStepPoints(this.routeLeg, precision);
        }
    }

    /**
     * Copies the numbers and takes a copy of the step progress, but shares routeLeg and the
     * stepPoints list with the source, so changes to that list show in both. The source must have
     * a currentStepProgress, since it is copied.
     */
    public LegProgress(final LegProgress legProgress) {
        this.currentStepProgress = legProgress.currentStepProgress.copy();
        this.routeLeg = legProgress.routeLeg;
        this.durationRemaining = legProgress.durationRemaining;
        this.distanceRemaining = legProgress.distanceRemaining;
        this.distanceTraveled = legProgress.distanceTraveled;
        this.fractionTraveled = legProgress.fractionTraveled;
        this.currentStepIndex = legProgress.currentStepIndex;
        this.precision = legProgress.precision;
        this.stepPoints = legProgress.stepPoints;
    }

    /**
     * Moves to a step index the caller has already chosen. The new StepProgress gets the old
     * current step as its previous step, and the leg totals are then recomputed from it. If the
     * index is not below the step count, currentStepIndex still changes but the old StepProgress
     * is kept.
     */
    public void advanceToNextStep(int currentStepIndex) {
        this.currentStepIndex = currentStepIndex;
        if (this.routeLeg != null) {
            final List<LegStep> steps = this.routeLeg.steps();
            if (steps != null && steps.size() > currentStepIndex) {
                final StepProgress lastProgressStep = this.currentStepProgress;
                final int nextStepIndex = currentStepIndex + 1;
                final int afterNextStepIndex = currentStepIndex + 2;
                final LegStep previousStep = lastProgressStep.currentStep;
                final LegStep currentStep = steps.get(currentStepIndex);
                final LegStep nextStep = nextStepIndex < steps.size() - 1 ? steps.get(nextStepIndex) : null;
                final LegStep afterNextStep = afterNextStepIndex < steps.size() - 1 ? steps.get(afterNextStepIndex) : null;
                this.currentStepProgress = new StepProgress(currentStepIndex, previousStep, currentStep, nextStep, afterNextStep, precision);
            }

            // The totals are derived from the new StepProgress, so they must be computed after it
            // has been swapped in.
            updateDistance();
            distanceRemaining = legDistanceRemaining(this.currentStepProgress.distanceRemaining, currentStepIndex);
            distanceTraveled = this.routeLeg.distance() - distanceRemaining;
            fractionTraveled = fractionTraveled(this.routeLeg, distanceTraveled);
            durationRemaining = (1 - fractionTraveled) * this.routeLeg.duration();
        }
    }

    public LegProgress copy(){
        return new LegProgress(this);
    }

    /**
     * Works like advanceToNextStep but for a lower index. The new StepProgress still receives the
     * step being left as its previous step, and here that step comes after it on the route.
     */
    public void retreatToPreviousStep(int currentStepIndex) {
        this.currentStepIndex = currentStepIndex;
        if (this.routeLeg != null) {
            final List<LegStep> steps = this.routeLeg.steps();
            if (steps != null && steps.size() > currentStepIndex) {
                final StepProgress lastProgressStep = this.currentStepProgress;
                final int nextStepIndex = currentStepIndex + 1;
                final int afterNextStepIndex = currentStepIndex + 2;
                final LegStep previousStep = lastProgressStep.currentStep;
                final LegStep currentStep = steps.get(currentStepIndex);
                final LegStep nextStep = nextStepIndex < steps.size() - 1 ? steps.get(nextStepIndex) : null;
                final LegStep afterNextStep = afterNextStepIndex < steps.size() - 1 ? steps.get(afterNextStepIndex) : null;
                this.currentStepProgress = new StepProgress(currentStepIndex, previousStep, currentStep, nextStep, afterNextStep, precision);
            }

            updateDistance();

            distanceRemaining = legDistanceRemaining(this.currentStepProgress.distanceRemaining, currentStepIndex);
            distanceTraveled = this.routeLeg.distance() - distanceRemaining;
            fractionTraveled = fractionTraveled(this.routeLeg, distanceTraveled);
            durationRemaining = (1 - fractionTraveled) * this.routeLeg.duration();
        }

    }

    public int precision() {
        return precision;
    }

    /**
     * Returns null rather than an empty list when the step has no geometry, so callers must check
     * for it.
     */
    private List<Point> decodeStepPoints(LegStep step, int precision) {
        // Decode the geometry
        if (step != null && step.geometry() != null) {
            return PolylineUtils.decode(step.geometry(), precision);
        }
        return null;
    }
    /**
     * Ratio of traveled to leg distance as a float, so 750 of 1000 gives 0.75. A leg distance of 0
     * or less gives 1.0, which makes a zero-length leg read as finished instead of dividing by
     * zero.
     */
    private float fractionTraveled(RouteLeg leg, double legDistanceTraveled) {
        return leg.distance() > 0 ? (float) (legDistanceTraveled / leg.distance()) : 1.0f;
    }

    /**
     * Needs the leg to have a non-null step list. It runs once, from the constructor, and appends
     * to whatever stepPoints already holds.
     */
    private void initStepPoints(RouteLeg legRoute, int precision) {
        int stepSize = legRoute.steps().size();
        for (int step = 0; step < stepSize; step++) {
            List<Point> points = decodeStepPoints(legRoute.steps().get(step), precision);
            // A step without geometry adds no points.
            if (points != null) {
                stepPoints.addAll(points);
            }
        }
    }
    /**
     * Adds the full distance of every later step to the current step's remaining distance. With
     * steps of 100, 200 and 300 m, on step 0 with 40 m left, the result is 40 + 200 + 300 = 540.
     */
    private double legDistanceRemaining(double currentStepDistanceRemaining, int stepIndex) {
        double distanceRemaining = currentStepDistanceRemaining;
        List<LegStep> steps = routeLeg.steps();
        // An index past the last step adds nothing to the given distance.
        if (steps.size() < stepIndex + 1) {
            return distanceRemaining;
        }
        for (int index = stepIndex + 1; index < steps.size(); index++) {
            distanceRemaining += steps.get(index).distance();
        }
        return distanceRemaining;
    }

    /**
     * Rebuilds the leg totals from the current step alone. Traveled is the leg distance minus the
     * remaining distance, and duration is scaled by the untraveled fraction. A 1000 m, 400 s leg
     * with 250 m left gives 750 m traveled, fraction 0.75 and 0.25 × 400 = 100 s remaining.
     * Duration is thus estimated from distance, not from the durations of the steps.
     */
    private void updateDistance() {
        distanceRemaining = legDistanceRemaining(currentStepProgress.distanceRemaining, currentStepIndex);
        distanceTraveled = routeLeg.distance() - distanceRemaining;
        fractionTraveled = fractionTraveled(routeLeg, distanceTraveled);
        durationRemaining = (1 - fractionTraveled) * routeLeg.duration();
    }
    /**
     * Returns the StepProgress result, which NavProgress treats as the current maneuver being
     * complete. The totals are refreshed after the step has taken the location, so they reflect
     * that location.
     */
    public boolean update(final GarvevelNav navigation, final Location location) {
        boolean done = currentStepProgress.update(navigation, location);
        updateDistance();
        return done;
    }

    @Override
    public String toString() {
        return "LegProgress{" +
                "\ndurationRemaining=" + durationRemaining +
                "\n, distanceRemaining=" + distanceRemaining +
                "\n, distanceTraveled=" + distanceTraveled +
                "\n, fractionTraveled=" + fractionTraveled +
                "\n, legDistance=" + (routeLeg != null ? routeLeg.distance() : null) +
                "\n, currentStepIndex=" + currentStepIndex +
                "\n, currentStepProgress=" + currentStepProgress +
                '}';
    }
}
