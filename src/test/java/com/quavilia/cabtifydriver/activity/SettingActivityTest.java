/*
 * Robolectric tests for SettingActivity and its theme sheet. Each test opens the screen and taps
 * the theme row through themeSheet, which waits for the ThemeBottomSheet fragment to attach, and
 * then reads or clicks the sheet's boxes. The default night mode is static AppCompat state that
 * outlives a single test. For that reason the @Before and @After methods both empty AppCompat's
 * activity registry, and @After also puts the mode back to follow-system, so one test's choice
 * cannot leak into the next.
 */
package com.quavilia.cabtifydriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArraySet;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;

import com.quavilia.cabtifydriver.BottomSheets.ThemeBottomSheet;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.Theme.ThemeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The settings screen and its theme sheet: each choice's night mode, kept across a restart; the
 * checked box seen in dark mode.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Runs before every test so that activities left by an earlier test are not recreated when
     * this test changes the night mode.
     */
    @Before
    public void signedIn() {
        closeActivities();
        // Builds a TokenManager on the application before any of the static TokenManager calls the
        // tests make.
        new TokenManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void followTheSystemAgain() {
        closeActivities();
        // Puts the process-wide mode back, since a test that picks dark or light would otherwise
        // start the next test in that mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Forgets the activities left open (Robolectric doesn't end them), which a change of night
     * mode would otherwise recreate, as it does the open ones.
     */
    private static void closeActivities() {
        // Reads AppCompatDelegate's static set of delegates by reflection and empties it, because
        // the field is not public.
        ReflectionHelpers.<ArraySet<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
    }

    @Test
    public void showsTheDriverFromPrefsAndTheThemeRowOpensTheSheet() {
        TokenManager.putFirstName("Imran");
        TokenManager.putLastName("Ali");
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        // The full name is the first and last name from prefs joined by one space: "Imran" and
        // "Ali" give "Imran Ali".
        assertEquals("Imran Ali", ((TextView) settings.findViewById(R.id.textView75)).getText().toString());
        // With no theme saved, the row's label reads "Default Setting".
        assertEquals("Default Setting", ((TextView) settings.findViewById(R.id.modeChange)).getText().toString());

        // A fresh sheet has the default box checked, matching the label above.
        assertTrue(themeSheet(settings).requireView().<CheckBox>findViewById(R.id.defaultSwitch).isChecked());
    }

    @Test
    public void eachThemeChoiceSetsAndSavesItsNightMode() {
        // The two arrays run in parallel: index 0 pairs the light box with MODE_NIGHT_NO, and so
        // on.
        int[] choices = {R.id.lightSwitch, R.id.darkModeSwitch, R.id.defaultSwitch};
        int[] modes = {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES,
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
        for (int i = 0; i < choices.length; i++) {
            // Each choice gets a fresh screen, so every click starts from a newly opened sheet.
            SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
            themeSheet(settings).requireView().findViewById(choices[i]).performClick();
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode());
            // Checks the saved value as well as the applied one, since only the saved value can
            // survive a restart.
            assertEquals(modes[i], ThemeUtil.getSavedThemeMode(settings));
        }
    }

    @Test
    public void darkChoiceSurvivesARestart() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        themeSheet(settings).requireView().findViewById(R.id.darkModeSwitch).performClick();
        // a new process: no activity open, AppCompat's default mode
        closeActivities();
        // Returning to AppCompat's default mode means that only the saved preference can bring
        // dark mode back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

        // Splash_Activity must read the saved choice and apply it.
        Splash_Activity splash = Robolectric.setupActivity(Splash_Activity.class);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // uiMode packs several fields together, so masking with UI_MODE_NIGHT_MASK keeps only the
        // night bits for comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                splash.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    @Config(qualifiers = "night")
    public void inDarkModeTheSheetsCheckedBoxStandsOut() {
        // The night qualifier makes resources resolve from their night variants, as they do on a
        // device in dark mode.
        View sheet = themeSheet(Robolectric.setupActivity(SettingActivity.class)).requireView();
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(sheet.findViewById(R.id.defaultSwitch));
        // Asks for the checked state's color, with 0 returned if the tint list has no match.
        int checked = tint.getColorForState(new int[] {android.R.attr.state_checked}, 0);
        int surface = MaterialColors.getColor(sheet, R.attr.colorSurface);
        // Requires a contrast ratio of at least 3:1 between the checked box and the sheet's
        // surface color.
        assertTrue(ColorUtils.calculateContrast(checked, surface) >= 3);
        // An empty state array gives the unchecked color, which must differ from the checked one.
        assertNotEquals(checked, tint.getColorForState(new int[0], 0));
    }

    private static ThemeBottomSheet themeSheet(SettingActivity settings) {
        settings.findViewById(R.id.themeMode).performClick();
        // Running the main looper lets the fragment transaction commit, so the sheet and its view
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first fragment, which assumes the sheet is the only fragment the screen holds.
        return (ThemeBottomSheet) settings.getSupportFragmentManager().getFragments().get(0);
    }
}
