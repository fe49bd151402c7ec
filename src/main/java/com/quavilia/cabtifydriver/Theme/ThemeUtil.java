package com.quavilia.cabtifydriver.Theme;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The night mode the driver chose, kept in its own preferences file so that signing out keeps
 * it: AppCompatDelegate.MODE_NIGHT_NO (1) light, MODE_NIGHT_YES (2) dark, or follow the system.
 */
public class ThemeUtil {

    private static final String PREFERENCES = "theme";
    private static final String KEY_THEME_MODE = "themeMode";

    /**
     * Applies the saved mode to the whole app; AppCompat recreates the screens that are open.
     */
    public static void applyTheme(Activity activity) {
        AppCompatDelegate.setDefaultNightMode(getSavedThemeMode(activity));
    }

    public static int getSavedThemeMode(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getInt(KEY_THEME_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public static void saveThemeMode(Context context, int mode) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(KEY_THEME_MODE, mode).apply();
    }
}
