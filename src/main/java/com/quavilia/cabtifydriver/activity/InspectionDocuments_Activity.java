/*
 * Shows the inspection documents layout and looks up its front-side field, calendar, image area
 * and next button into fields; none of them gets a listener or any data here.
 */
package com.quavilia.cabtifydriver.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.cabtifydriver.R;

public class InspectionDocuments_Activity extends AppCompatActivity {
    EditText inspection_frontside;
    CalendarView calenderview_inspection;
    LinearLayout lay_inspection;
    Button btn_next;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_documents);

        inspection_frontside = findViewById(R.id.inspection_frontside);
        calenderview_inspection =  findViewById(R.id.calender_view_inspection);
        // The id imag_inspection is bound as a LinearLayout, so the layout has to declare that
        // view type.
        lay_inspection = findViewById(R.id.imag_inspection);
        btn_next = findViewById(R.id.next_inspection);
    }
}
