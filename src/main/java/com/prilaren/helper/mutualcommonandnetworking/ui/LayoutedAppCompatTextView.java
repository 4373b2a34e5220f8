/*
 * Emoji-capable text view that calls one registered listener after every layout pass, once the
 * superclass has positioned and sized the text. setOnLayoutListener replaces any earlier listener,
 * and passing null stops the callbacks.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji.widget.EmojiAppCompatTextView;

public class LayoutedAppCompatTextView extends EmojiAppCompatTextView {
    private OnLayoutListener mOnLayoutListener;

    public interface OnLayoutListener {
        void onLayouted(AppCompatTextView view);
    }

    public LayoutedAppCompatTextView(Context context) {
        super(context);
    }

    public LayoutedAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutedAppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        mOnLayoutListener = onLayoutListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Fires on every layout pass, not only when changed is true. The listener therefore sees
        // final dimensions but must cope with repeated calls.
        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayouted(this);
        }
    }
}
