/*
 * Exposes the views of fragment_all_experiences_within_category as public final fields. They
 * include a RecyclerView, three CoordinatorLayouts each paired with a NestedScrollView, a button
 * with a Group and a plain View, and a FrameLayout with an animation view. The header field is a
 * nested ItemExperiencesHeaderBinding for an included layout rather than a view. A subclass passes
 * all of these to the protected constructor, which stores each one once. The static inflate and
 * bind methods create or attach that subclass for the layout, and the shorter overloads route
 * through DataBindingUtil's default component.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.dates.datessdk.R;

public abstract class FragmentAllExperiencesWithinCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyFilters;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references in the layout XML
   * rather than containing them.
   */
  @NonNull
  public final Group applyFiltersGroup;

  @NonNull
  public final View applyFiltersWhiteBackground;

  @NonNull
  public final CoordinatorLayout filtersContainer;

  @NonNull
  public final NestedScrollView filtersScroll;

  /**
   * A child binding, not a View. The Impl registers it as its only observed field, so changes here
   * can mark this binding dirty, and the child's pending work counts as this binding's.
   */
  @NonNull
  public final ItemExperiencesHeaderBinding header;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final CoordinatorLayout loginContainer;

  @NonNull
  public final NestedScrollView loginScroll;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CoordinatorLayout searchContainer;

  @NonNull
  public final NestedScrollView searchScroll;

  @NonNull
  public final RecyclerView withinCategoryList;

  /**
   * The Impl passes 1 for _localFieldCount, the slot in which header is watched; all arguments are
   * stored unchecked.
   */
  protected FragmentAllExperiencesWithinCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton applyFilters, Group applyFiltersGroup,
      View applyFiltersWhiteBackground, CoordinatorLayout filtersContainer,
      NestedScrollView filtersScroll, ItemExperiencesHeaderBinding header, FrameLayout loader,
      CoordinatorLayout loginContainer, NestedScrollView loginScroll,
      LottieAnimationView lottieLoader, ConstraintLayout root, CoordinatorLayout searchContainer,
      NestedScrollView searchScroll, RecyclerView withinCategoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFilters = applyFilters;
    this.applyFiltersGroup = applyFiltersGroup;
    this.applyFiltersWhiteBackground = applyFiltersWhiteBackground;
    this.filtersContainer = filtersContainer;
    this.filtersScroll = filtersScroll;
    this.header = header;
    this.loader = loader;
    this.loginContainer = loginContainer;
    this.loginScroll = loginScroll;
    this.lottieLoader = lottieLoader;
    this.root = root;
    this.searchContainer = searchContainer;
    this.searchScroll = searchScroll;
    this.withinCategoryList = withinCategoryList;
  }

  @NonNull
  public static FragmentAllExperiencesWithinCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params, and the view is returned
    // unattached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllExperiencesWithinCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllExperiencesWithinCategoryBinding>inflateInternal(inflater, R.layout.fragment_all_experiences_within_category, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAllExperiencesWithinCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params have nothing to resolve against until
    // the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllExperiencesWithinCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllExperiencesWithinCategoryBinding>inflateInternal(inflater, R.layout.fragment_all_experiences_within_category, null, false, component);
  }

  /**
   * The view must be the root of fragment_all_experiences_within_category, since the lookup is
   * keyed by that layout id.
   */
  public static FragmentAllExperiencesWithinCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllExperiencesWithinCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAllExperiencesWithinCategoryBinding)bind(component, view, R.layout.fragment_all_experiences_within_category);
  }
}
