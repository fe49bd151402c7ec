/*
 * Shows the settings screen with the stored profile picture and name, plus a label for the saved
 * theme mode. All values come from TokenManager's static getters and ThemeUtil, read once in
 * onCreate. The theme option opens ThemeBottomSheet; the label is computed only here, from the
 * mode saved when the screen was created.
 */
package com.quavilia.cabtifydriver.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.quavilia.cabtifydriver.BottomSheets.ThemeBottomSheet;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.Theme.ThemeUtil;
import com.quavilia.cabtifydriver.databinding.ActivitySettingBinding;

public class SettingActivity extends AppCompatActivity {
    ActivitySettingBinding binding;
    String imageUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imageUrl= TokenManager.getProfileImage();
        // When the stored image cannot be loaded, Glide shows the bundled photo_male_6 drawable
        // instead.
        Glide.with(this)
                .load(imageUrl)
                .error(R.drawable.photo_male_6)
                .into(binding.imageView28);
        binding.textView75.setText(TokenManager.getFirstName()+" "+TokenManager.getLastName());

        binding.imageView21.setOnClickListener(view -> onBackPressed());

        // A new sheet is created on each tap.
        binding.themeMode.setOnClickListener(view -> {
            ThemeBottomSheet themeBottomSheet=new ThemeBottomSheet();
            themeBottomSheet.show(getSupportFragmentManager(),themeBottomSheet.getTag());
        });
        binding.imageView22.setOnClickListener(view -> Toast.makeText(this, "Coming Soon!", Toast.LENGTH_SHORT).show());

        // MODE_NIGHT_NO maps to "Light Mode" and MODE_NIGHT_YES to "Dark Mode"; any other saved
        // value, such as following the system, shows "Default Setting".
        int currentMode=ThemeUtil.getSavedThemeMode(SettingActivity.this);
        if (currentMode==AppCompatDelegate.MODE_NIGHT_NO){
            binding.modeChange.setText("Light Mode");
        }
        else if (currentMode==AppCompatDelegate.MODE_NIGHT_YES){
            binding.modeChange.setText("Dark Mode");
        }
        else {
            binding.modeChange.setText("Default Setting");
        }




    }
}
