/*
 * Detects shakes from three-axis sensor events: acceleration magnitude minus Earth gravity must
 * exceed SHAKE_THRESHOLD, and events within MIN_TIME_BETWEEN_SHAKES_MILLISECS of the last shake
 * are skipped. Each detected shake calls the registered OnShakeListener.
 */
package com.prilaren.helper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeEventListener implements SensorEventListener {

    private final float SHAKE_THRESHOLD = 20;
    private OnShakeListener mShakeListener;
    private long mLastShakeTime;
    private long MIN_TIME_BETWEEN_SHAKES_MILLISECS = 200;

    int count = 1;

    public interface OnShakeListener {
        public void onShake();
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.mShakeListener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long curTime = System.currentTimeMillis();

        if ((curTime - mLastShakeTime) > MIN_TIME_BETWEEN_SHAKES_MILLISECS) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Example: x=30 with y and z at 0 gives about 20.19, above 20; x=25 gives about 15.19
            // and is ignored.
            double acceleration = Math.sqrt(Math.pow(x, 2) +
                    Math.pow(y, 2) +
                    Math.pow(z, 2)) - SensorManager.GRAVITY_EARTH;

            if (acceleration > SHAKE_THRESHOLD) {
                mLastShakeTime = curTime;
                count++;
                // count is reset to 1 after every event, so it reads 2 on each detected shake; an
                // unset listener throws NullPointerException here.
                if (count == 2) {
                    mShakeListener.onShake();
                }
            }

        }
        count = 1;
    }
}
