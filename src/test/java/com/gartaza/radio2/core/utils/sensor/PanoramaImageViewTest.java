/*
 * Checks PanoramaImageView's measuring, drawing and gyroscope response under Robolectric, plus the
 * range check of PanoramaSensorListener.setMaxRotateRadian. Each view gets a bitmap drawable of
 * the picture's size and is measured at exactly 100x100, which sets its panorama mode from the
 * picture's aspect ratio against the view's. Drawing goes onto a Canvas subclass that records
 * translations, bitmap widths and line starts instead of pixels, so the tests compare those
 * numbers. Gyroscope events go straight to one listener that both views registered with.
 */
package com.gartaza.radio2.core.utils.sensor;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.view.View.MeasureSpec;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class PanoramaImageViewTest {
    private static PanoramaImageView measured(int width, int height) {
        PanoramaImageView view = new PanoramaImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageDrawable(new BitmapDrawable(view.getResources(),
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
        int spec = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        return view;
    }

    /**
     * Values are angular speeds in rad/s about x and y, and timestamps are in nanoseconds,
     * 100,000,000 per tenth of a second, so calls one apart integrate over 0.1 s.
     */
    private static void gyro(PanoramaSensorListener listener, float x, float y, int tenthSeconds) {
        listener.onSensorChanged(SensorEventBuilder.newBuilder().setValues(new float[] {x, y, 0f})
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
                .setTimestamp(100_000_000L * tenthSeconds).build());
    }

    /** What a draw does: [translate x, translate y, picture width, track start, bar start]. */
    private static List<Float> draw(PanoramaImageView view) {
        List<Float> drawn = new ArrayList<>();
        // Each translate adds dx then dy, each bitmap adds its width and each line adds its start
        // x, all in the order the view draws them.
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void translate(float dx, float dy) {
                drawn.add(dx);
                drawn.add(dy);
            }

            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                drawn.add((float) bitmap.getWidth());
            }

            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add((float) bitmap.getWidth());
            }

            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                drawn.add(startX);
            }
        });
        return drawn;
    }

    @Test
    public void measuringPicksTheSlideDirectionFromTheAspectRatiosAndTheSameRatioDrawsUnshifted() {
        // A 2:1 picture in the square view slides horizontally (mode 0), a 1:3 picture slides
        // vertically (mode 1), and a square picture gets -1 and draws only its bitmap, with no
        // translate or indicator lines.
        assertEquals(0, measured(200, 100).getPanoramaMode());
        assertEquals(1, measured(100, 300).getPanoramaMode());
        PanoramaImageView same = measured(50, 50);
        assertEquals(-1, same.getPanoramaMode());
        assertEquals(List.of(50f), draw(same));
    }

    @Test
    public void gyroscopeSlidesTheCropAndIndicatorClampedAtTheMaximumAngle() {
        PanoramaImageView wide = measured(200, 100), tall = measured(100, 200);
        PanoramaSensorListener listener = new PanoramaSensorListener();
        wide.registerSensorListener(listener);
        tall.registerSensorListener(listener);
        // The test takes π/9 rad (about 0.349) as the listener's maximum; offset is 0.1 rad as a
        // fraction of it, about 0.286.
        float max = (float) Math.PI / 9, offset = 0.1f / max;

        gyro(listener, 0f, 1f, 10); // the first event only starts the clock
        gyro(listener, 0f, 1f, 11); // 0.1 rad about y
        // the crop overhangs by 50 each side; a bar of 45 on the track from 5 to 95
        assertEquals(List.of(50 * offset, 0f, 200f, 5f, 5 + 22.5f * (1 + offset)), draw(wide));
        // The rotation so far was only about y, so the tall view's vertical translation stays 0.
        assertEquals(0f, draw(tall).get(1), 0f);

        gyro(listener, 0f, 10f, 12); // past the maximum: clamped there
        gyro(listener, 0f, -1f, 13); // back 0.1 rad
        // From the clamp at max, going back 0.1 rad leaves about 0.249 rad, so x is 50 × 0.714 ≈
        // 35.7.
        assertEquals(50 * (max - 0.1f) / max, draw(wide).get(0), 0.01f);
        gyro(listener, -2f, 0f, 14); // -0.2 rad about x slides the vertical view
        // The tall 100x200 picture also overhangs by 50 each side, so -0.2 rad gives 50 × -0.2 /
        // max, written as -100 × offset ≈ -28.6.
        assertEquals(-100 * offset, draw(tall).get(1), 0.01f);
    }

    @Test
    public void setMaxRotateRadianRefusesValuesOutsideZeroToHalfPi() {
        PanoramaSensorListener listener = new PanoramaSensorListener();
        // 0 and 1.6 (just above π/2 ≈ 1.571) are refused, while π/2 itself is accepted, so zero is
        // excluded and the upper bound is inclusive.
        assertThrows(IllegalArgumentException.class, () -> listener.setMaxRotateRadian(0));
        assertThrows(IllegalArgumentException.class, () -> listener.setMaxRotateRadian(1.6));
        listener.setMaxRotateRadian(Math.PI / 2);
    }
}
