package ai.garvevel.navigation.core.milestone;

import ai.garvevel.navigation.core.navigator.NavProgress;

/**
 * A point of the route at which the driver is told something. The session asks each milestone on
 * every progress update whether it occurs.
 */
public abstract class Milestone {

    private final int identifier;
    protected String instruction;

    protected Milestone(Builder builder) {
        identifier = builder.identifier;
    }

    public int getIdentifier() {
        return identifier;
    }

    /**
     * The instruction of the last occurrence.
     */
    public String getInstruction() {
        return instruction;
    }

    public abstract boolean isOccurring(NavProgress progress);

    /**
     * Identifies the step the progress is on, in the route it is on.
     */
    static String stepKey(NavProgress progress) {
        return System.identityHashCode(progress.route) + "/" + progress.currentLegIndex + "/" + progress.currentStepIndex;
    }

    public abstract static class Builder {
        private int identifier;

        public Builder setIdentifier(int identifier) {
            this.identifier = identifier;
            return this;
        }

        public abstract Milestone build();
    }
}
