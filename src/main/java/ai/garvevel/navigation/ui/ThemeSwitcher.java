package ai.garvevel.navigation.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Reads the navigation colours from the context's theme.
 */
public final class ThemeSwitcher {

    private ThemeSwitcher() {
    }

    /**
     * The colour the theme gives the attribute, directly or as a colour resource; black when the
     * theme has none.
     */
    public static int resolveThemeColor(Context context, int attribute) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attribute, value, true)) {
            return Color.BLACK;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(context, value.resourceId);
    }
}
