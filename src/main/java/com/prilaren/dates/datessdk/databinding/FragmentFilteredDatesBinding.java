/*
 * Declares typed handles for the fragment_filtered_dates layout: plain views, three
 * NestedScrollViews, a RecyclerView and a nested ItemExperiencesHeaderBinding for an included
 * header layout. Static inflate and bind overloads resolve the default component and forward to
 * deprecated variants that pass the layout id to inflateInternal or bind. The protected
 * constructor stores the twelve handles once. Because header is a binding object rather than a
 * View, the header's own views are reached through it.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

/**
 * Typed holder for fragment_filtered_dates.
 */
public abstract class FragmentFilteredDatesBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View applyFilters;

  @NonNull
  public final android.view.View applyFiltersGroup;

  @NonNull
  public final android.view.View filtersContainer;

  /**
   * The scroll containers are NestedScrollView, so nested scrolling with the list and header is
   * possible without casting.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView filtersScroll;

  /**
   * Holds a binding for the included header layout rather than a view. Its type is this package's
   * ItemExperiencesHeaderBinding, whose superclass is the header binding in
   * com.prilaren.databinding, so it can be handed to code expecting either type.
   */
  @NonNull
  public final com.prilaren.dates.datessdk.databinding.ItemExperiencesHeaderBinding header;

  /**
   * RecyclerView handle; nothing here sets an adapter or layout manager, so the owner must.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.view.View loader;

  @NonNull
  public final android.view.View loginContainer;

  @NonNull
  public final androidx.core.widget.NestedScrollView loginScroll;

  @NonNull
  public final android.view.View retryLoad;

  @NonNull
  public final android.view.View searchContainer;

  @NonNull
  public final androidx.core.widget.NestedScrollView searchScroll;

  /**
   * Arguments follow field order, so a subclass must pass the header binding fifth, after
   * filtersScroll.
   */
  protected FragmentFilteredDatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View applyFilters,
      android.view.View applyFiltersGroup,
      android.view.View filtersContainer,
      androidx.core.widget.NestedScrollView filtersScroll,
      com.prilaren.dates.datessdk.databinding.ItemExperiencesHeaderBinding header,
      androidx.recyclerview.widget.RecyclerView list,
      android.view.View loader,
      android.view.View loginContainer,
      androidx.core.widget.NestedScrollView loginScroll,
      android.view.View retryLoad,
      android.view.View searchContainer,
      androidx.core.widget.NestedScrollView searchScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFilters = applyFilters;
    this.applyFiltersGroup = applyFiltersGroup;
    this.filtersContainer = filtersContainer;
    this.filtersScroll = filtersScroll;
    this.header = header;
    this.list = list;
    this.loader = loader;
    this.loginContainer = loginContainer;
    this.loginScroll = loginScroll;
    this.retryLoad = retryLoad;
    this.searchContainer = searchContainer;
    this.searchScroll = searchScroll;
  }

  @NonNull
  public static FragmentFilteredDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilteredDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_filtered_dates; the binding produced for that layout id is returned cast
    // to this type.
    return ViewDataBinding.<FragmentFilteredDatesBinding>inflateInternal(inflater, R.layout.fragment_filtered_dates, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilteredDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilteredDatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The no-parent path: null root and attachToRoot false, so the caller attaches the returned
    // root.
    return ViewDataBinding.<FragmentFilteredDatesBinding>inflateInternal(inflater, R.layout.fragment_filtered_dates, null, false, component);
  }

  public static FragmentFilteredDatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilteredDatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from fragment_filtered_dates.
    return (FragmentFilteredDatesBinding)bind(component, view, R.layout.fragment_filtered_dates);
  }
}
