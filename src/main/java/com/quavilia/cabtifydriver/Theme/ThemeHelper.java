package com.quavilia.cabtifydriver.Theme;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies a theme choice ("light", "dark" or "default", which follows the system) to the whole
 * app as AppCompat's night mode.
 */
public class ThemeHelper {

    public static void applyTheme(String theme) {
        switch (theme) {
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }
}
