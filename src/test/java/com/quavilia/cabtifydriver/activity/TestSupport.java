package com.quavilia.cabtifydriver.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.stub.Drivers;
import com.quavilia.cabtifydriver.stub.StubServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

/**
 * What the app's tests share: waiting on the main looper, the screens and sheets the app opens,
 * reading views, GPS fixes, and calls to the stub server as the signed-in driver.
 */
final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (server answers come to it). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the app started, past the login screen's permission request. */
    static Intent nextScreen() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    static Intent awaitScreen() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextScreen()) != null);
        return next[0];
    }

    /** The last fragment of the type that the screen shows, once there is one with a view. */
    static <T extends Fragment> T awaitFragment(FragmentManager fragments, Class<T> type) {
        Fragment[] found = new Fragment[1];
        await(() -> (found[0] = fragments.getFragments().stream()
                .filter(f -> type.isInstance(f) && f.getView() != null)
                .reduce((first, last) -> last).orElse(null)) != null);
        return type.cast(found[0]);
    }

    /**
     * A new driver signed in through the stub's OTP endpoints, with the login stored as
     * OTP_Activity stores it.
     */
    static Drivers.Driver signIn(StubServer server, String phone) {
        TokenManager prefs = new TokenManager(RuntimeEnvironment.getApplication());
        post("/api/drivers/send-otp", "{\"phone\":\"" + phone + "\"}");
        JsonObject tokens = post("/api/drivers/verify-otp",
                "{\"phone\":\"" + phone + "\",\"otp\":\"" + server.signIn.otp(phone) + "\"}").getAsJsonObject("tokens");
        Drivers.Driver driver = server.drivers.byPhone(phone);
        TokenManager.saveToken(tokens.getAsJsonObject("access").get("token").getAsString());
        TokenManager.saveRefreshToken(tokens.getAsJsonObject("refresh").get("token").getAsString());
        prefs.saveId(driver.id);
        prefs.setIsLoggedIn(true);
        return driver;
    }

    static JsonObject post(String path, String json) {
        return post(path, RequestBody.create(json, MediaType.get("application/json")));
    }

    static JsonObject post(String path, RequestBody body) {
        return call(new Request.Builder().post(body), path);
    }

    static JsonObject get(String path) {
        return call(new Request.Builder(), path);
    }

    /** A request to the stub server, as the signed-in driver: its JSON answer. */
    private static JsonObject call(Request.Builder request, String path) {
        request.url("http://127.0.0.1:" + StubServer.PORT + path)
                .header("Authorization", "Bearer " + TokenManager.getToken());
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A GPS fix, 5 m accurate, taken the given seconds after the first. */
    static Location fix(double latitude, double longitude, int seconds) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis() + seconds * 1000L);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + seconds * 1_000_000_000L);
        return location;
    }

    /** The list laid out on a phone-sized screen, so that it binds its rows. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(Fragment sheet, int id) {
        return text(sheet.requireView(), id);
    }
}
