/*
 * Declares a class whose constructor stores no fields.
 */
package ai.garvevel.navigation.ui.dissolvable;

import java.util.ArrayList;

public class SliceRouteLineResult {

    public SliceRouteLineResult() {
        new ArrayList<>(2);
        new ArrayList<>();
    }
}
