/*
 * Resolves the colors, line caps and scales used by the navigation views, letting a value saved in
 * the app's default SharedPreferences override a style default. Theme-based getters send a theme
 * attribute through getThemedColorPreference. Route getters take a value from a styled TypedArray,
 * falling back to a color resource, then send it through getColorPreference. Both paths turn the
 * default into a "#rrggbb" string with colorToHex, look up a string under the given key and parse
 * the result with Color.parseColor, so a stored color must be such a string. The class also
 * captures views as bitmaps and encodes a bitmap as a small base64 JPEG.
 */
package ai.garvevel.navigation.ui.utils;

import ai.garvevel.navigation.ui.R;
import ai.garvevel.navigation.ui.ThemeSwitcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.text.TextUtilsCompat;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public class ViewUtils {

    /**
     * Like the other single-line color getters here, returns the color saved under the key if
     * there is one, otherwise the theme color for the attribute with its alpha dropped.
     */
    public static int getCurrentSpeedUnitTextColor(Context context) {
        return getThemedColorPreference(context,R.attr.navigationCurrentSpeedUnitTextColor,"navigation_current_speed_unit_text_color");
    }


    /**
     * Returns the raw saved string, or "unknown" when nothing was saved; no parsing or checking is
     * done here.
     */
    public static String getUTurnDirection(Context context){
         return PreferenceManager.getDefaultSharedPreferences(context).getString("u_turn_direction_key","unknown");
    }

    public static Bitmap captureRootViewBitmap(View view) {
        // Get the root view of the given view
        View rootView = view.getRootView();
        // The drawing cache is enabled only for the copy below; Bitmap.createBitmap copies it
        // because disabling the cache afterwards releases the cached bitmap.
        rootView.setDrawingCacheEnabled(true);
        Bitmap screenshot = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        return screenshot;
    }

    public static Bitmap captureViewBitmap(View view) {
        // Only draws a view whose measured height is not yet positive; a view already measured
        // gets null back, so callers must handle null. The bitmap is ARGB_8888 at the size
        // measure() produces.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // Lays the view out at its measured size so draw() fills the whole bitmap.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
            return b;
        }

        return null;
    }

    public static int getViewBannerBackground(Context context) {
        return getThemedColorPreference(context, R.attr.navViewBannerBackground, "navigation_view_banner_background");
    }

    public static int getViewBannerManeuverPrimary(Context context) {
        return getThemedColorPreference(context, R.attr.navViewBannerManeuverPrimary, "navigation_view_banner_maneuver_primary");

    }

    public static int getViewBannerManeuverSecondary(Context context) {
        return getThemedColorPreference(context, R.attr.navViewBannerManeuverSecondary,
                "navigation_view_banner_maneuver_secondary_color");
    }

    public static int getViewBannerPrimaryText(Context context) {
        return getThemedColorPreference(context, R.attr.navViewBannerPrimaryText, "navigation_view_banner_primary_text");

    }

    public static int getViewBannerSecondaryBackground(Context context) {
        return getThemedColorPreference(context, R.attr.navViewBannerSecondaryBackground,
                "navigation_view_banner_secondary_background");

    }

    public static int getViewBannerSecondaryText(Context context) {
        return getThemedColorPreference(context, R.attr.navViewBannerSecondaryText, "navigation_view_banner_secondary_text");

    }

    public static int getViewListBackground(Context context) {
        return getThemedColorPreference(context, R.attr.navViewListBackground, "navigation_view_list_background");

    }

    public static int getViewListManeuverPrimary(Context context) {
        return getThemedColorPreference(context, R.attr.navViewListManeuverPrimary,
                "navigation_view_list_maneuver_primary");

    }

    public static int getViewListManeuverSecondary(Context context) {
        return getThemedColorPreference(context, R.attr.navViewListManeuverSecondary,
                "navigation_view_list_maneuver_secondary_color");

    }

    public static int getViewListPrimary(Context context) {
        return getThemedColorPreference(context, R.attr.navViewListPrimary, "navigation_view_list_primary");
    }

    public static int getViewListSecondary(Context context) {
        return getThemedColorPreference(context, R.attr.navViewListSecondary, "navigation_view_list_secondary");
    }

    public static int getPauseButtonBackgroundColor(Context context) {
        return getThemedColorPreference(context, R.attr.navViewPauseBackgroundColor,
                "navigation_pause_button_background_color");
    }

    public static int getPauseButtonColor(Context context) {
        return getThemedColorPreference(context, R.attr.navViewPauseColor, "navigation_pause_button_color");
    }

    public static int getViewPrimary(Context context) {
        return getThemedColorPreference(context, R.attr.navViewPrimary, "navigation_view_primary");
    }

    public static int getViewPrimaryText(Context context) {
        return getThemedColorPreference(context, R.attr.navViewPrimaryText, "navigation_view_primary_text");
    }

    public static int getRecentreInfoColor(Context context) {
        return getThemedColorPreference(context, R.attr.navigationViewReCentreInfoColor,
                "navigation_recentre_info_color");
    }

    public static int getRestartButtonBackgroundColor(Context context) {
        return getThemedColorPreference(context, R.attr.navViewRestartBackgroundColor,
                "navigation_restart_button_background_color");
    }

    public static int getRestartButtonColor(Context context) {
        return getThemedColorPreference(context, R.attr.navViewRestartColor, "navigation_restart_button_color");
    }

    public static int getViewSecondary(Context context) {
        return getThemedColorPreference(context, R.attr.navViewSecondary, "navigation_view_secondary");
    }

    public static int getViewSecondaryText(Context context) {
        return getThemedColorPreference(context, R.attr.navViewSecondaryText, "navigation_view_secondary_text");
    }

    public static int getSoundButtonBackgroundColor(Context context) {
        return getThemedColorPreference(context, R.attr.navViewSoundBackgroundColor,
                "navigation_sound_button_background_color");
    }

    public static int getSoundButtonColor(Context context) {
        return getThemedColorPreference(context, R.attr.navViewSoundColor, "navigation_sound_button_color");
    }

    public static int getCurrentSpeedBackgroundColor(Context context) {
        return getThemedColorPreference(context, R.attr.navigationCurrentSpeedBackgroundColor,
                "navigation_current_speed_background_color");
    }

    public static int getCurrentSpeedTextColor(Context context) {
        return getThemedColorPreference(context, R.attr.navigationCurrentSpeedTextColor,
                "navigation_current_speed_text_color");
    }

    /**
     * Three layers decide the color: the color resource is the fallback for the TypedArray
     * attribute, and that result is the fallback for the saved preference. The other route color
     * getters below follow the same order with their own resource, attribute and key.
     */
    public static int getManeuverArrowBorderColor(Context context, TypedArray typedArray) {
        int defaultColor = ContextCompat.getColor(context,
                R.color.nbmap_navigation_route_upcoming_maneuver_arrow_border_color);
        int manueverArrowBorderColorFromAttrs = typedArray.getColor(R.styleable.NavigationMapRoute_maneuverArrowBorderColor,
                defaultColor);
        return getColorPreference(context, manueverArrowBorderColorFromAttrs,
                "navigation_maneuver_arrow_border_color");
    }

    public static int getManeuverArrowColor(Context context, TypedArray typedArray) {
        int defaultColor = ContextCompat.getColor(context,
                R.color.nbmap_navigation_route_upcoming_maneuver_arrow_color);
        int manueverArrowColorFromAttrs = typedArray.getColor(R.styleable.NavigationMapRoute_maneuverArrowColor,
                defaultColor);
        return getColorPreference(context, manueverArrowColorFromAttrs,
                "navigation_maneuver_arrow_color");
    }

    public static int getRouteColor(Context context, TypedArray typedArray) {
        int defaultColor = ContextCompat.getColor(context, R.color.nbmap_navigation_route_layer_purple);
        int routeColorFromStyle = typedArray.getColor(R.styleable.NavigationMapRoute_routeColor,
                defaultColor);
        return getColorPreference(context, routeColorFromStyle, "navigation_view_route_color");
    }

    public static int getOffRouteDotColor(Context context, TypedArray typedArray) {
        int defaultColor = ContextCompat.getColor(context, R.color.nbmap_navigation_off_route_dot_route_color);
        int defaultColorFromStyle = typedArray.getColor(R.styleable.NavigationMapRoute_offRouteDotColor,
                defaultColor);
        return getColorPreference(context, defaultColorFromStyle, "navigation_view_off_route_dot_color");
    }

    /**
     * Same three layers as the colors but for a boolean: true unless the style sets
     * roundedLineCap, and a boolean saved under the key wins over both.
     */
    public static boolean isRoundedLineCap(Context context, TypedArray typedArray) {
        boolean defaultRoundLineCapValue = true;
        defaultRoundLineCapValue = typedArray.getBoolean(R.styleable.NavigationMapRoute_roundedLineCap,
                defaultRoundLineCapValue);
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("navigation_rounded_line_cap",
                defaultRoundLineCapValue);
    }

    public static int getRouteModerateCongestionColor(Context context, TypedArray typedArray) {
        int defaultColor = ContextCompat.getColor(context, R.color.nbmap_navigation_route_layer_congestion_yellow);
        int routeCongestionYellowFromStyle = typedArray.getColor(R.styleable.NavigationMapRoute_routeModerateCongestionColor,
                defaultColor);
        return getColorPreference(context, routeCongestionYellowFromStyle,
                "navigation_route_moderate_congestion_color");
    }

    /**
     * The style attribute defaults to 0.6 and a float saved under the key overrides it; a value
     * saved under that key as another type makes getFloat throw ClassCastException.
     */
    public static float getRouteScale(Context context, TypedArray attributes) {
        float defaultFromStyle = attributes.getFloat(R.styleable.NavigationMapRoute_routeScale, 0.6f);
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("navigation_view_route_scale",
                defaultFromStyle);
    }

    public static int getRouteSevereCongestionColor(Context context, TypedArray typedArray) {
        int defaultColor = ContextCompat.getColor(context, R.color.nbmap_navigation_route_layer_congestion_red);
        int routeCongestionRedFromStyle = typedArray.getColor(R.styleable.NavigationMapRoute_routeSevereCongestionColor,
                defaultColor);
        return getColorPreference(context, routeCongestionRedFromStyle,
                "navigation_route_severe_congestion_color");
    }

    public static int getRouteShieldColor(Context context, TypedArray typedArray) {
        int defaultColor = ContextCompat.getColor(context, R.color.nbmap_navigation_route_shield_layer_color);
        int defaultColorFromStyle = typedArray.getColor(R.styleable.NavigationMapRoute_routeShieldColor, defaultColor);
        return getColorPreference(context, defaultColorFromStyle, "navigation_view_route_shield_color");
    }

    public static String encodeBitmapToBase64(Bitmap screenshot) {
        // Output width is fixed at 250 pixels and height keeps the aspect ratio: a 1080x1920
        // capture gives 250*1920/1080 = 444.4, rounded to 444.
        int w = 250;
        int h = Math.round((float)w * screenshot.getHeight() / screenshot.getWidth());
        // The parameter is rebound to the scaled copy, so the caller's bitmap is left as it was
        // and is not recycled here.
        screenshot = Bitmap.createScaledBitmap(screenshot, w, h, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG quality 20 keeps the encoded payload small at the cost of visible artifacts.
        screenshot.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        byte[] imageBytes = baos.toByteArray();
        // Flag 0 is Base64.DEFAULT, which adds padding and wraps the output with line breaks.
        return Base64.encodeToString(imageBytes, 0);
    }

    public static int getViewAccent(Context context) {
        return getThemedColorPreference(context, R.attr.navViewAccent, "navigation_view_accent");
    }

    public static int getDashLineColor(Context context, TypedArray typedArray) {
        int defaultColor = ContextCompat.getColor(context, R.color.nbmap_navigation_dash_line_route_color);
        int defaultColorFromStyle = typedArray.getColor(R.styleable.NavigationMapRoute_dashLineColor, defaultColor);
        return getColorPreference(context, defaultColorFromStyle, "navigation_view_dash_line_color");
    }

    /**
     * The default color is first turned into a string so it can serve as the getString default,
     * meaning an absent key yields the default at full opacity. Example: a default of 0x80FF0000
     * becomes "#ff0000" and comes back as 0xFFFF0000. A stored string Color.parseColor cannot read
     * makes it throw IllegalArgumentException, and a non-string stored under the key makes
     * getString throw ClassCastException.
     */
    public static int getColorPreference(Context context, int defaultColor, String keyPreference) {
        String hexStringDefault = colorToHex(defaultColor);
        SharedPreferences internalPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String hexStringChosen = internalPreferences.getString(keyPreference, hexStringDefault);
        return Color.parseColor(hexStringChosen);
    }

    public static void tintBackground(View view, int color) {
        if (view.getBackground() != null) {
            // wrap() allows tinting on older platforms, and mutate() keeps the tint from spreading
            // to other views whose drawables share the same constant state; a view with no
            // background is left as is.
            Drawable background = DrawableCompat.wrap(view.getBackground()).mutate();
            DrawableCompat.setTint(background, color);
        }
    }

    /**
     * Looks at the process default locale, not at the direction a particular view has resolved, so
     * per-view direction settings are not considered.
     */
    public static boolean isRtlLayout() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Dash lines default to a scale of 1.0 from the style, overridden by a float saved under the
     * key.
     */
    public static float getDashLineScale(Context context, TypedArray attributes) {
        float defaultFromStyle = attributes.getFloat(R.styleable.NavigationMapRoute_dashLineScale, 1.0f);
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("navigation_view_dash_line_scale",
                defaultFromStyle);
    }

    /**
     * Same flow as getColorPreference, except the default comes from the current theme's value for
     * the attribute.
     */
    public static int getThemedColorPreference(Context context, int attributeColor, String keyPreference) {
        String hexStringDefault = colorToHex(ThemeSwitcher.resolveThemeColor(context, attributeColor));
        SharedPreferences internalPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String hexStringChosen = internalPreferences.getString(keyPreference, hexStringDefault);
        return Color.parseColor(hexStringChosen);
    }

    /**
     * Off unless a boolean true is saved under the key.
     */
    public static boolean isShowDissolvedRoute(Context context) {
        SharedPreferences internalPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return internalPreferences.getBoolean("key_show_dissolved_route", false);
    }

    // Formats the RGB part of a color as "#rrggbb"
    public static String colorToHex(@ColorInt int color) {
        // Integer.toHexString gives no leading zero, so each one-digit channel is padded. Example:
        // 0xFF0A0B0C gives "a", "b", "c" and becomes "#0a0b0c"; alpha is never written.
        StringBuilder builder = new StringBuilder("#");
        String hexR = Integer.toHexString(Color.red(color));
        String hexG = Integer.toHexString(Color.green(color));
        String hexB = Integer.toHexString(Color.blue(color));
        String redHex = hexR.length() == 1 ? "0" + hexR : hexR;
        String greenHex = hexG.length() == 1 ? "0" + hexG : hexG;
        String blueHex = hexB.length() == 1 ? "0" + hexB : hexB;
        return builder.append(redHex).append(greenHex).append(blueHex).toString();
    }
}
