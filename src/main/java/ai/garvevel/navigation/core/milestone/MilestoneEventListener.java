package ai.garvevel.navigation.core.milestone;

import ai.garvevel.navigation.core.navigator.NavProgress;

/**
 * Told when a milestone occurs, with what to tell the driver.
 */
public interface MilestoneEventListener {

    void onMilestoneEvent(NavProgress progress, String instruction, Milestone milestone);
}
