package com.prilaren.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a full-screen activity's content above the soft keyboard. FLAG_FULLSCREEN turns off the
 * window's adjustResize, so the content view's height follows the part of the window that the
 * keyboard leaves visible instead.
 */
public class ScrollHelper {

    private final View content;
    private int visibleHeight;

    private ScrollHelper(Activity activity) {
        content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::fitAboveKeyboard);
    }

    /** Call after setContentView. */
    public static void assistActivity(Activity activity) {
        new ScrollHelper(activity);
    }

    private void fitAboveKeyboard() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int height = visible.bottom;
        if (height == visibleHeight) return;
        visibleHeight = height;
        int windowHeight = content.getRootView().getHeight();
        // A keyboard covers more than a quarter of the window; less is the system bars.
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.height = windowHeight - height > windowHeight / 4 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
    }
}
