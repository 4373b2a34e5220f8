/*
 * Typed handle for the list_item_debug_radio_group layout, publishing a title text view, a
 * RadioGroup and its two radio buttons as final fields set once in the constructor. Static inflate
 * and bind overloads route to ViewDataBinding.inflateInternal and ViewDataBinding.bind with this
 * layout id. Overloads without a component use DataBindingUtil.getDefaultComponent(). Because the
 * fields are final and marked @NonNull, a subclass has to pass every view at construction.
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
 * Typed holder for list_item_debug_radio_group.
 */
public abstract class ListItemDebugRadioGroupBinding extends ViewDataBinding {
  /**
   * Left choice inside debugRadioGroup.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton debugLeftRadioButton;

  /**
   * Parent of both radio buttons; selection changes would be observed here rather than on each
   * button.
   */
  @NonNull
  public final android.widget.RadioGroup debugRadioGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView debugRadioTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton debugRightRadioButton;

  /**
   * Parameters run in alphabetical field order (left button, group, title, right button), not
   * layout order, so a subclass's casts must follow this sequence.
   */
  protected ListItemDebugRadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatRadioButton debugLeftRadioButton,
      android.widget.RadioGroup debugRadioGroup,
      androidx.appcompat.widget.AppCompatTextView debugRadioTitle,
      androidx.appcompat.widget.AppCompatRadioButton debugRightRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugLeftRadioButton = debugLeftRadioButton;
    this.debugRadioGroup = debugRadioGroup;
    this.debugRadioTitle = debugRadioTitle;
    this.debugRightRadioButton = debugRightRadioButton;
  }

  @NonNull
  public static ListItemDebugRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDebugRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; when false, root only lends
    // layout params.
    return ViewDataBinding.<ListItemDebugRadioGroupBinding>inflateInternal(inflater, R.layout.list_item_debug_radio_group, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDebugRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDebugRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the view gets no parent layout params and stays detached.
    return ViewDataBinding.<ListItemDebugRadioGroupBinding>inflateInternal(inflater, R.layout.list_item_debug_radio_group, null, false, component);
  }

  public static ListItemDebugRadioGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDebugRadioGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (ListItemDebugRadioGroupBinding)bind(component, view, R.layout.list_item_debug_radio_group);
  }
}
