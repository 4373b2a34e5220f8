/*
 * Defines the typed holder for the onboarding list title layout. It exposes two text views, one
 * for the title and one for the required marker, and static ways to obtain it. Each inflate
 * overload without a component forwards with DataBindingUtil's default component, and the overload
 * that takes one inflates the layout through ViewDataBinding.inflateInternal. bind attaches to a
 * view inflated earlier. A subclass supplies the resolved views through the protected constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ListItemOnboardingListTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView requiredLabel;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * The arguments arrive in the order a subclass passes them. Swapping the two text views here
   * would silently cross the title and required labels.
   */
  protected ListItemOnboardingListTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView requiredLabel, AppCompatTextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requiredLabel = requiredLabel;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static ListItemOnboardingListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOnboardingListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this holder to list_item_onboarding_list_title, so the returned binding
    // always matches this type.
    return ViewDataBinding.<ListItemOnboardingListTitleBinding>inflateInternal(inflater, R.layout.list_item_onboarding_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOnboardingListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOnboardingListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view comes back detached and must be added to a container
    // by the caller.
    return ViewDataBinding.<ListItemOnboardingListTitleBinding>inflateInternal(inflater, R.layout.list_item_onboarding_list_title, null, false, component);
  }

  public static ListItemOnboardingListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOnboardingListTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from list_item_onboarding_list_title. The cast depends on that.
    return (ListItemOnboardingListTitleBinding)bind(component, view, R.layout.list_item_onboarding_list_title);
  }
}
