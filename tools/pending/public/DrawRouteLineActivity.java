package com.quavilia.cabtifydriver.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Build placeholder for the route screen (Part 6), public because RideRequestBottomSheet starts it
 * from another package. It lives outside its package's folder because the pom's exclude of the
 * real DrawRouteLineActivity.java would match it there too. Part 6 deletes it.
 */
public class DrawRouteLineActivity extends AppCompatActivity {
}
