/*
 * Typed handle for the personal-info data-collection layout, holding its root ConstraintLayout and
 * the binding of its included onboarding header. The static inflate and bind factories pass
 * R.layout.fragment_personal_info_data_collection to the data binding library, adding
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class FragmentPersonalInfoDataCollectionBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view, and the header's own views are reached through it.
   */
  @NonNull
  public final ItemOnboardingHeaderBinding header;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Called only from a subclass, which supplies the located header binding and root.
   */
  protected FragmentPersonalInfoDataCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemOnboardingHeaderBinding header, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.root = root;
  }

  @NonNull
  public static FragmentPersonalInfoDataCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalInfoDataCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalInfoDataCollectionBinding>inflateInternal(inflater, R.layout.fragment_personal_info_data_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalInfoDataCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalInfoDataCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is left detached for the caller to place.
    return ViewDataBinding.<FragmentPersonalInfoDataCollectionBinding>inflateInternal(inflater, R.layout.fragment_personal_info_data_collection, null, false, component);
  }

  public static FragmentPersonalInfoDataCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalInfoDataCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from this layout for the cast to succeed.
    return (FragmentPersonalInfoDataCollectionBinding)bind(component, view, R.layout.fragment_personal_info_data_collection);
  }
}
