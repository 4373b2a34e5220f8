/*
 * An emoji-capable AppCompat text view that reports each completed layout pass to one optional
 * listener. onLayout first lets the superclass position the text and then calls the listener with
 * this view, so the listener sees the final size and line layout.
 */
package com.prilaren.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji.widget.EmojiAppCompatTextView;

public class LayoutedAppCompatTextView extends EmojiAppCompatTextView {

    public interface OnLayoutListener {
        void onLayouted(AppCompatTextView v);
    }

    private OnLayoutListener mOnLayoutListener;

    public LayoutedAppCompatTextView(Context context) {
        super(context);
    }

    public LayoutedAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutedAppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener, since only one is kept; passing null stops the callbacks.
     */
    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.mOnLayoutListener = onLayoutListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With no listener set, layout behaves exactly as in the parent class.
        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayouted(this);
        }
    }
}
