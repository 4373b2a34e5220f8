/*
 * Gives typed, non-null access to the six views of the image cell layout plus its root. Instances
 * come from inflating that layout or from binding a view already inflated from it. Each overload
 * without a component passes DataBindingUtil's default component to the matching overload that
 * takes one, and those hand the layout id to ViewDataBinding, which builds the concrete binding.
 * The fields are set once in the constructor from views a subclass has already found.
 */
package com.prilaren.helper.mutualcommonandnetworking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.helper.mutualcommonandnetworking.R;

/**
 * Typed holder for list_item_common_component_image_cell.
 */
public abstract class ListItemCommonComponentImageCellBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView actionIcon1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView actionIcon2;

  @NonNull
  public final android.widget.LinearLayout actionIcon2Container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView fieldLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView fieldSubtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already cast to their widget types.
   */
  protected ListItemCommonComponentImageCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView actionIcon1,
      androidx.appcompat.widget.AppCompatImageView actionIcon2,
      android.widget.LinearLayout actionIcon2Container,
      androidx.appcompat.widget.AppCompatTextView fieldLabel,
      androidx.appcompat.widget.AppCompatTextView fieldSubtitle,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.constraintlayout.widget.ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon1 = actionIcon1;
    this.actionIcon2 = actionIcon2;
    this.actionIcon2Container = actionIcon2Container;
    this.fieldLabel = fieldLabel;
    this.fieldSubtitle = fieldSubtitle;
    this.icon = icon;
    this.rootView = rootView;
  }

  @NonNull
  public static ListItemCommonComponentImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; when it is not, root still
    // supplies its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCommonComponentImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCommonComponentImageCellBinding>inflateInternal(inflater, R.layout.list_item_common_component_image_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCommonComponentImageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCommonComponentImageCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root gets no layout parameters from a container, and the
    // caller adds the view itself.
    return ViewDataBinding.<ListItemCommonComponentImageCellBinding>inflateInternal(inflater, R.layout.list_item_common_component_image_cell, null, false, component);
  }

  public static ListItemCommonComponentImageCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCommonComponentImageCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_common_component_image_cell layout; the cast
    // assumes the binding found for that layout id is of this type.
    return (ListItemCommonComponentImageCellBinding)bind(component, view, R.layout.list_item_common_component_image_cell);
  }
}
