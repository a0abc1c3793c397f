/*
 * Shows an image center-cropped and shifts it along the axis that overflows the view, by an offset
 * in [-1, 1] pushed in by a PanoramaSensorListener. onMeasure compares the two aspect ratios to
 * choose a mode (0 horizontal, 1 vertical, -1 none) and the largest shift, which is half the
 * cropped-away length. updateOffset stores the offset and requests a redraw. onDraw translates the
 * canvas by the offset times that shift and can add a track and thumb showing which part is
 * visible.
 */
package com.gartaza.radio2.core.utils.sensor;

import app.ui.SliderAttributeIds;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class PanoramaImageView extends ImageView {

    private byte panoramaMode;
    private boolean panoramaEnabled;
    private boolean reverseDirection;
    private boolean showIndicator;

    private int viewWidth, viewHeight;
    private int drawableWidth, drawableHeight;
    private float maxOffset;

    private Paint indicatorPaint;

    private float currentOffset;

    public PanoramaImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Calls the superclass directly because the overridden setScaleType ignores all calls; the
        // shift math in onMeasure assumes center-crop scaling.
        super.setScaleType(ScaleType.CENTER_CROP);

        // -1 means no panning axis until onMeasure finds a mismatched aspect ratio.
        panoramaMode = -1;

        TypedArray attributes = context.obtainStyledAttributes(attrs, SliderAttributeIds.attrIds);

        // Attributes are read by position: enabled and indicator default to true, reverse to
        // false.
        panoramaEnabled = attributes.getBoolean(0, true);
        reverseDirection = attributes.getBoolean(1, false);
        showIndicator = attributes.getBoolean(2, true);

        attributes.recycle();

        // indicatorPaint exists only when showIndicator is true, the same flag onDraw checks
        // before using it.
        if (showIndicator) {
            indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            indicatorPaint.setColor(Color.WHITE);
            indicatorPaint
                    .setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                            Resources.getSystem().getDisplayMetrics()));
        }
    }

    public byte getPanoramaMode() {
        return panoramaMode;
    }

    public void registerSensorListener(PanoramaSensorListener listener) {
        if (listener != null)
            listener.addPanoramaView(this);
    }

    /**
     * Ignored while panning is disabled; reversing only flips the sign, so the image moves the
     * other way for the same tilt.
     */
    void updateOffset(float offset) {
        if (panoramaEnabled) {
            currentOffset = this.reverseDirection ? -offset : offset;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!panoramaEnabled || getDrawable() == null || isInEditMode()) {
            super.onDraw(canvas);
            return;
        }

        float drawOffset = 0f;
        if (panoramaMode == 0) {
            // horizontal
            drawOffset = maxOffset * currentOffset;
            // save and restore keep the translation from also moving the indicator drawn
            // afterwards.
            canvas.save();
            canvas.translate(drawOffset, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else if (panoramaMode == 1) {
            // vertical
            drawOffset = maxOffset * currentOffset;
            canvas.save();
            canvas.translate(0, drawOffset);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            // the picture has the view's aspect ratio: drawn unshifted
            super.onDraw(canvas);
        }

        if (showIndicator) {
            float startX = 0f, startY = 0f, stopX = 0f, stopY = 0f;
            float lineStartX = 0f, lineStartY = 0f, lineStopX = 0f, lineStopY = 0f;
            switch (panoramaMode) {
                case 0:
                    // Example with a 1000-pixel view width and a 2000-pixel intrinsic width: the
                    // track is 900 long starting at 50 and the thumb is 450 long. Offset -1 places
                    // the thumb from 50 to 500, and offset 1 places it from 500 to 950, the end of
                    // the track.
                    float lineLength = 0.9f * viewWidth;
                    float indicatorLength = lineLength * viewWidth / drawableWidth;
                    lineStartX = (viewWidth - lineLength) / 2f;
                    lineStopX = lineStartX + lineLength;
                    startX = lineStartX + (lineLength - indicatorLength) * 0.5f
                            * (1 + currentOffset);
                    stopX = startX + indicatorLength;
                    lineStartY = lineStopY = startY = stopY = 0.95f * viewHeight;
                    indicatorPaint.setAlpha(100);
                    canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY, indicatorPaint);
                    indicatorPaint.setAlpha(255);
                    canvas.drawLine(startX, startY, stopX, stopY, indicatorPaint);
                    break;

                case 1:
                    lineLength = 0.9f * viewHeight;
                    indicatorLength = lineLength * viewHeight / drawableHeight;
                    lineStartY = (viewHeight - lineLength) / 2f;
                    lineStopY = lineStartY + lineLength;
                    startY = lineStartY + (lineLength - indicatorLength) * 0.5f
                            * (1 + currentOffset);
                    stopY = startY + indicatorLength;
                    lineStartX = lineStopX = startX = stopX = 0.95f * viewWidth;
                    indicatorPaint.setAlpha(100);
                    canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY, indicatorPaint);
                    indicatorPaint.setAlpha(255);
                    canvas.drawLine(startX, startY, stopX, stopY, indicatorPaint);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        viewHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        if (getDrawable() != null) {
            drawableWidth = getDrawable().getIntrinsicWidth();
            drawableHeight = getDrawable().getIntrinsicHeight();

            // Cross-multiplying compares aspect ratios without division: a 2000x500 drawable in a
            // 1000x500 view gives 1,000,000 > 500,000, so it pans horizontally. With equal ratios,
            // or with no drawable, neither branch runs, and mode and maxOffset keep their earlier
            // values.
            if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
                /* horizontal */
                panoramaMode = 0;
                // Scaled to the view height the image is 2000 wide, 1000 more than the view, so
                // maxOffset is 500; translating by ±500 brings either edge of the center-cropped
                // image to the view edge.
                maxOffset = Math.abs(
                        (drawableWidth * ((float) viewHeight / drawableHeight) - viewWidth) * 0.5f);
            } else if (drawableWidth * viewHeight < drawableHeight * viewWidth) {
                /* vertical */
                panoramaMode = 1;
                maxOffset = Math.abs(
                        (drawableHeight * ((float) viewWidth / drawableWidth) - viewHeight) * 0.5f);
            }
        }
    }

    /**
     * Empty, so outside calls cannot change the center-crop scale type set in the constructor.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }
}
