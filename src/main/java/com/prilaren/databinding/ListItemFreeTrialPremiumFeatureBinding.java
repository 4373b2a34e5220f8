/*
 * Declares the view handles of one premium feature row: an icon, a title text view and the root
 * layout. It also declares the static methods that create or attach them for the
 * list_item_free_trial_premium_feature layout. Methods without a component argument use
 * DataBindingUtil's default component and delegate to the deprecated variants, which give the
 * layout id to the library. The fields are final and set once by the subclass constructor from its
 * bindings array.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ListItemFreeTrialPremiumFeatureBinding extends ViewDataBinding {
  /**
   * These are plain view references, not bindings. No binding code writes to them, so callers
   * change them directly.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The order icon, root, title matches the subclass passing bindings[1], [0] and [2].
   */
  protected ListItemFreeTrialPremiumFeatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, ConstraintLayout root, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static ListItemFreeTrialPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers give only the inflater, the parent and the attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFreeTrialPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding the library builds; the type argument only fixes the
    // return type.
    return ViewDataBinding.<ListItemFreeTrialPremiumFeatureBinding>inflateInternal(inflater, R.layout.list_item_free_trial_premium_feature, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFreeTrialPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFreeTrialPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root view.
    return ViewDataBinding.<ListItemFreeTrialPremiumFeatureBinding>inflateInternal(inflater, R.layout.list_item_free_trial_premium_feature, null, false, component);
  }

  @NonNull
  public static ListItemFreeTrialPremiumFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFreeTrialPremiumFeatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view has to be the root inflated from list_item_free_trial_premium_feature for this cast to
    // hold.
    return (ListItemFreeTrialPremiumFeatureBinding)bind(component, view, R.layout.list_item_free_trial_premium_feature);
  }
}
