/*
 * Gives typed access to the height picker item: a WheelPicker and a text view beside it are public
 * final fields set once by the protected constructor. The inflate overloads pass
 * R.layout.item_height_picker to ViewDataBinding.inflateInternal. bind wraps a view already
 * inflated from that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the one-argument inflate uses no parent and does not
 * attach.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Typed holder for item_height_picker.
 */
public abstract class ItemHeightPickerBinding extends ViewDataBinding {
  /**
   * The wheel control from the com.aigestudio.wheelpicker library.
   */
  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker wheelPicker;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wheelPickerButton;

  protected ItemHeightPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.aigestudio.wheelpicker.WheelPicker wheelPicker,
      androidx.appcompat.widget.AppCompatTextView wheelPickerButton) {
    // The superclass receives the top-level view first, then both child references are stored; the
    // final fields never change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.wheelPicker = wheelPicker;
    this.wheelPickerButton = wheelPickerButton;
  }

  @NonNull
  public static ItemHeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the layout id picks which
    // binding class is returned.
    return ViewDataBinding.<ItemHeightPickerBinding>inflateInternal(inflater, R.layout.item_height_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeightPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, leaving the caller to add the root view to a hierarchy.
    return ViewDataBinding.<ItemHeightPickerBinding>inflateInternal(inflater, R.layout.item_height_picker, null, false, component);
  }

  public static ItemHeightPickerBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeightPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_height_picker, since bind chooses the
    // binding class by layout id.
    return (ItemHeightPickerBinding)bind(component, view, R.layout.item_height_picker);
  }
}
