package com.quavilia.cabtifydriver.activity;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Build placeholders for screens whose parts have not landed yet, so that the screens which start
 * them compile. Each part deletes its placeholder when it brings the real screen in.
 */

class DailySettlementsActivity extends AppCompatActivity {
}

class Wallet_Activity extends AppCompatActivity {
}

class DocumentActivity extends AppCompatActivity {
}
