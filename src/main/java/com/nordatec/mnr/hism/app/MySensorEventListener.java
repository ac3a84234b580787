/*
 * Turns accelerometer and magnetometer readings into a compass heading kept in angle. start
 * registers both sensors at UI rate and stop unregisters them. onSensorChanged stores the latest
 * vector from each sensor and, once both have reported, recomputes the heading from the rotation
 * matrix. angle stays 0 until both sensors have delivered a reading, for example on a device
 * without a magnetometer.
 */
package com.nordatec.mnr.hism.app;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器监听：由加速度计和磁力计求手机朝向（方位角，0-360度，正北为0）
 */
public class MySensorEventListener implements SensorEventListener {
    private final SensorManager sensorManager;
    /**
     * Latest three-axis readings, copied out because the event object is not the listener's to
     * keep.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    /** 当前方位角（度） */
    public float angle;

    public MySensorEventListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        if (sensorManager == null) {
            return;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        if (magnetic != null) {
            sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public float getAngle() {
        return angle;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        if (hasGravity && hasGeomagnetic) {
            float[] r = new float[9];
            // getRotationMatrix returns false on failure, for example in free fall, and angle then
            // keeps its previous value.
            if (SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(r, orientation);
                // Azimuth comes in radians from -π to π, which is -180 to 180 in degrees. Adding
                // 360 and taking % 360 maps it into 0 to 360, e.g. -90 → 270 and 45 → 405 % 360 =
                // 45.
                angle = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
