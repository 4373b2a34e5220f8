/*
 * Exposes the views of the activity_all_experiences_within_category layout as typed public fields
 * and offers static ways to get one: inflate builds a new view tree from that layout, and bind
 * attaches to a tree that already exists. Every field is assigned once in the constructor from
 * values a subclass passes in, and each is marked non-null. The header field is itself a binding
 * for an included item layout rather than a plain view, so its own bindings can be refreshed
 * together with this one. The overloads without a component argument supply DataBindingUtil's
 * default component and delegate to the ones that take it.
 */
package com.prilaren.databinding;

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
import com.prilaren.R;

public abstract class ActivityAllExperiencesWithinCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyFilters;

  @NonNull
  public final Group applyFiltersGroup;

  @NonNull
  public final View applyFiltersWhiteBackground;

  @NonNull
  public final CoordinatorLayout filtersContainer;

  @NonNull
  public final NestedScrollView filtersScroll;

  @NonNull
  public final ItemExperiencesHeaderBinding header;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View shadow;

  @NonNull
  public final RecyclerView withinCategoryList;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches; the
   * concrete subclass passes one, for the included header.
   */
  protected ActivityAllExperiencesWithinCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton applyFilters, Group applyFiltersGroup,
      View applyFiltersWhiteBackground, CoordinatorLayout filtersContainer,
      NestedScrollView filtersScroll, ItemExperiencesHeaderBinding header, FrameLayout loader,
      LottieAnimationView lottieLoader, ConstraintLayout root, View shadow,
      RecyclerView withinCategoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFilters = applyFilters;
    this.applyFiltersGroup = applyFiltersGroup;
    this.applyFiltersWhiteBackground = applyFiltersWhiteBackground;
    this.filtersContainer = filtersContainer;
    this.filtersScroll = filtersScroll;
    this.header = header;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.root = root;
    this.shadow = shadow;
    this.withinCategoryList = withinCategoryList;
  }

  @NonNull
  public static ActivityAllExperiencesWithinCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllExperiencesWithinCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the new tree is not attached anywhere and
    // no parent layout parameters apply to its root.
    return ViewDataBinding.<ActivityAllExperiencesWithinCategoryBinding>inflateInternal(inflater, R.layout.activity_all_experiences_within_category, null, false, component);
  }

  @NonNull
  public static ActivityAllExperiencesWithinCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; when false, root is only used for
    // the root view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllExperiencesWithinCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllExperiencesWithinCategoryBinding>inflateInternal(inflater, R.layout.activity_all_experiences_within_category, root, attachToRoot, component);
  }

  public static ActivityAllExperiencesWithinCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllExperiencesWithinCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding by this layout id, and the cast assumes it returns one of
    // this type.
    return (ActivityAllExperiencesWithinCategoryBinding)bind(component, view, R.layout.activity_all_experiences_within_category);
  }
}
