package ai.garvevel.navigation.core.milestone;

import ai.garvevel.kits.directions.models.LegStep;
import ai.garvevel.navigation.core.navigator.NavProgress;
import ai.garvevel.navigation.core.navigator.StepProgress;

/**
 * Occurs once on each step, with the instruction to show: the upcoming maneuver's, or the current
 * step's when no maneuver follows on the leg.
 */
public class BannerInstructionMilestone extends Milestone {

    private String lastKey;

    BannerInstructionMilestone(Builder builder) {
        super(builder);
    }

    @Override
    public boolean isOccurring(NavProgress progress) {
        String key = stepKey(progress);
        if (key.equals(lastKey)) {
            return false;
        }
        lastKey = key;
        StepProgress stepProgress = progress.currentLegProgress.currentStepProgress;
        LegStep shown = stepProgress.upComingStep != null ? stepProgress.upComingStep : stepProgress.currentStep;
        instruction = shown.maneuver() != null ? shown.maneuver().instruction() : null;
        return true;
    }

    public static class Builder extends Milestone.Builder {
        @Override
        public Milestone build() {
            return new BannerInstructionMilestone(this);
        }
    }
}
