/*
 * Gives callers a typed AppCompatCheckBox and the root ConstraintLayout of
 * list_item_experience_add_on, together with static factories that inflate that layout or bind a
 * view already inflated from it. Factories without a component argument fill in DataBindingUtil's
 * default component and delegate to deprecated overloads. Those pass the layout id to
 * ViewDataBinding, so the concrete subclass is built and stores both views through the protected
 * constructor.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public abstract class ListItemExperienceAddOnBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout root;

  /**
   * This runs only through a subclass constructor, and both views stay fixed for the binding's
   * lifetime because the fields are final.
   */
  protected ListItemExperienceAddOnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.root = root;
  }

  @NonNull
  public static ListItemExperienceAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null parent only lends layout parameters; with true, the
    // inflated row is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemExperienceAddOnBinding>inflateInternal(inflater, R.layout.list_item_experience_add_on, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExperienceAddOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and its root layout
    // parameters from XML are not applied.
    return ViewDataBinding.<ListItemExperienceAddOnBinding>inflateInternal(inflater, R.layout.list_item_experience_add_on, null, false, component);
  }

  public static ListItemExperienceAddOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExperienceAddOnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to come from list_item_experience_add_on, which is what the
    // cast to this class relies on.
    return (ListItemExperienceAddOnBinding)bind(component, view, R.layout.list_item_experience_add_on);
  }
}
