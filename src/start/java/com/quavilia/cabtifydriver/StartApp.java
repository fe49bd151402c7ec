package com.quavilia.cabtifydriver;

import static org.robolectric.Shadows.shadowOf;

import ai.garvevel.navigation.core.navigation.NavigationService;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.quavilia.cabtifydriver.stub.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.routing.RoutingStubServer;

/**
 * Starts the stub servers (the backend, and the routing server for the SDK's and the directions
 * APIs), then the app as a device would, under Robolectric: the manifest's launcher activity, then
 * every Activity the app opens from there, each printed as it opens. After 5 seconds it
 * writes a PNG of the screen it ended on to target/screen.png. Not a test: the
 * README's start command runs it.
 */
public class StartApp {

    private static final int SECONDS = 5;

    public static void main(String[] args) {
        StubServer.start();
        RoutingStubServer.start();
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(application = CabtifyApplication.class) // the app itself, not the tests' variant
    public static class Run {

        @Test
        public void run() throws Exception {
            Application context = RuntimeEnvironment.getApplication();
            // Robolectric runs no bound services: the route screen's navigation session binds this one
            NavigationService service = Robolectric.buildService(NavigationService.class).create().get();
            shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(new Intent(context, NavigationService.class),
                    new ComponentName(context, NavigationService.class), service.onBind(null));
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity current = open(intent);
            long end = System.currentTimeMillis() + SECONDS * 1000L;
            while (System.currentTimeMillis() < end) {
                // the app's clock runs with the wall clock, so delays and server answers both come
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                Intent next = shadowOf(current).getNextStartedActivity();
                // a permission request (no component of ours) is left unanswered, as a user may
                if (next != null && next.getComponent() != null) {
                    current = open(next);
                }
            }
            View root = current.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/screen.png: " + current.getClass().getSimpleName());
        }

        @SuppressWarnings("unchecked")
        private static Activity open(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("Activity opened: " + type.getSimpleName());
            return Robolectric.buildActivity(type, intent).setup().get();
        }
    }
}
