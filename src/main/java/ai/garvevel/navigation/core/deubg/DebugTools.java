package ai.garvevel.navigation.core.deubg;

import ai.garvevel.navigation.core.deubg.model.DebugLocationConfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Debug switches, read from the default shared preferences; all off by default.
 */
public final class DebugTools {

    private DebugTools() {
    }

    public static boolean isDebugMode(Context context) {
        return preferences(context).getBoolean("debug_model", false);
    }

    public static boolean isDeadReckoningLocation(Context context) {
        return preferences(context).getBoolean("debug_dead_reckoning_location", false);
    }

    /**
     * True to reckon with the debug speed, false with the last fix's.
     */
    public static boolean getDeadReckoningSpeedType(Context context) {
        return preferences(context).getBoolean("debug_dead_reckoning_speed_type", false);
    }

    /**
     * Defaults: a 1000 ms interval, a 500 ms fastest interval and 2 m displacement.
     */
    public static DebugLocationConfig getDebugLocationConfig(Context context) {
        SharedPreferences preferences = preferences(context);
        return new DebugLocationConfig(isDebugMode(context),
                preferences.getLong("debug_location_interval", 1000),
                preferences.getLong("debug_location_fast_interval", 500),
                preferences.getFloat("debug_location_displacement", 2));
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
