/*
 * End-to-end sign-in tests that drive the login, OTP and splash screens against one StubServer
 * started for the whole class. Each test uses its own phone number, so the stub's per-number codes
 * and drivers never mix. The helpers build on one another: continueWith types a number and taps
 * Continue, sendOtp then waits for the started screen, and otpScreen opens OTP_Activity with that
 * intent. verify fills in the code and waits for either a new screen or a toast. currentRideStatus
 * calls the server directly with a token: 404 means the token was accepted and there is no ride,
 * and 401 means it was refused.
 */
package com.quavilia.cabtifydriver.activity;

import static com.quavilia.cabtifydriver.activity.TestSupport.await;
import static com.quavilia.cabtifydriver.activity.TestSupport.awaitScreen;
import static com.quavilia.cabtifydriver.activity.TestSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.stub.StubServer;

import java.io.IOException;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in by phone and OTP through the app's screens, against the backend stub server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Shared by every test in the class, so the server's gateway setting is server-wide and must
     * be reset before a test ends.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Test
    public void sendOtpOpensTheOtpScreenForTheNumber() {
        Intent next = sendOtp("3001110001");

        assertEquals(OTP_Activity.class.getName(), next.getComponent().getClassName());
        // When no country is picked, the number gets the +92 prefix: "3001110001" becomes
        // "+923001110001".
        assertEquals("+923001110001", next.getStringExtra("phone"));
        // The stub keeps the code it issued for each number, and here it must be six digits.
        assertTrue(server.signIn.otp("+923001110001").matches("[0-9]{6}"));
    }

    @Test
    public void sendOtpErrorShowsTheServersMessageAndStays() {
        // "12ab" fails the server's phone validation, and the app shows the server's message word
        // for word.
        continueWith("12ab");

        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("\"phone\" must be a valid phone number", ShadowToast.getTextOfLatestToast());
        // A null here means no screen was started, so the login screen stays.
        assertNull(nextScreen());
    }

    @Test
    public void aPickedCountrysDialCodeIsSentWithItsPlus() {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((Spinner) login.findViewById(R.id.countery_code)).setSelection(3);
        // Lets the spinner's selection callback run before the number is typed and Continue is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.phone_number)).setText("7700900123");
        login.findViewById(R.id.continustxt).performClick();

        // The picked code is sent with a plus: 44 and "7700900123" give "+447700900123".
        assertEquals("+447700900123", awaitScreen().getStringExtra("phone"));
    }

    @Test
    public void aGatewaysErrorPageIsToldAsANetworkErrorAndTheScreenStays() {
        // The OTP screen is opened before the gateway is set, so a valid code exists for the
        // verify step later.
        OTP_Activity otp = otpScreen("3001110006");
        // Makes the stub answer every request with a 502 and an HTML page instead of JSON.
        server.gateway(502, "<html><body><h1>502 Bad Gateway</h1></body></html>");
        try {
            // Clears earlier toasts so that an old one cannot end the wait below.
            ShadowToast.reset();
            continueWith("3001110006");
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Network error", ShadowToast.getTextOfLatestToast());
            assertNull(nextScreen());

            // With the gateway still set, verifying a correct code also fails with the same
            // message and opens no screen.
            assertNull(verify(otp, server.signIn.otp("+923001110006")));
            assertEquals("Network error", ShadowToast.getTextOfLatestToast());
        } finally {
            // Runs even if an assertion fails, so the shared server answers normally in later
            // tests.
            server.gateway(null, null);
        }
    }

    @Test
    public void verifyOtpSignsInAndOpensTheFirstUnfinishedStep() {
        Intent next = verify(otpScreen("3001110002"), server.signIn.otp("+923001110002"));

        // A new driver has finished no registration step, so personal details is the first screen
        // opened.
        assertEquals(Personal_Details_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("+923001110002", next.getStringExtra("phone"));
        TokenManager prefs = new TokenManager(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isLoggedIn());
        assertFalse(prefs.personDetails());
        assertEquals(server.drivers.byPhone("+923001110002").id, prefs.getId());
        // 404 means the stored token was accepted and the driver has no current ride.
        assertEquals(404, currentRideStatus(TokenManager.getToken()));
        assertFalse(TokenManager.getRefreshToken().isEmpty());
    }

    @Test
    public void resendGivesANewOtpThatWorksWhileTheOldOneDoesNot() {
        OTP_Activity otp = otpScreen("3001110004");
        String old = server.signIn.otp("+923001110004");
        View resend = otp.findViewById(R.id.btnresend);
        assertEquals(View.GONE, resend.getVisibility());

        // the countdown of one minute ends, then Resend shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        // The button hides again once the resend request has been answered.
        await(() -> resend.getVisibility() == View.GONE);
        String fresh = server.signIn.otp("+923001110004");
        assertNotEquals(old, fresh);

        // a code the server no longer takes: its error message shows and the screen stays
        assertNull(verify(otp, old));
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(otp.isFinishing());
        // The fresh code still works on the same screen after the failed attempt.
        assertEquals(Personal_Details_Activity.class.getName(),
                verify(otp, fresh).getComponent().getClassName());
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestRetried() {
        verify(otpScreen("3001110005"), server.signIn.otp("+923001110005"));
        // the driver's registration went on since: on the next start, Splash asks for the ride
        new TokenManager(RuntimeEnvironment.getApplication()).setDocumentsSubmit(true);
        String expired = TokenManager.getToken();
        // The stub stops accepting this token, and the 401 below confirms that before Splash runs.
        server.tokens.expire(expired);
        assertEquals(401, currentRideStatus(expired));

        Robolectric.buildActivity(Splash_Activity.class).setup();
        // Passes the splash delay so that Splash makes its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = awaitScreen();

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        String fresh = TokenManager.getToken();
        // Splash saved a new access token, which shows the refresh happened and the retried
        // request succeeded.
        assertNotEquals(expired, fresh);
        assertEquals(404, currentRideStatus(fresh));
    }

    /** Types the number on the login screen and taps Continue: the screen it opens. */
    private static Intent sendOtp(String number) {
        continueWith(number);
        return awaitScreen();
    }

    /** Types the number on the login screen and taps Continue. */
    private static void continueWith(String number) {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_number)).setText(number);
        login.findViewById(R.id.continustxt).performClick();
    }

    static OTP_Activity otpScreen(String number) {
        // The intent from sendOtp carries the phone extra that the OTP screen needs.
        return Robolectric.buildActivity(OTP_Activity.class, sendOtp(number)).setup().get();
    }

    /** Types the code and taps Verify: the screen it opens, or null when it stays. */
    static Intent verify(OTP_Activity otp, String code) {
        // Clears earlier toasts, since any toast ends the wait below.
        ShadowToast.reset();
        int[] fields = {R.id.text_opt1, R.id.text_opt2, R.id.text_opt3, R.id.text_opt4, R.id.text_opt5, R.id.text_opt6};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) otp.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        otp.findViewById(R.id.btn_verify).performClick();
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // The wait ends on whichever comes first, a started screen or a toast.
        await(() -> (next[0] = nextScreen()) != null || ShadowToast.getTextOfLatestToast() != null);
        return next[0];
    }

    /** The server's status for api/rides/getDriverCurrentRide with the token, asked directly. */
    private static int currentRideStatus(String token) {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.PORT + "/api/rides/getDriverCurrentRide")
                .header("Authorization", "Bearer " + token).build();
        // try-with-resources closes the response once its code has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        } catch (IOException e) {
            // Turns a failed connection into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }
}
