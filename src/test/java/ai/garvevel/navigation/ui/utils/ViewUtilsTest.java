/*
 * Checks the ViewUtils helpers against a context themed with the driver theme. Colour getters read
 * the theme unless a "#rrggbb" string is stored in default shared preferences. The test also
 * covers colour-to-hex, the stored u-turn direction, capturing a view to a bitmap, JPEG/base64
 * encoding, and right-to-left detection by default locale.
 */
package ai.garvevel.navigation.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.garvevel.navigation.ui.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/**
 * Theme colours with their "#rrggbb" preference override, view capture, base64, RTL and the
 * u-turn direction.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    /**
     * The themed wrapper is what lets the theme colour attributes resolve.
     */
    private final Context app = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_QuaviliaDriver);

    @Test
    public void coloursCaptureAndSettings() {
        // the theme's colours (white, #212121), then a stored "#rrggbb" in place of one
        assertEquals(Color.WHITE, ViewUtils.getViewPrimary(app));
        assertEquals(Color.parseColor("#212121"), ViewUtils.getCurrentSpeedTextColor(app));
        // apply() writes to the same default preferences that the getters read, so the next calls
        // see "#ff8800" and "left".
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("navigation_view_primary", "#ff8800").putString("u_turn_direction_key", "left").apply();
        assertEquals(Color.parseColor("#ff8800"), ViewUtils.getViewPrimary(app));
        // The alpha byte is dropped: 0x80FF0A05 gives "#ff0a05".
        assertEquals("#ff0a05", ViewUtils.colorToHex(0x80FF0A05));
        assertEquals("left", ViewUtils.getUTurnDirection(app));

        // an unmeasured view is drawn whole at its own size, then sent 250 px wide as JPEG in base64
        View view = new View(app);
        view.setMinimumWidth(40);
        view.setMinimumHeight(20);
        view.setBackgroundColor(Color.RED);
        // The unmeasured view is drawn at its 40×20 minimum size; the bottom-right pixel at (39,
        // 19) is red.
        Bitmap bitmap = ViewUtils.captureViewBitmap(view);
        assertEquals(40, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(39, 19));
        // A second capture of the same view returns null.
        assertNull(ViewUtils.captureViewBitmap(view));
        byte[] jpeg = Base64.decode(ViewUtils.encodeBitmapToBase64(bitmap), Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The 40×20 bitmap is scaled to 250 px wide with its aspect ratio kept: 250 × 20 / 40 =
        // 125 px high.
        assertEquals(250, sent.getWidth());
        assertEquals(125, sent.getHeight());

        Locale locale = Locale.getDefault();
        assertFalse(ViewUtils.isRtlLayout());
        // Arabic is a right-to-left locale. The original default is restored in finally so that
        // later tests keep it.
        Locale.setDefault(new Locale("ar"));
        try {
            assertTrue(ViewUtils.isRtlLayout());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
