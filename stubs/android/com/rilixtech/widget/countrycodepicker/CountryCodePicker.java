/*
 * Stand-in for the country code picker library's CountryCodePicker (com.rilixtech:CountryCodePicker),
 * which no registry here serves: a drop-down of a few countries that reports the one the user
 * picks and gives its dial code, without the plus ("92").
 */
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

public class CountryCodePicker extends AppCompatSpinner {

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    private static final Country[] COUNTRIES = {
            new Country("Pakistan", "92"),
            new Country("India", "91"),
            new Country("United Arab Emirates", "971"),
            new Country("United Kingdom", "44"),
            new Country("United States", "1"),
    };

    private OnCountryChangeListener listener;
    private int reported;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, COUNTRIES));
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its first selection when laid out: only a change counts.
                if (position != reported) {
                    reported = position;
                    if (listener != null) {
                        listener.onCountrySelected(COUNTRIES[position]);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    public String getSelectedCountryCode() {
        return ((Country) getSelectedItem()).getPhoneCode();
    }
}
