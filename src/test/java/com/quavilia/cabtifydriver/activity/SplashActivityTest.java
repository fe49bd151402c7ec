/*
 * Robolectric tests of where Splash_Activity goes and when. Without a stored login, it waits its
 * delay and then opens the login screen. A driver marked signed in, with documents submitted,
 * reaches the home screen even though the stub server drops the ride request unanswered.
 */
package com.quavilia.cabtifydriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.stub.StubServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutStoredLoginOpensLoginAfterTheDelay() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        // No screen has started after 900 ms; peekNextStartedActivity checks the queue without
        // taking the intent from it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());

        // Another 100 ms brings the total to one second, so the launch happens after 900 ms and no
        // later than 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Login_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInDriverWhoseRideRequestGetsNoAnswerOpensHome() {
        TokenManager prefs = new TokenManager(RuntimeEnvironment.getApplication());
        prefs.setIsLoggedIn(true);
        // With documents submitted, Splash asks the server for the current ride.
        prefs.setDocumentsSubmit(true);
        // the connection drops unanswered, as it does offline
        StubServer server = StubServer.start();
        server.gateway(0, "");
        try {
            Robolectric.buildActivity(Splash_Activity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(HomeActivity.class.getName(), TestSupport.awaitScreen().getComponent().getClassName());
        } finally {
            // Restores normal answers even if the assertion fails, so other tests are not
            // affected.
            server.gateway(null, null);
        }
    }
}
