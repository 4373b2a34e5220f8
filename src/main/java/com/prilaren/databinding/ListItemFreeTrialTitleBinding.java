/*
 * Gives typed access to the root layout of the free trial title row. It also provides static
 * methods that inflate the list_item_free_trial_title layout or bind an existing view of it. The
 * component-free overloads pass DataBindingUtil's default component to the deprecated ones, which
 * hand the layout id to the library. The only field is the root, set once by the subclass.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ListItemFreeTrialTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The root is the only view handed over, so bindings[0] is all the subclass reads.
   */
  protected ListItemFreeTrialTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static ListItemFreeTrialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component for ordinary callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFreeTrialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must not be null for the row to be added to it.
    return ViewDataBinding.<ListItemFreeTrialTitleBinding>inflateInternal(inflater, R.layout.list_item_free_trial_title, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFreeTrialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFreeTrialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches the returned root view.
    return ViewDataBinding.<ListItemFreeTrialTitleBinding>inflateInternal(inflater, R.layout.list_item_free_trial_title, null, false, component);
  }

  @NonNull
  public static ListItemFreeTrialTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFreeTrialTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of a list_item_free_trial_title layout.
    return (ListItemFreeTrialTitleBinding)bind(component, view, R.layout.list_item_free_trial_title);
  }
}
