/*
 * Integrates gyroscope angular speed into two clamped tilt angles and pushes each one to
 * registered panorama views as an offset in [-1, 1]. Each event advances only the axis whose speed
 * outweighs the other two: rotation about y drives horizontal views, and rotation about x drives
 * vertical ones. startListening registers at the fastest rate and resets the angles and timestamp,
 * so the first event after it only records a time. stopListening unregisters.
 */
package com.gartaza.radio2.core.utils.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.LinkedList;

public class PanoramaSensorListener implements SensorEventListener {

    private SensorManager sensorManager;
    private long lastTimestamp;
    private double rollAngle, pitchAngle;
    /**
     * The tilt that maps to a full offset of ±1; PI/9 by default.
     */
    private double maxRotateRadian = Math.PI / 9;
    private LinkedList<PanoramaImageView> panoramaViews = new LinkedList<>();


    @Override
    public void onAccuracyChanged(Sensor sensor, int arg1) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp != 0) {
            float eX = Math.abs(event.values[0]);
            float eY = Math.abs(event.values[1]);
            float eZ = Math.abs(event.values[2]);
            // Requires |y| to exceed |x| + |z|, so diagonal motion updates neither angle.
            if (eY > eX + eZ) {
                final float NS2S = 1.0f / 1000000000.0f;
                // Timestamps are in nanoseconds; speed times seconds gives radians.
                final float dT = (event.timestamp - lastTimestamp) * NS2S;

                rollAngle += event.values[1] * dT;

                // At the limit the angle is pinned and views are not updated for that event, so
                // they keep their last offset. Example: with the default limit of about 0.349 rad,
                // an angle of 0.1745 sends offset 0.5.
                if (rollAngle > maxRotateRadian)
                    rollAngle = maxRotateRadian;
                else if (rollAngle < -maxRotateRadian)
                    rollAngle = -maxRotateRadian;
                else {
                    for (PanoramaImageView panoramaView : panoramaViews) {
                        if (panoramaView != null && panoramaView.getPanoramaMode() == 0)
                            panoramaView.updateOffset((float) (rollAngle / maxRotateRadian));
                    }
                }

            } else if (eX > eY + eZ) {
                final float NS2S = 1.0f / 1000000000.0f;
                final float dT = (event.timestamp - lastTimestamp) * NS2S;

                pitchAngle += event.values[0] * dT;

                if (pitchAngle > maxRotateRadian)
                    pitchAngle = maxRotateRadian;
                else if (pitchAngle < -maxRotateRadian)
                    pitchAngle = -maxRotateRadian;
                else {
                    for (PanoramaImageView panoramaView : panoramaViews) {
                        if (panoramaView != null && panoramaView.getPanoramaMode() == 1)
                            panoramaView.updateOffset((float) (pitchAngle / maxRotateRadian));
                    }
                }

            }
        }
        lastTimestamp = event.timestamp;
    }

    /**
     * Keeps views unique and adds new ones at the front; nothing here removes them, so each stays
     * referenced while this listener lives.
     */
    void addPanoramaView(PanoramaImageView panoramaView) {
        if (!panoramaViews.contains(panoramaView))
            panoramaViews.addFirst(panoramaView);
    }

    public void startListening(Context context) {
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                SensorManager.SENSOR_DELAY_FASTEST);
        lastTimestamp = 0;
        pitchAngle = rollAngle = 0;
    }

    /**
     * Set the maximum radian that to be rotated. The default value is PI/9.
     *
     * @param maxRotateRadian must be between (0, PI/2]
     */
    public void setMaxRotateRadian(double maxRotateRadian) {
        if (maxRotateRadian <= 0 || maxRotateRadian > Math.PI / 2)
            throw new IllegalArgumentException("The maxRotateRadian must be between (0, π/2].");
        this.maxRotateRadian = maxRotateRadian;
    }

    public void stopListening() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            // Cleared so the next startListening fetches the manager again; a second stop call
            // does nothing.
            sensorManager = null;
        }
    }
}
