package ai.garvevel.navigation.core.navigation;

/**
 * The navigation engine's settings: distances in meters, angles in degrees, durations in
 * milliseconds.
 */
public class NavEngineConfig {

    private final boolean defaultMilestonesEnabled;
    private final double maneuverZoneRadius;
    private final double maxTurnCompletionOffset;
    private final int deadReckoningTimeInterval;
    private final double minimumDistanceBeforeRerouting;
    private final double minimumDistanceTraveledAway;
    private final long minimumDurationBeforeRerouting;
    private final boolean sensorStoppingCheckEnabled;

    private NavEngineConfig(Builder builder) {
        defaultMilestonesEnabled = builder.defaultMilestonesEnabled;
        maneuverZoneRadius = builder.maneuverZoneRadius;
        maxTurnCompletionOffset = builder.maxTurnCompletionOffset;
        deadReckoningTimeInterval = builder.deadReckoningTimeInterval;
        minimumDistanceBeforeRerouting = builder.minimumDistanceBeforeRerouting;
        minimumDistanceTraveledAway = builder.minimumDistanceTraveledAway;
        minimumDurationBeforeRerouting = builder.minimumDurationBeforeRerouting;
        sensorStoppingCheckEnabled = builder.sensorStoppingCheckEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Whether the voice and banner instruction milestones are added to each session.
     */
    public boolean defaultMilestonesEnabled() {
        return defaultMilestonesEnabled;
    }

    /**
     * Radius around a maneuver in which the driver is taken to be at it (half of it completes a
     * step).
     */
    public double maneuverZoneRadius() {
        return maneuverZoneRadius;
    }

    /**
     * Largest difference between the driver's bearing and a U-turn step's bearing that still counts
     * as making the U-turn.
     */
    public double maxTurnCompletionOffset() {
        return maxTurnCompletionOffset;
    }

    /**
     * Seconds between fixes that the off-route radius allows for, as multiples of the accuracy.
     */
    public int deadReckoningTimeInterval() {
        return deadReckoningTimeInterval;
    }

    public double minimumDistanceBeforeRerouting() {
        return minimumDistanceBeforeRerouting;
    }

    /**
     * Distance from the step, beyond the fix's accuracy, from which a fix is far from the route.
     */
    public double minimumDistanceTraveledAway() {
        return minimumDistanceTraveledAway;
    }

    public long minimumDurationBeforeRerouting() {
        return minimumDurationBeforeRerouting;
    }

    /**
     * Whether the speedometer shows 0 while the fusion engine sees the vehicle stopping.
     */
    public boolean sensorStoppingCheckEnabled() {
        return sensorStoppingCheckEnabled;
    }

    public static class Builder {
        private boolean defaultMilestonesEnabled = true;
        private double maneuverZoneRadius = 40;
        private double maxTurnCompletionOffset = 25;
        private int deadReckoningTimeInterval = 1;
        private double minimumDistanceBeforeRerouting = 50;
        private double minimumDistanceTraveledAway = 30;
        private long minimumDurationBeforeRerouting = 3000;
        private boolean sensorStoppingCheckEnabled = false;

        public NavEngineConfig build() {
            return new NavEngineConfig(this);
        }
    }
}
