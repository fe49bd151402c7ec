/*
 * Estimates whether the device is moving by combining motion-sensor readings, a significant-motion
 * trigger and the last reported location speed. The sensor listener smooths each reading into
 * per-sensor arrays and, on every event, records in two ring buffers whether linear acceleration
 * and angular speed exceed their thresholds. After start, a main-looper timer ticks once a second,
 * ages the trigger flag and the location, and calls checkStatus, which turns the buffer ratios
 * into a weighted score and reports the verdict through the callback. Location comes in from
 * outside via updateLocation; stop cancels the listeners and the timer.
 */
package ai.garvevel.location.sensor;

import ai.garvevel.location.jni.SensorCommonModel;
import ai.garvevel.location.util.RingBuffer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class NBSensor{
    StopDetectionCallback callback;
    private SensorManager sensorManager;
    private Sensor gyroscope, accelerometer, geomagnetic,motion,gravity,orientation;

    private float[] gyroValues = new float[3];
    private float[] gravityValues = new float[3];
    private float[] accelerometerValues = new float[3];
    private float[] geomagneticValues = new float[3];
    private float[] orientationValues = new float[3];

    /**
     * Each sensor event adds one entry to both buffers, whichever sensor fired, so the window
     * spans a number of events across all five sensors rather than a fixed time.
     */
    private RingBuffer<Boolean> accelerometerRingBuffer = new RingBuffer(25);
    private RingBuffer<Boolean> angularSpeedRingBuffer = new RingBuffer(25);
    /**
     * Compared against the vector magnitudes computed in the listener, in the sensor's units:
     * rad/s for the gyroscope and m/s² for acceleration.
     */
    float angularSpeedThreshold=0.1f;
    float accelerometerThreshold=0.1f;
    /**
     * Set by the significant-motion trigger and cleared by the timer once
     * movingEventTriggerTimerCount passes 3, so it counts in about four status checks.
     */
    boolean isMovingEventTrigger =false;
    int movingEventTriggerTimerCount =0;
    /**
     * accelerometerAlpha weights the previous gravity estimate, while ALPHA in applyFilter weights
     * the new sample; both are 0.8, so the first smooths heavily and the second lightly.
     */
    float accelerometerAlpha =0.8f;
    float ALPHA =0.8f;

    private static final float NS2S =1.0f/1000000000.0f;
    /**
     * Weights of the four evidence sources in checkStatus; MOVING_THRESHOLD is the score the
     * weighted sum must reach.
     */
    float probabilityAngularSpeed =0.4f, probabilityAccelerometer =0.6f, probabilityTrigger =0.3f, probabilityLocationSpeed = 0.02f, MOVING_THRESHOLD = 0.55f;
    Location lastLocation;
    /**
     * Becomes 1.5 when no usable location speed exists, scaling up the sensor score, and returns
     * to 1 when speed is known.
     */
    float dynamicCorrectionBasedOnLocation = 1.0f;
    /**
     * Reset by updateLocation and advanced by the timer; lastLocation is dropped once it exceeds
     * 2, so one location counts for three checks.
     */
    int locationTimerCount =0;
    boolean isMoving =false;
    private TriggerEventListener triggerEventListener;

    private static final int TIMER_MESSAGE = 1;
    private static final long TIMER_INTERVAL = 1000;
    private Handler mHandler;
    private final SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // 处理传感器数据变化
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE){


                // Gyroscope, gravity, magnetic field and rotation-vector readings go through
                // applyFilter, which moves 80% of the way to each new sample, using only the first
                // three values.
                applyFilter(gyroValues, event.values.clone(), ALPHA);

            }else if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){

                final float[] values = event.values;
                // A heavy low-pass filter keeps 80% of the old estimate per step to isolate
                // gravity; with z held at 9.8 from zero, the first step gives 1.96 and a linear
                // part of 7.84, which shrinks as the estimate converges. The same array is also
                // written by the gravity-sensor branch below.
                gravityValues[0] = accelerometerAlpha * gravityValues[0] + (1 - accelerometerAlpha) * values[0];
                gravityValues[1] = accelerometerAlpha * gravityValues[1] + (1 - accelerometerAlpha) * values[1];
                gravityValues[2] = accelerometerAlpha * gravityValues[2] + (1 - accelerometerAlpha) * values[2];
                // 减去重力分量以得到线性加速度
                float linearAccelerationX = event.values[0] - gravityValues[0];
                float linearAccelerationY = event.values[1] - gravityValues[1];
                float linearAccelerationZ = event.values[2] - gravityValues[2];
                accelerometerValues[0] = linearAccelerationX;
                accelerometerValues[1] = linearAccelerationY;
                accelerometerValues[2] = linearAccelerationZ;

            } else if(event.sensor.getType() == Sensor.TYPE_GRAVITY){
                applyFilter(gravityValues, event.values.clone(), ALPHA);
            }  else if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){
                applyFilter(geomagneticValues, event.values.clone(), ALPHA);
            } else if(event.sensor.getType()  ==Sensor.TYPE_ROTATION_VECTOR){
                applyFilter(orientationValues, event.values.clone(), ALPHA);
            }

            // Magnitudes are recomputed from the latest stored arrays after every event of any
            // type, so a magnetometer event also records a new sample in both buffers.
            float angularSpeedMagnitude = (float) Math.sqrt(gyroValues[0] * gyroValues[0] + gyroValues[1] * gyroValues[1] + gyroValues[2] * gyroValues[2]);
            float accelMagnitude = (float) Math.sqrt(accelerometerValues[0] * accelerometerValues[0] + accelerometerValues[1] * accelerometerValues[1] + accelerometerValues[2] * accelerometerValues[2]);
            Log.d("xxxx", "accelMagnitude :" + accelMagnitude);
            if (accelMagnitude > accelerometerThreshold) {
                accelerometerRingBuffer.offer(true);
                Log.d("xxxx", "accelerometerRingBuffer push true");

            }else{
                accelerometerRingBuffer.offer(false);
                Log.d("xxxx", "accelerometerRingBuffer push false");
            }

            Log.d("xxxx", "angularSpeedMagnitude :" + angularSpeedMagnitude);
            if (angularSpeedMagnitude > angularSpeedThreshold) {
                angularSpeedRingBuffer.offer(true);
                Log.d("xxxx", "angularSpeedThreshold push true");
            }else{
                angularSpeedRingBuffer.offer(false);
                Log.d("xxxx", "angularSpeedRingBuffer push false");
            }
            if(callback!=null) {
                // Fresh model objects are built each time, so the callback receives copies rather
                // than the live arrays.
                callback.onSensorDataUpdate(getAccelerometerModel(), getGeomagneticModel(), getGravityModel(), getGyroscopeModel(), getOrientationModel(),accelMagnitude);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    public NBSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        initSensor(context);
    }

    // 初始化传感器
    public void initSensor(Context context) {
        // Without a SensorManager all sensor fields stay null, and start and stop then return
        // immediately.
        if(sensorManager==null){
            return;
        }
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        geomagnetic= sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // Significant motion is optional; start works without it, and the trigger score then stays
        // zero.
        motion = sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION);
        triggerEventListener = new TriggerEventListener() {
            @Override
            public void onTrigger(TriggerEvent event) {
                // 设备从静止状态开始移动
                isMovingEventTrigger =true;
                movingEventTriggerTimerCount =0;
                // 触发传感器只触发一次，需要再次请求以便下次再次触发该事件
                sensorManager.requestTriggerSensor(triggerEventListener, motion);
            }
        };
    }



    // 定时根据各项得分判断是否处于移动状态
    private void checkStatus() {
        // Example: 20 of 25 accelerometer entries true gives 0.8*0.6 = 0.48, 10 of 25 angular
        // gives 0.4*0.4 = 0.16; with no trigger and no location, (0.48+0.16)*1.5 = 0.96, which
        // reaches 0.55, so the device counts as moving.
        float scoreAngular =0f, scoreAccelerometer=0f, scoreTrigger =0f,scoreLocation =0f;
        int aboveThresholdCount=0;
        for (Boolean aboveThreshold:accelerometerRingBuffer.toList()) {
           if(aboveThreshold){
               aboveThresholdCount++;
           }
        }
        scoreAccelerometer = (float) aboveThresholdCount/ accelerometerRingBuffer.size();
      scoreAccelerometer = scoreAccelerometer*probabilityAccelerometer;
        aboveThresholdCount =0;
        for (Boolean aboveThreshold:angularSpeedRingBuffer.toList()) {
            if(aboveThreshold){
                aboveThresholdCount++;
            }
        }
        scoreAngular = (float) aboveThresholdCount/ angularSpeedRingBuffer.size();
        scoreAngular = scoreAngular *probabilityAngularSpeed;
       scoreTrigger = isMovingEventTrigger?probabilityTrigger :0;
        if(lastLocation!=null&&lastLocation.hasSpeed()) {
            // getSpeed is in m/s, so 3.6 converts to km/h; at 5 m/s the term is 18*0.02 = 0.36,
            // and speed alone reaches 0.55 from 27.5 km/h.
            scoreLocation = (lastLocation.getSpeed() * 3.6f) * probabilityLocationSpeed;
            dynamicCorrectionBasedOnLocation = 1f;
        }else{
            dynamicCorrectionBasedOnLocation = 1.5f;
        }
        // The trigger alone gives 0.3*1.5 = 0.45 without a location, which stays below 0.55.
        isMoving = ((scoreAccelerometer + scoreAngular + scoreTrigger) * dynamicCorrectionBasedOnLocation + scoreLocation) >= MOVING_THRESHOLD;
        if(callback!=null){
            // Called on every tick, not only when the result changes.
            callback.onMoving(isMoving);
        }
    }

    // 更新位置信息
    public void updateLocation(Location location) {
        // A location without speed still resets the age counter but adds no speed score and keeps
        // the 1.5 correction.
        this.lastLocation = location;
        locationTimerCount =0;
    }
    // 开始监听传感器
    public void start() {
        // Returns without registering anything if any of the five core sensors is missing, so no
        // callbacks or timer run on such devices.
        if(sensorManager==null||gyroscope==null||accelerometer==null||geomagnetic==null||gravity==null||orientation==null){
            return;
        }

        // The same listener object is registered for all five sensors; onSensorChanged tells them
        // apart by type.
        sensorManager.registerListener(sensorEventListener, gyroscope,SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorEventListener, accelerometer,SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorEventListener, geomagnetic,SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorEventListener, gravity,SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorEventListener, orientation,SensorManager.SENSOR_DELAY_NORMAL);

        if(motion!=null){
             sensorManager.requestTriggerSensor(triggerEventListener, motion);
        }

        // Clearing the old handler's pending tick before replacing it keeps repeated start calls
        // from running two timer chains.
        if (mHandler != null) {
            mHandler.removeMessages(TIMER_MESSAGE);
        }
        // Bound to the main looper, so ticks, checkStatus and the onMoving callback run on the
        // main thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == TIMER_MESSAGE) {
                    if(movingEventTriggerTimerCount>3){
                        isMovingEventTrigger =false;
                    }
                    movingEventTriggerTimerCount++;
                    if(locationTimerCount>2){
                        lastLocation =null;
                    }
                    locationTimerCount++;
                    // The next tick is queued before checkStatus runs, so the one-second delay
                    // counts from the start of this tick.
                    sendEmptyMessageDelayed(TIMER_MESSAGE, TIMER_INTERVAL);
                    checkStatus();
                }
            }
        };
        mHandler.sendEmptyMessageDelayed(TIMER_MESSAGE, TIMER_INTERVAL);
    }
    // 停止监听传感器
    public void stop() {
        // Mirrors start's guard, so stop does nothing on devices where start registered nothing.
        if(sensorManager==null||gyroscope==null||accelerometer==null||geomagnetic==null||gravity==null||orientation==null){
            return;
        }
        // Unregistering the listener without a sensor argument removes it from all five sensors at
        // once.
        sensorManager.unregisterListener(sensorEventListener);
        if(motion!=null){
            sensorManager.cancelTriggerSensor(triggerEventListener,motion);
        }
        if (mHandler != null) {
            mHandler.removeMessages(TIMER_MESSAGE);
        }
    }
    /**
     * With alpha 0.8, each of the first three components moves 80% toward the new value; starting
     * at 0 with a constant input of 1 it gives 0.8, then 0.96.
     */
    private void applyFilter(float[] currentValues, float[] newValues,float alpha) {
        for (int i = 0; i < 3; i++) {
            currentValues[i] = currentValues[i] + (newValues[i] - currentValues[i]) * alpha;
        }
    }
    public SensorCommonModel getAccelerometerModel() {

        return  new SensorCommonModel(accelerometerValues[0],accelerometerValues[1],accelerometerValues[2]);
    }

    public SensorCommonModel getGeomagneticModel() {
        return  new SensorCommonModel(geomagneticValues[0],geomagneticValues[1],geomagneticValues[2]);
    }
    public SensorCommonModel getGravityModel() {
        return  new SensorCommonModel(gravityValues[0],gravityValues[1],gravityValues[2]);
    }

    public SensorCommonModel getGyroscopeModel() {
        Log.d("xxxx", "gyroValues :" + gyroValues[0]);
        return new SensorCommonModel(gyroValues[0],gyroValues[1],gyroValues[2]);
    }

    public SensorCommonModel getOrientationModel() {
        return  new SensorCommonModel(orientationValues[0],orientationValues[1],orientationValues[2]);
    }

    public boolean isMoving(){
        return isMoving;
    }
    /**
     * The callback receives onSensorDataUpdate on each sensor event and onMoving on each timer
     * tick; removeCallBack silences both without stopping the sensors or the timer.
     */
    public void setStopDetectionCallback(StopDetectionCallback callback) {
        this.callback = callback;
    }

    public void removeCallBack(){

        this.callback = null;
    }
    public interface StopDetectionCallback {
         void onSensorDataUpdate(SensorCommonModel accelerometerModel, SensorCommonModel geomagneticModel, SensorCommonModel gravityModel, SensorCommonModel gyroscopeModel, SensorCommonModel orientationModel, float magnitude);
        void onMoving(boolean isMoving);
    }

}
