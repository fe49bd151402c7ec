package ai.garvevel.navigation.core.navigator;

import ai.garvevel.kits.directions.models.LegStep;
import ai.garvevel.kits.geojson.Feature;
import ai.garvevel.kits.geojson.LineString;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.geojson.utils.PolylineUtils;
import ai.garvevel.kits.turf.TurfConstants;
import ai.garvevel.kits.turf.TurfMeasurement;
import ai.garvevel.kits.turf.TurfMisc;
import ai.garvevel.navigation.core.navigation.GarvevelNav;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress along one step: where on the step's line the driver is and how much of the step is
 * left. The step's maneuver is done once the driver is within half the maneuver zone radius of the
 * step's end.
 */
public class StepProgress {

    public final LegStep currentStep;

    /**
     * The step after this one, unless it is the leg's last.
     */
    public final LegStep upComingStep;

    /**
     * The step's decoded line, empty for a step without geometry.
     */
    public final List<Point> currentStepPoints;

    /**
     * Meters left to the step's end.
     */
    public double distanceRemaining;

    /**
     * Index in currentStepPoints of the vertex that starts the segment the driver is on.
     */
    public int currentPointIndex;

    private final double stepLength;

    /**
     * The previous and after-next steps are not kept: nothing reads them.
     */
    public StepProgress(int stepIndex, LegStep previousStep, LegStep currentStep, LegStep upComingStep,
                        LegStep afterUpComingStep, int precision) {
        this.currentStep = currentStep;
        this.upComingStep = upComingStep;
        this.currentStepPoints = currentStep.geometry() != null
                ? PolylineUtils.decode(currentStep.geometry(), precision) : new ArrayList<>();
        this.stepLength = TurfMeasurement.length(LineString.fromLngLats(currentStepPoints), TurfConstants.UNIT_METERS);
        this.distanceRemaining = currentStep.distance();
    }

    private StepProgress(StepProgress other) {
        currentStep = other.currentStep;
        upComingStep = other.upComingStep;
        currentStepPoints = other.currentStepPoints;
        stepLength = other.stepLength;
        distanceRemaining = other.distanceRemaining;
        currentPointIndex = other.currentPointIndex;
    }

    public StepProgress copy() {
        return new StepProgress(this);
    }

    /**
     * Snaps the fix onto the step's line and returns whether the step's maneuver is done.
     */
    public boolean update(GarvevelNav navigation, Location location) {
        double along = 0;
        if (currentStepPoints.size() >= 2) {
            Feature nearest = TurfMisc.nearestPointOnLine(
                    Point.fromLngLat(location.getLongitude(), location.getLatitude()), currentStepPoints,
                    TurfConstants.UNIT_METERS);
            currentPointIndex = nearest.getNumberProperty("index").intValue();
            along = nearest.getNumberProperty("location").doubleValue();
        }
        distanceRemaining = Math.max(0, stepLength - along);
        return distanceRemaining <= navigation.navEngineConfig().maneuverZoneRadius() / 2;
    }
}
