/*
 * Stand-in for WheelPicker (com.aigestudio.wheelpicker), which no registry serves: the members the
 * app calls. It shows the selected item of its data; dragging up or down by a line moves the
 * selection, and the listener hears each new item.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends AppCompatTextView {
  public interface OnItemSelectedListener {
    void onItemSelected(WheelPicker picker, Object data, int position);
  }

  private final List<Object> data = new ArrayList<>();
  private int selected;
  private OnItemSelectedListener listener;
  private float downY;

  public WheelPicker(Context context) {
    this(context, null);
  }

  public WheelPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
  }

  public List getData() {
    return data;
  }

  public void setData(List data) {
    this.data.clear();
    if (data != null) {
      this.data.addAll(data);
    }
    select(Math.min(selected, Math.max(0, this.data.size() - 1)), false);
  }

  public void setSelectedItemPosition(int position, boolean animated) {
    // The animated flag is ignored here: the selection jumps at once and no listener is told.
    // WheelPicker scrolls the wheel to the item when animated is true.
    select(position, false);
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    this.listener = listener;
  }

  private void select(int position, boolean notify) {
    if (data.isEmpty()) {
      selected = 0;
      setText("");
      return;
    }
    selected = Math.max(0, Math.min(position, data.size() - 1));
    setText(String.valueOf(data.get(selected)));
    if (notify && listener != null) {
      listener.onItemSelected(this, data.get(selected), selected);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getY();
        return true;
      case MotionEvent.ACTION_MOVE: {
        float line = Math.max(1f, getLineHeight());
        int steps = (int) ((downY - event.getY()) / line);
        if (steps != 0) {
          downY -= steps * line;
          select(selected + steps, true);
        }
        return true;
      }
      default:
        return super.onTouchEvent(event);
    }
  }
}
