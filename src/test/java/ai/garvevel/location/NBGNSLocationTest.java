/*
 * Drives the location fusion under Robolectric. Shadow sensors are registered and fed synthetic
 * accelerometer and gyroscope readings, the shadow LocationManager supplies GPS fixes, and the
 * main looper is advanced one second at a time. The listener records each moving/stopped verdict
 * and each fused location into lists that the assertions read. The same sensor feed then checks
 * SensorFusionEngine's stop flag. Finally the test checks that stopping the fusion leaves no
 * listener and no queued task, and that the stop-detector model file is copied out of the assets.
 */
package ai.garvevel.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.garvevel.location.delegat.NBGNSLocationDelegate;
import ai.garvevel.location.jni.SensorCommonModel;
import ai.garvevel.navigation.core.location.fusion.SensorFusionEngine;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The fused location and the moving/stopped verdict, fed through the shadow SensorManager and
 * LocationManager.
 */
@RunWith(RobolectricTestRunner.class)
public class NBGNSLocationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every onMovingChanged value in order, so assertions can check both the number of
     * verdicts and the latest one.
     */
    private final List<Boolean> verdicts = new ArrayList<>();
    private final List<Location> fused = new ArrayList<>();
    private ShadowSensorManager sensors;
    private Sensor accelerometer;
    private Sensor gyroscope;

    @Test
    public void fusedLocationAndVerdictFollowGpsAndSensors() throws Exception {
        SensorManager manager = app.getSystemService(SensorManager.class);
        sensors = shadowOf(manager);
        // These five types are added to the shadow manager so that getDefaultSensor returns a
        // sensor for each of them, including the two that feed() sends to.
        for (int type : new int[] {Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD,
                Sensor.TYPE_GRAVITY, Sensor.TYPE_ROTATION_VECTOR}) {
            sensors.addSensor(ShadowSensor.newInstance(type));
        }
        accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        gyroscope = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

        NBGNSLocation fusion = NBGNSLocation.getInstance();
        fusion.init(app, 25, true);
        fusion.setupFusionDataListener(new FusionDataListener() {
            @Override
            public void onMovingChanged(boolean isMoving) {
                verdicts.add(isMoving);
            }

            @Override
            public void onLocationUpdate(Location location) {
                fused.add(location);
            }

            @Override
            public void onSensorDataUpdate(SensorCommonModel a, SensorCommonModel m, SensorCommonModel g,
                                           SensorCommonModel r, SensorCommonModel o, float magnitude) {
            }
        });
        fusion.start();
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).simulateLocation(fix(12.9716, 77.5946));

        // lying still: gravity only, no turning
        feed(60, false);
        tick();
        // After the still feed there is exactly one verdict, false, and exactly one fused
        // location: the simulated fix, unchanged.
        assertEquals(List.of(false), verdicts);
        assertTrue(fusion.isStatic());
        assertEquals(1, fused.size());
        assertEquals(12.9716, fused.get(0).getLatitude(), 1e-9);
        assertEquals(77.5946, fused.get(0).getLongitude(), 1e-9);

        // shaken and turned: moving; a new GPS fix is the new fused location
        feed(30, true);
        // This fix is 0.001 degrees north of the first one, about 111 m.
        shadowOf(locationManager).simulateLocation(fix(12.9726, 77.5946));
        tick();
        // Only the latest verdict is checked here, not how many verdicts came.
        assertEquals(Boolean.TRUE, verdicts.get(verdicts.size() - 1));
        assertFalse(fusion.isStatic());
        assertEquals(12.9726, fused.get(fused.size() - 1).getLatitude(), 1e-9);

        // the navigation engine's stop check: still sensors, then raw fixes at 10 m/s
        SensorFusionEngine engine = new SensorFusionEngine(app, true);
        // The still readings reach every registered listener, the new engine's as well as the
        // fusion's.
        feed(60, false);
        tick();
        assertTrue(engine.isStopping());
        Location driving = fix(12.9736, 77.5946);
        // With 10 m/s on the fix, isStopping turns false even though the last sensor readings were
        // still.
        driving.setSpeed(10);
        engine.updateLocation(driving);
        tick();
        assertFalse(engine.isStopping());
        fusion.stop();
        // with no significant-motion sensor: no listener stays and the verdict timer stops
        assertTrue(sensors.getListeners().isEmpty());
        // ZERO means no task is left queued on the main looper, so the verdict timer is not
        // rescheduled.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        // the stop-detector model the delegate copies from the assets
        new NBGNSLocationDelegate().new ModelLoadThread(app, null).run();
        // ModelLoadThread.run() was called directly rather than started, so the copy has finished
        // on the test thread by now. Only one line of the copied text is checked.
        String copied = new String(Files.readAllBytes(new File(app.getFilesDir(), "stopDetector.txt").toPath()));
        assertTrue(copied.contains("moving_threshold=0.55"));
    }

    /** Accelerometer and gyroscope readings: gravity alone, or shaking and turning too. */
    private void feed(int count, boolean moving) {
        for (int i = 0; i < count; i++) {
            // When moving, the x acceleration alternates 0 and 2 m/s² (odd i gives 2) on top of
            // gravity on z, and the gyroscope turns at 0.5 rad/s about x. When still, there is
            // gravity on z alone and zero rotation.
            float shake = moving ? (i % 2) * 2f : 0;
            sensors.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[] {shake, 0, 9.81f}).build());
            sensors.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(gyroscope, new float[] {moving ? 0.5f : 0, 0, 0}).build());
        }
    }

    /** One tick of the verdict timer. */
    private static void tick() {
        // Idling for a full second lets the looper run every task due in that second, delayed ones
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Accuracy is 5 m, and both the wall-clock time and the elapsed-realtime nanos are set to
        // now.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
