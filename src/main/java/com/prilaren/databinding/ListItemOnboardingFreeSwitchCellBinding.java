/*
 * Defines the typed holder for the onboarding free-switch list cell layout: public final
 * references to its two text labels, help button, two icons, root container and switch, plus
 * static factories. Every inflate overload without a component passes the default binding
 * component from DataBindingUtil to its sibling, which inflates the layout resource through
 * ViewDataBinding.inflateInternal. The bind methods take a view already inflated from this layout
 * instead. The constructor is protected, so instances come from a subclass that finds each view
 * and passes it in.
 */
package com.prilaren.databinding;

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

import com.prilaren.R;

public abstract class ListItemOnboardingFreeSwitchCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView fieldLabel;

  @NonNull
  public final AppCompatTextView fieldSubtitle;

  @NonNull
  public final LinearLayout helpButton;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The layout's top-level container, held under its own name in addition to the View the base
   * class keeps as the binding root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchWidget;

  @NonNull
  public final AppCompatImageView warningIcon;

  /**
   * Receives views that the caller has already resolved. The local field count is passed straight
   * to ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected ListItemOnboardingFreeSwitchCellBinding(Object _bindingComponent, View _root,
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
  public static ListItemOnboardingFreeSwitchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one. With attachToRoot false, root
    // still supplies layout parameters, but the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOnboardingFreeSwitchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step. The generic argument fixes the return type, so no
    // cast is needed here.
    return ViewDataBinding.<ListItemOnboardingFreeSwitchCellBinding>inflateInternal(inflater, R.layout.list_item_onboarding_free_switch_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOnboardingFreeSwitchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOnboardingFreeSwitchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false inflates a detached view. Its layout
    // parameters are only settled once something adds it to a parent.
    return ViewDataBinding.<ListItemOnboardingFreeSwitchCellBinding>inflateInternal(inflater, R.layout.list_item_onboarding_free_switch_cell, null, false, component);
  }

  public static ListItemOnboardingFreeSwitchCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOnboardingFreeSwitchCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses or creates a binding for a view inflated from this same layout resource. The cast
    // assumes the view really came from that layout.
    return (ListItemOnboardingFreeSwitchCellBinding)bind(component, view, R.layout.list_item_onboarding_free_switch_cell);
  }
}
