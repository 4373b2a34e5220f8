/*
 * Typed handle for the list_item_extended_info_political_alignment layout, exposing its
 * ConstraintLayout root and a SeekBar as final fields set in the constructor. Static inflate
 * overloads end in ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind,
 * both with this layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Typed holder for list_item_extended_info_political_alignment.
 */
public abstract class ListItemExtendedInfoPoliticalAlignmentBinding extends ViewDataBinding {
  /**
   * The layout's own root view; inside the static methods below the name root instead means the
   * ViewGroup parameter, which is a different object.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * A SeekBar, so its position is an integer progress value between its min and max, read with
   * getProgress().
   */
  @NonNull
  public final android.widget.SeekBar slider;

  /**
   * Parameter order root then slider is alphabetical; a subclass must pass its views in this
   * order.
   */
  protected ListItemExtendedInfoPoliticalAlignmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout root,
      android.widget.SeekBar slider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.slider = slider;
  }

  @NonNull
  public static ListItemExtendedInfoPoliticalAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the parent root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExtendedInfoPoliticalAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to the parent root; when false, that
    // parent only lends layout params.
    return ViewDataBinding.<ListItemExtendedInfoPoliticalAlignmentBinding>inflateInternal(inflater, R.layout.list_item_extended_info_political_alignment, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExtendedInfoPoliticalAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExtendedInfoPoliticalAlignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the view gets no parent layout params and stays detached.
    return ViewDataBinding.<ListItemExtendedInfoPoliticalAlignmentBinding>inflateInternal(inflater, R.layout.list_item_extended_info_political_alignment, null, false, component);
  }

  public static ListItemExtendedInfoPoliticalAlignmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExtendedInfoPoliticalAlignmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (ListItemExtendedInfoPoliticalAlignmentBinding)bind(component, view, R.layout.list_item_extended_info_political_alignment);
  }
}
