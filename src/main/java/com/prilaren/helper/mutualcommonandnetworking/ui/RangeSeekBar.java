/*
 * Custom view that draws a track with two thumbs and keeps their positions as fractions from 0 to
 * 1 of the full range. It converts to and from the caller's number type only when values are set
 * or read. Touch handling picks a thumb on press, moves it with the finger through moveThumb, and
 * reports to the listener on release. toScreen and toNormalized map between fractions and pixels
 * inside the padding and thumb insets. Every setter and moveThumb keep the min fraction at or
 * below the max fraction.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with two thumbs that picks a range between an absolute minimum and maximum. Values
 * keep the number type the range was set with (Integer, Long, Float, Double, Short or Byte).
 * The listener hears about changes while dragging only with notifyWhileDragging; it always hears
 * the final values and the end of the drag when the thumb is let go.
 */
public class RangeSeekBar<T extends Number> extends View {

    /**
     * Told the selected values as they change and when the user lets go of a thumb.
     */
    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);

        /**
         * Called right after the final value report when a drag ends, including when the gesture
         * is cancelled.
         */
        void onRangeSeekBarStopTrackingTouch();
    }

    /**
     * Colour of the selected part of the track and of the thumb rings; the inactive colour fills
     * the whole track underneath.
     */
    private static final int ACTIVE_COLOR = Color.rgb(0xFF, 0x33, 0x63);
    private static final int INACTIVE_COLOR = Color.rgb(0xDA, 0xDB, 0xDB);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float lineHeight;

    private T absoluteMinValue;
    private T absoluteMaxValue;
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    private boolean notifyWhileDragging = false;
    /**
     * Paint alpha for all drawing, separate from the View's own alpha.
     */
    private int alpha = 255;
    /**
     * null when no drag is in progress, true while the min thumb is held, false while the max
     * thumb is held.
     */
    private Boolean draggingMin = null;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are dp scaled by density: at density 2, thumbRadius is 24 px and the track is 8 px
        // tall.
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        lineHeight = 4 * density;
        setFocusable(true);
    }

    /**
     * Sets the bounds of the range; both thumbs go back to the ends.
     */
    public void setRangeValues(T minValue, T maxValue) {
        // Until this runs, touches are ignored and the getters return null.
        absoluteMinValue = minValue;
        absoluteMaxValue = maxValue;
        normalizedMinValue = 0d;
        normalizedMaxValue = 1d;
        invalidate();
    }

    public T getSelectedMinValue() {
        return toValue(normalizedMinValue);
    }

    public void setSelectedMinValue(T value) {
        // A value above the max thumb stops at it: in a range of 0 to 100 with max at 60, setting
        // min to 80 leaves both thumbs at 60.
        normalizedMinValue = Math.min(normalize(value), normalizedMaxValue);
        invalidate();
    }

    public T getSelectedMaxValue() {
        return toValue(normalizedMaxValue);
    }

    public void setSelectedMaxValue(T value) {
        normalizedMaxValue = Math.max(normalize(value), normalizedMinValue);
        invalidate();
    }

    public boolean isNotifyWhileDragging() {
        return notifyWhileDragging;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Fades the bar, as for a disabled state: 0 is invisible, 255 fully drawn.
     */
    public void setAlphaForSeekbar(int alpha) {
        this.alpha = alpha;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Default height fits one thumb plus vertical padding, for example 48 px plus padding at
        // density 2; width is taken from the spec in every mode.
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // The track is inset by thumbRadius at both ends so that a thumb at 0 or 1 is drawn whole.
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float minX = toScreen(normalizedMinValue);
        float maxX = toScreen(normalizedMaxValue);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(INACTIVE_COLOR);
        // setColor also replaces the alpha, so alpha is set again after each colour change.
        paint.setAlpha(alpha);
        canvas.drawRect(left, centerY - lineHeight / 2, right, centerY + lineHeight / 2, paint);
        paint.setColor(ACTIVE_COLOR);
        paint.setAlpha(alpha);
        canvas.drawRect(minX, centerY - lineHeight / 2, maxX, centerY + lineHeight / 2, paint);

        drawThumb(canvas, minX, centerY);
        drawThumb(canvas, maxX, centerY);
    }

    private void drawThumb(Canvas canvas, float x, float y) {
        paint.setColor(Color.WHITE);
        paint.setAlpha(alpha);
        canvas.drawCircle(x, y, thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineHeight / 2);
        paint.setColor(ACTIVE_COLOR);
        paint.setAlpha(alpha);
        canvas.drawCircle(x, y, thumbRadius, paint);
        // Restoring FILL matters because the second thumb's white disc is drawn with this same
        // paint.
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar, or one with no range yet, lets the touch pass on.
        if (!isEnabled() || absoluteMinValue == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                // The nearer thumb is taken, and ties go to the min thumb.
                draggingMin = Math.abs(x - toScreen(normalizedMinValue)) <= Math.abs(x - toScreen(normalizedMaxValue));
                if (normalizedMinValue == normalizedMaxValue) {
                    // Stacked thumbs: the side the finger is on decides which one moves.
                    draggingMin = x < toScreen(normalizedMinValue);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingMin != null) {
                    moveThumb(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggingMin != null) {
                    // The release point counts as a last move, and the listener then gets the
                    // final values whether or not notifyWhileDragging is on.
                    moveThumb(event.getX());
                    draggingMin = null;
                    if (listener != null) {
                        listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                        listener.onRangeSeekBarStopTrackingTouch();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float screenX) {
        double value = toNormalized(screenX);
        // Each thumb is clamped by the other, so dragging min past max leaves the thumbs stacked
        // instead of crossing.
        if (Boolean.TRUE.equals(draggingMin)) {
            normalizedMinValue = Math.min(value, normalizedMaxValue);
        } else {
            normalizedMaxValue = Math.max(value, normalizedMinValue);
        }
        invalidate();
        // During a drag, the listener hears every move only when notifyWhileDragging is set.
        if (notifyWhileDragging && listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private float toScreen(double normalized) {
        float left = getPaddingLeft() + thumbRadius;
        // Example: a 400 px wide view with no padding and thumbRadius 24 has 352 px of usable
        // width, so 0.5 maps to 24 + 176 = 200.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        return (float) (left + normalized * width);
    }

    private double toNormalized(float screenX) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        // A view narrower than two thumbs, or not yet laid out, has no usable width; returning 0
        // avoids dividing by it.
        if (width <= 0) {
            return 0d;
        }
        double result = (screenX - getPaddingLeft() - thumbRadius) / width;
        // Inverse of toScreen, clamped; with the numbers above, x 112 gives (112 − 24) / 352 =
        // 0.25.
        return Math.min(1d, Math.max(0d, result));
    }

    private double normalize(T value) {
        // Before a range is set, or for a null value, the fraction is 0; equal bounds also give 0,
        // so there is no division by zero.
        if (absoluteMinValue == null || value == null) {
            return 0d;
        }
        double min = absoluteMinValue.doubleValue();
        double max = absoluteMaxValue.doubleValue();
        if (max == min) {
            return 0d;
        }
        // Out-of-range values are clamped: in a range of 0 to 200, 50 gives 0.25 and 250 gives 1.
        return Math.min(1d, Math.max(0d, (value.doubleValue() - min) / (max - min)));
    }

    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        if (absoluteMinValue == null) {
            return null;
        }
        double min = absoluteMinValue.doubleValue();
        double max = absoluteMaxValue.doubleValue();
        double value = min + normalized * (max - min);
        Number result;
        // The type of absoluteMinValue decides the result type, and whole-number types are
        // rounded: an Integer range of 0 to 10 at 0.33 gives 3.3, then 3.
        if (absoluteMinValue instanceof Integer) {
            result = (int) Math.round(value);
        } else if (absoluteMinValue instanceof Long) {
            result = Math.round(value);
        } else if (absoluteMinValue instanceof Float) {
            result = (float) value;
        } else if (absoluteMinValue instanceof Short) {
            result = (short) Math.round(value);
        } else if (absoluteMinValue instanceof Byte) {
            result = (byte) Math.round(value);
        } else {
            result = value;
        }
        return (T) result;
    }
}
