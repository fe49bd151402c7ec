/*
 * Lets the user choose light, dark or system-default theme with three switches that act as one
 * choice. On opening, it reads the saved night mode through ThemeUtil and checks the matching
 * switch; any value other than the explicit no and yes modes checks the default switch. Each click
 * applies the theme through ThemeHelper, saves the matching AppCompatDelegate mode, checks its own
 * switch and unchecks the other two.
 */
package com.quavilia.cabtifydriver.BottomSheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.quavilia.cabtifydriver.Theme.ThemeHelper;
import com.quavilia.cabtifydriver.Theme.ThemeUtil;
import com.quavilia.cabtifydriver.databinding.ThemheetlayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/*
 * Generates a bottom sheet having an option to set application theme
 * */
public class ThemeBottomSheet extends BottomSheetDialogFragment {

    /**
     * Keys passed to ThemeHelper.applyTheme, one for each switch.
     */
    public static final String LIGHT_MODE = "light";
    public static final String DARK_MODE = "dark";
    public static final String DEFAULT_MODE = "default";

    ThemheetlayoutBinding binding;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = ThemheetlayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initial theme depending upon previous theme saved
        int savedThemeMode = ThemeUtil.getSavedThemeMode(getContext());

        if (savedThemeMode == AppCompatDelegate.MODE_NIGHT_NO) {
            binding.lightSwitch.setChecked(true);
        } else if (savedThemeMode == AppCompatDelegate.MODE_NIGHT_YES) {
            binding.darkModeSwitch.setChecked(true);
        } else {
            binding.defaultSwitch.setChecked(true);
        }

        // apply change in theme to complete application
        binding.defaultSwitch.setOnClickListener(view1 -> {

            ThemeHelper.applyTheme(DEFAULT_MODE);
            // Saves the night mode that is current after applyTheme runs, rather than a fixed
            // constant. If that mode is neither NO nor YES, reopening the sheet checks the default
            // switch.
            ThemeUtil.saveThemeMode(getContext(), AppCompatDelegate.getDefaultNightMode());
            // A click toggles a switch before its listener runs, so the chosen switch is set back
            // to checked. This leaves exactly one of the three on.
            binding.defaultSwitch.setChecked(true);
            binding.darkModeSwitch.setChecked(false);
            binding.lightSwitch.setChecked(false);

        });

        binding.lightSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThemeHelper.applyTheme(LIGHT_MODE);
                ThemeUtil.saveThemeMode(getContext(), AppCompatDelegate.MODE_NIGHT_NO);
                binding.lightSwitch.setChecked(true);
                binding.defaultSwitch.setChecked(false);
                binding.darkModeSwitch.setChecked(false);
            }
        });

        binding.darkModeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThemeHelper.applyTheme(DARK_MODE);
                ThemeUtil.saveThemeMode(getContext(), AppCompatDelegate.MODE_NIGHT_YES);
                binding.darkModeSwitch.setChecked(true);
                binding.defaultSwitch.setChecked(false);
                binding.lightSwitch.setChecked(false);
            }
        });

    }
}
