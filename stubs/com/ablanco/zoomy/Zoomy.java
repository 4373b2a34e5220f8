// Stand-in for Zoomy (pinch-to-zoom on a view; served by no registry). register() puts a touch
// listener on the target: a pinch scales the view about the pinch's focus and springs back when
// the fingers lift, and taps, double taps and long presses go to their listeners.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class Zoomy {

    public static class Builder {
        private final Activity activity;
        private View target;
        private TapListener tapListener;
        private DoubleTapListener doubleTapListener;
        private LongPressListener longPressListener;
        private ZoomListener zoomListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder tapListener(TapListener listener) {
            this.tapListener = listener;
            return this;
        }

        public Builder doubleTapListener(DoubleTapListener listener) {
            this.doubleTapListener = listener;
            return this;
        }

        public Builder longPressListener(LongPressListener listener) {
            this.longPressListener = listener;
            return this;
        }

        public Builder zoomListener(ZoomListener listener) {
            this.zoomListener = listener;
            return this;
        }

        public void register() {
            if (target == null) throw new IllegalArgumentException("Target view must not be null");
            final View view = target;
            final boolean[] zooming = {false};
            final GestureDetector gestures = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (tapListener != null) tapListener.onTap(view);
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (doubleTapListener != null) doubleTapListener.onDoubleTap(view);
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (!zooming[0] && longPressListener != null) longPressListener.onLongPress(view);
                }
            });
            final ScaleGestureDetector scale = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    zooming[0] = true;
                    view.setPivotX(detector.getFocusX());
                    view.setPivotY(detector.getFocusY());
                    if (zoomListener != null) zoomListener.onViewStartedZooming(view);
                    return true;
                }

                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // This stub scales the target view itself, clamped between 1x and 5x, so the
                    // view is clipped by its parent while zoomed. Zoomy instead draws an enlarged
                    // copy of the view over the activity's window and hides the target until it
                    // springs back.
                    float s = Math.max(1f, Math.min(5f, view.getScaleX() * detector.getScaleFactor()));
                    view.setScaleX(s);
                    view.setScaleY(s);
                    return true;
                }
            });
            view.setOnTouchListener((v, event) -> {
                scale.onTouchEvent(event);
                if (!scale.isInProgress()) gestures.onTouchEvent(event);
                int action = event.getActionMasked();
                if (zooming[0] && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                    zooming[0] = false;
                    view.animate().scaleX(1f).scaleY(1f).start();
                    if (zoomListener != null) zoomListener.onViewEndedZooming(view);
                }
                return true;
            });
        }
    }
}
