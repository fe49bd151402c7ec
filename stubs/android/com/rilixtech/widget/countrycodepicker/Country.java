/*
 * Stand-in for the country code picker library's Country (com.rilixtech:CountryCodePicker), which no
 * registry here serves: a country's name and dial code (without the plus).
 */
package com.rilixtech.widget.countrycodepicker;

public class Country {

    private final String name;
    private final String phoneCode;

    public Country(String name, String phoneCode) {
        this.name = name;
        this.phoneCode = phoneCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    /** What the picker shows for this country. */
    @Override
    public String toString() {
        return name + " (+" + phoneCode + ")";
    }
}
