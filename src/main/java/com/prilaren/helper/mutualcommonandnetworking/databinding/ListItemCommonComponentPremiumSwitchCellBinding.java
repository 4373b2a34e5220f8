/*
 * Gives typed access to the seven views of the list_item_common_component_premium_switch_cell
 * layout: a label, a subtitle, a help button, an icon, a warning icon, a switch and the
 * ConstraintLayout that holds them. A caller gets an instance in one of two ways: by inflating the
 * layout through an inflate overload, or by wrapping an already inflated view with bind. Both
 * routes pass this layout's id to ViewDataBinding, and the concrete subclass fills the final
 * fields once through the protected constructor. The fields never change afterwards, so a holder
 * can keep the binding and reuse the same view references.
 */
package com.prilaren.helper.mutualcommonandnetworking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.helper.mutualcommonandnetworking.R;

public abstract class ListItemCommonComponentPremiumSwitchCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView fieldLabel;

  @NonNull
  public final AppCompatTextView fieldSubtitle;

  @NonNull
  public final LinearLayout helpButton;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * rootView is the layout's outermost ConstraintLayout; the subclass fills it from slot 0, the
   * same view the binding was created for.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchWidget;

  @NonNull
  public final AppCompatImageView warningIcon;

  /**
   * The views must already be found in the inflated tree, because they go into final fields and
   * cannot be set later. _localFieldCount is the number of observable fields the binding watches,
   * and the subclass passes 0.
   */
  protected ListItemCommonComponentPremiumSwitchCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView fieldLabel, AppCompatTextView fieldSubtitle,
      LinearLayout helpButton, AppCompatImageView icon, ConstraintLayout rootView,
      SwitchCompat switchWidget, AppCompatImageView warningIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldLabel = fieldLabel;
    this.fieldSubtitle = fieldSubtitle;
    this.helpButton = helpButton;
    this.icon = icon;
    this.rootView = rootView;
    this.switchWidget = switchWidget;
    this.warningIcon = warningIcon;
  }

  @NonNull
  public static ListItemCommonComponentPremiumSwitchCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not name one. Passing a parent with
    // attachToRoot false lets LayoutInflater build layout params from that parent while leaving
    // the adding of the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCommonComponentPremiumSwitchCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCommonComponentPremiumSwitchCellBinding>inflateInternal(inflater, R.layout.list_item_common_component_premium_switch_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCommonComponentPremiumSwitchCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCommonComponentPremiumSwitchCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, LayoutInflater builds no layout params from a
    // parent. The root's layout_width and layout_height attributes are therefore dropped, and the
    // view takes whatever params it is later added with.
    return ViewDataBinding.<ListItemCommonComponentPremiumSwitchCellBinding>inflateInternal(inflater, R.layout.list_item_common_component_premium_switch_cell, null, false, component);
  }

  public static ListItemCommonComponentPremiumSwitchCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCommonComponentPremiumSwitchCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view. The cast to this
    // type relies on that id naming this layout.
    return (ListItemCommonComponentPremiumSwitchCellBinding)bind(component, view, R.layout.list_item_common_component_premium_switch_cell);
  }
}
