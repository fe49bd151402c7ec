/*
 * Reports the spoken instruction of the current step that has just come due, once each. On each
 * progress update it picks, among the step's instructions whose trigger distance the driver has
 * already reached, the one with the smallest distance. It then skips the instruction if its key
 * matches the one reported last.
 */
package ai.garvevel.navigation.core.milestone;

import ai.garvevel.kits.directions.models.LegStep;
import ai.garvevel.kits.directions.models.instruction.VoiceInstructions;
import ai.garvevel.navigation.core.navigator.NavProgress;

import java.util.List;

/**
 * Occurs when a spoken instruction of the current step is due: once the distance left on the step
 * is at most the instruction's distance_along_geometry. Each instruction occurs once.
 */
public class VoiceInstructionMilestone extends Milestone {

    /**
     * Key of the last instruction reported: the step key plus the instruction's position in the
     * step's list.
     */
    private String lastKey;

    VoiceInstructionMilestone(Builder builder) {
        super(builder);
    }

    @Override
    public boolean isOccurring(NavProgress progress) {
        LegStep step = progress.currentLegProgress.currentStepProgress.currentStep;
        List<VoiceInstructions> voiceInstructions = step.maneuver() != null ? step.maneuver().voiceInstructions() : null;
        if (voiceInstructions == null) {
            return false;
        }
        double remaining = progress.currentLegProgress.currentStepProgress.distanceRemaining;
        VoiceInstructions due = null;
        for (VoiceInstructions voice : voiceInstructions) {
            Double at = voice.distanceAlongGeometry();
            // The due instruction with the smallest distance is the one reached last. Example:
            // distances 500, 200 and 50 with 150 m left; 500 and 200 are due, and 200 is picked.
            if (at != null && remaining <= at && (due == null || at < due.distanceAlongGeometry())) {
                due = voice;
            }
        }
        if (due == null) {
            return false;
        }
        // The step key includes the route object's identity, so the same leg and step indices on a
        // new route give a new key and are announced again.
        String key = stepKey(progress) + "/" + voiceInstructions.indexOf(due);
        // Only the latest key is kept, so a due instruction stays silent on later updates of the
        // same step.
        if (key.equals(lastKey)) {
            return false;
        }
        lastKey = key;
        instruction = due.announcement();
        return true;
    }

    public static class Builder extends Milestone.Builder {
        @Override
        public Milestone build() {
            return new VoiceInstructionMilestone(this);
        }
    }
}
