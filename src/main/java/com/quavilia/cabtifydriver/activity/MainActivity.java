/*
 * Inflates the main screen and looks up eight ConstraintLayout sections, from dashboard and rides
 * through wallet, documents, settings and sign-out, into fields. onCreate only stores these view
 * references and attaches no listeners to them.
 */
package com.quavilia.cabtifydriver.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavilia.cabtifydriver.R;

public class MainActivity extends AppCompatActivity {
    /**
     * Each field is assigned from a layout id in onCreate and stays null until then.
     */
    ConstraintLayout lay_wallet,lay_rides,lay_dashboard,lay_daily_settlements,lay_rides_request;
    ConstraintLayout lay_documents,lay_setting,lay_sign_out;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        lay_dashboard = findViewById(R.id.dashboardlay);
        lay_daily_settlements = findViewById(R.id.daily_settlementslay);
        lay_rides = findViewById(R.id.rideslay);
        lay_rides_request = findViewById(R.id.rides_requestlay);
        lay_wallet = findViewById(R.id.walletlay);
        lay_documents = findViewById(R.id.documentslay);
        lay_setting = findViewById(R.id.settinglay);
        lay_sign_out = findViewById(R.id.sign_outlay);


    }
}
