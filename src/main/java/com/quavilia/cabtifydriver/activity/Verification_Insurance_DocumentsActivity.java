/*
 * Shows the insurance document screen and lets the user choose an insurance expiry date, which is
 * written into the date field as year-month-day text.
 */
package com.quavilia.cabtifydriver.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.cabtifydriver.R;

import java.util.Calendar;

public class Verification_Insurance_DocumentsActivity extends AppCompatActivity  {
    EditText insurance_front_side, calenderview_insurance, registerationfrontside;
    LinearLayout lay_imag_insuranceupload;
    Button btnnext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_insurance_documents);
        insurance_front_side =  findViewById(R.id.insurance_frontside);
        calenderview_insurance = findViewById(R.id.calender_view_insurance);
        lay_imag_insuranceupload = findViewById(R.id.imag_insuranceupload);
        registerationfrontside = findViewById(R.id.registeration_frontside);
        btnnext = findViewById(R.id.nextinsurance);
        calenderview_insurance.setOnClickListener(view -> showDatePickerDialogInsurance());
    }
    /**
     * Opens a picker preset to today. monthOfYear starts at 0, so 1 is added: choosing the twelfth
     * month shows 12. Neither month nor day is zero-padded, so the seventh day shows as 7.
     */
    private void showDatePickerDialogInsurance() {
        // Get the current date
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calenderview_insurance.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, year, month, day);
        datePickerDialog.show();
    }
}
