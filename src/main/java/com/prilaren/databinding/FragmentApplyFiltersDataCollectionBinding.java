/*
 * Declares the typed view holder for fragment_apply_filters_data_collection, which exposes its
 * included onboarding header as a nested binding rather than a plain view. Static inflate
 * overloads inflate the layout and return its binding, while bind overloads wrap a view that is
 * already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones, which do the work through ViewDataBinding.
 * FragmentApplyFiltersDataCollectionBindingImpl supplies the header instance through the
 * constructor.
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
 * Typed holder for fragment_apply_filters_data_collection.
 */
public abstract class FragmentApplyFiltersDataCollectionBinding extends ViewDataBinding {
  @NonNull
  public final com.prilaren.databinding.ItemOnboardingHeaderBinding header;

  protected FragmentApplyFiltersDataCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prilaren.databinding.ItemOnboardingHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static FragmentApplyFiltersDataCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller attaches getRoot() later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplyFiltersDataCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApplyFiltersDataCollectionBinding>inflateInternal(inflater, R.layout.fragment_apply_filters_data_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApplyFiltersDataCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplyFiltersDataCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout parameters from a container
    // until the caller adds it somewhere.
    return ViewDataBinding.<FragmentApplyFiltersDataCollectionBinding>inflateInternal(inflater, R.layout.fragment_apply_filters_data_collection, null, false, component);
  }

  public static FragmentApplyFiltersDataCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplyFiltersDataCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_apply_filters_data_collection, since the
    // result is cast straight to this type.
    return (FragmentApplyFiltersDataCollectionBinding)bind(component, view, R.layout.fragment_apply_filters_data_collection);
  }
}
