/*
 * Connects Android GPS and motion sensors to the native EnhancedLocation module and reports fused
 * results to an optional listener. A single init sets the native update rate, can attach an
 * AndroidGps whose fixes are passed to the native code, and creates the NBSensor. After start, the
 * sensor's moving callback updates the static flag and the native stop status, then sends the
 * listener a fused location only when its latitude or longitude has changed. ModelLoadThread
 * copies a bundled text asset into the app's files directory in the background.
 */
package ai.garvevel.location.delegat;

import ai.garvevel.location.FusionDataListener;
import ai.garvevel.location.NBGNSLocation;
import ai.garvevel.location.gps.AndroidGps;
import ai.garvevel.location.inter.IGps;
import ai.garvevel.location.inter.ILocationListener;
import ai.garvevel.location.inter.INBGNSLocation;
import ai.garvevel.location.jni.EnhancedLocation;
import ai.garvevel.location.jni.LocationModule;
import ai.garvevel.location.jni.SensorCommonModel;
import ai.garvevel.location.sensor.NBSensor;
import ai.garvevel.location.util.LocationUtils;

import android.content.Context;
import android.content.res.AssetManager;
import android.location.Location;
import android.os.Handler;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class NBGNSLocationDelegate implements
        INBGNSLocation, ILocationListener,
        NBSensor.StopDetectionCallback {
    /**
     * Update rate used when the one-argument init is called.
     */
    private static final double HZ = 25;
    private IGps gps;
    private Location lastLocation;
    private NBSensor nbSensor;
    /**
     * Reports static until the sensor first calls onMoving.
     */
    private boolean isStatic = true;
    private FusionDataListener fusionDataListener;
    private final boolean fusionLocationEnabled = false;
    private volatile boolean inited;

    /**
     * Overwritten by each updateRoadData call: x is distance from the last point, y is heading, z
     * is level.
     */
    private SensorCommonModel roadData;

    public NBGNSLocationDelegate() {
        roadData = new SensorCommonModel();
    }

    @Override
    public boolean isStatic() {
        return isStatic;
    }

    @Override
    public void setupFusionDataListener(FusionDataListener fusionDataListener) {
        this.fusionDataListener = fusionDataListener;
    }

    @Override
    public void removeFusionDataListener() {
        this.fusionDataListener = null;
    }

    /**
     * MUST init before use {@link NBGNSLocation}.
     * Default hz is {@link #HZ}.
     * Use your own gps provider
     *
     * @param context context
     */
    public void init(Context context) {
        init(context, HZ);
    }

    /**
     * MUST init before use {@link NBGNSLocation}.
     * Use your own gps provider
     *
     * @param context context
     * @param hz      location updated speed
     */
    public void init(Context context, double hz) {
        init(context, hz, false);
    }

    /**
     * MUST init before use {@link NBGNSLocation}.
     * If registerAndroidGps is true, an {@link AndroidGps} is created and reports locations to this delegate.
     *
     * @param context                context
     * @param hz                     hz update speed.
     * @param registerAndroidGps Should register {@link AndroidGps} to get location, default is false.
     */
    public void init(Context context, double hz, boolean registerAndroidGps) {
        // Only the first call has any effect. For example, init(ctx, 10) followed by init(ctx, 25,
        // true) keeps 10 Hz and never creates an AndroidGps.
        if (inited) return;
        inited = true;
        EnhancedLocation.init(hz);
        if (registerAndroidGps) {
            gps = new AndroidGps();
            gps.init(context);
            gps.setLocationListener(this);
        }
        nbSensor = new NBSensor(context);
    }


    @Override
    public void start() {
        // gps is null unless init registered AndroidGps. In that case fixes have to arrive through
        // updateGpsLocation instead.
        if (gps != null) {
            gps.startLocation();
        }
        // Before init there is no sensor, so start does nothing more.
        if (nbSensor == null) return;
        nbSensor.start();
        nbSensor.setStopDetectionCallback(this);
    }

    @Override
    public void stop() {
        if (gps != null) {
            gps.stopLocation();
        }
        if (nbSensor == null) return;
        // Removes the callback before stopping the sensor, so onMoving is not called during
        // shutdown.
        nbSensor.removeCallBack();
        nbSensor.stop();
    }

    @Override
    public LocationModule getGNSLocation() {
        return EnhancedLocation.getGetGNSSINS();
    }

    @Override
    public void updateGpsLocation(Location location) {
        // Fixes that arrive before init are dropped.
        if (nbSensor == null) return;
        nbSensor.updateLocation(location);
    }

    @Override
    public void updateRoadData(double distFromLast, double heading, int level) {
        roadData.x = distFromLast;
        roadData.y = heading;
        roadData.z = level;
    }

    /**
     * Called only by the AndroidGps registered in init. It passes that provider's current fix to
     * the native module.
     */
    @Override
    public void onLocationChange(Location location) {
        //gps callback
        EnhancedLocation.updateGpsLocation(gps.getLocation());
    }

    @Override
    public void onMoving(boolean isMoving) {
        //sensor callback
        isStatic = !isMoving;
        // The native module takes the moving flag exactly as received.
        EnhancedLocation.updateStopStatus(isMoving);
        if (fusionDataListener != null) {
            fusionDataListener.onMovingChanged(isMoving);
            // The fused position is read from the native module through the singleton each time
            // motion status changes.
            Location fusedLocation = LocationUtils.locationModuleToLocation(NBGNSLocation.getInstance().getGNSLocation());
            //避免出现多次一摸一样的location回调。
            if (lastLocation == null) {
                lastLocation = fusedLocation;
                fusionDataListener.onLocationUpdate(fusedLocation);
            } else {
                // The check compares coordinates only. For example, a previous fix at 30.0,120.0
                // and a new one at 30.0,120.0 produce no callback, even if altitude or time
                // differ, while 30.0,120.1 fires the callback and becomes the new lastLocation.
                if (lastLocation.getLatitude() != fusedLocation.getLatitude()
                        || lastLocation.getLongitude() != fusedLocation.getLongitude()) {
                    lastLocation = fusedLocation;
                    fusionDataListener.onLocationUpdate(fusedLocation);
                }
            }
        }
    }

    @Override
    public void onSensorDataUpdate(SensorCommonModel accelerometerModel, SensorCommonModel geomagneticModel, SensorCommonModel gravityModel, SensorCommonModel gyroscopeModel, SensorCommonModel orientationModel, float magnitude) {
        if (fusionDataListener != null) {
            fusionDataListener.onSensorDataUpdate(accelerometerModel, geomagneticModel, gravityModel, gyroscopeModel, orientationModel, magnitude);
        }
    }

    /**
     * Holds the context through a WeakReference so the thread does not keep it alive, and exits
     * early if the context has already been collected.
     */
    public class ModelLoadThread extends Thread {
        private WeakReference<Context> contextRef;
        private Handler messageHandler;

        public ModelLoadThread(Context context, Handler messageHandler) {
            this.contextRef = new WeakReference<>(context);
            this.messageHandler = messageHandler;
        }

        @Override
        public void run() {
            Context context = contextRef.get();
            if (context == null) return;
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = null;
            OutputStream outputStream = null;

            File stopDetectorFile = new File(context.getFilesDir(), "stopDetector.txt");
            if (stopDetectorFile.exists()) {
                String absolutePath = stopDetectorFile.getAbsolutePath();
            }

            // Copy the asset into the app's files directory
            String txtPath = null;
            // Copies the asset in 1024-byte chunks and overwrites any existing file of the same
            // name.
            try {
                inputStream = assetManager.open("stopDetector.txt");
                File outputFile = new File(context.getFilesDir(), "stopDetector.txt");
                outputStream = new FileOutputStream(outputFile);

                byte[] buffer = new byte[1024];
                int bytesRead;
                // The loop stops when read returns 0 or -1.
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                inputStream.close();
                outputStream.close();
                // The path is set only after both streams close without error, so on an
                // IOException txtPath stays null and no message is sent.
                txtPath = outputFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes what a failed copy left open; closing again after success does nothing.
                for (Closeable stream : new Closeable[] {inputStream, outputStream}) {
                    try {
                        if (stream != null) stream.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            if(txtPath != null) {
                sendMessageToMainThread(txtPath);
            }

        }

        private void sendMessageToMainThread(String path) {
        }
    }
}
