/*
 * Exposes typed references to the experiences main screen's views and to the bindings of its two
 * included sections, the header and the no-dates view. It also provides static ways to inflate or
 * bind the activity_experiences_main layout. The constructor stores what it is given and leaves
 * finding the views to a subclass. Overloads with no component argument pass the default one and
 * funnel into the library's inflateInternal or bind.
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

public abstract class ActivityExperiencesMainBinding extends ViewDataBinding {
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

  /**
   * A nested binding for the included header layout rather than a view; its own fields reach the
   * views inside it.
   */
  @NonNull
  public final ItemExperiencesHeaderBinding header;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final Group noDatesGroup;

  /**
   * A nested binding for the included no-dates layout; the subclass keeps its rebinds in step with
   * this binding.
   */
  @NonNull
  public final ItemExperiencesMainNoDatesBinding noDatesView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View shadow;

  /**
   * The views and nested bindings are stored in parameter order with no checks. _localFieldCount
   * goes to the base class; the subclass passes 2.
   */
  protected ActivityExperiencesMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton applyFilters, Group applyFiltersGroup,
      View applyFiltersWhiteBackground, CoordinatorLayout filtersContainer,
      NestedScrollView filtersScroll, ItemExperiencesHeaderBinding header, FrameLayout loader,
      LottieAnimationView lottieLoader, RecyclerView mainList, Group noDatesGroup,
      ItemExperiencesMainNoDatesBinding noDatesView, ConstraintLayout root, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFilters = applyFilters;
    this.applyFiltersGroup = applyFiltersGroup;
    this.applyFiltersWhiteBackground = applyFiltersWhiteBackground;
    this.filtersContainer = filtersContainer;
    this.filtersScroll = filtersScroll;
    this.header = header;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.mainList = mainList;
    this.noDatesGroup = noDatesGroup;
    this.noDatesView = noDatesView;
    this.root = root;
    this.shadow = shadow;
  }

  @NonNull
  public static ActivityExperiencesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExperiencesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object unused) {
    // Although the parameter is named unused, it is forwarded as the component. No parent is given
    // and the view is not attached.
    return ViewDataBinding.<ActivityExperiencesMainBinding>inflateInternal(inflater, R.layout.activity_experiences_main, null, false, unused);
  }

  @NonNull
  public static ActivityExperiencesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root as well as using root for its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExperiencesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
    return ViewDataBinding.<ActivityExperiencesMainBinding>inflateInternal(inflater, R.layout.activity_experiences_main, root, attachToRoot, unused);
  }

  @NonNull
  public static ActivityExperiencesMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExperiencesMainBinding bind(@NonNull View view, @Nullable Object unused) {
    // The cast holds only for a view inflated from activity_experiences_main.
    return (ActivityExperiencesMainBinding)bind(unused, view, R.layout.activity_experiences_main);
  }
}
