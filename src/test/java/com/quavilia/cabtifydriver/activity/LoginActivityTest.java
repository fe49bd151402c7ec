/*
 * One Robolectric test: tapping continue with an empty phone field must set the field's error and
 * open no dialog, so nothing is sent.
 */
package com.quavilia.cabtifydriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.quavilia.cabtifydriver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyPhoneNumberSetsTheErrorAndSendsNothing() {
        // setup takes the activity through create, start and resume so its views accept clicks;
        // the idle that follows runs any queued main-thread work before the checks.
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        EditText phone = login.findViewById(R.id.phone_number);

        login.findViewById(R.id.continustxt).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please Enter Phone No", phone.getError().toString());
        // sendOtp shows its progress dialog before anything is sent
        assertNull(ShadowDialog.getLatestDialog());
    }
}
