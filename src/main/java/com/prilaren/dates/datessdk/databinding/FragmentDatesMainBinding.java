/*
 * Gives typed access to the views of the fragment_dates_main layout, and provides the static entry
 * points that inflate that layout or attach to a hierarchy that is already inflated. Every inflate
 * and bind call ends in ViewDataBinding with R.layout.fragment_dates_main. The overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() first and pass it on. The
 * constructor assigns every field once from views that a subclass has already located, so this
 * class does no view lookup of its own.
 */
package com.prilaren.dates.datessdk.databinding;

import com.prilaren.databinding.ItemExperiencesMainNoDatesBinding;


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

/**
 * Abstract, so instances come only through the static factories below, which hand back a concrete
 * subclass built from the layout's mapped views.
 */
public abstract class FragmentDatesMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyFilters;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * one shows or hides the apply-filters views together.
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
   * Nullable, unlike the plain view fields, because it holds the binding object of an included
   * layout rather than a single view.
   */
  @Nullable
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
  public final RecyclerView mainList;

  @NonNull
  public final Group noDatesGroup;

  /**
   * Also the binding of an included layout, so it carries its own fields and pending-binding
   * state, separate from this binding's.
   */
  @Nullable
  public final ItemExperiencesMainNoDatesBinding noDatesView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CoordinatorLayout searchContainer;

  @NonNull
  public final NestedScrollView searchScroll;

  /**
   * _localFieldCount is the number of observed slots that the subclass watches for changes;
   * FragmentDatesMainBindingImpl passes 2, one for each included binding.
   */
  protected FragmentDatesMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton applyFilters, Group applyFiltersGroup, View applyFiltersWhiteBackground,
      CoordinatorLayout filtersContainer, NestedScrollView filtersScroll,
      ItemExperiencesHeaderBinding header, FrameLayout loader, CoordinatorLayout loginContainer,
      NestedScrollView loginScroll, LottieAnimationView lottieLoader, RecyclerView mainList,
      Group noDatesGroup, ItemExperiencesMainNoDatesBinding noDatesView, ConstraintLayout root,
      CoordinatorLayout searchContainer, NestedScrollView searchScroll) {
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
    this.mainList = mainList;
    this.noDatesGroup = noDatesGroup;
    this.noDatesView = noDatesView;
    this.root = root;
    this.searchContainer = searchContainer;
    this.searchScroll = searchScroll;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the
   * returned root itself; with true, LayoutInflater adds it to root.
   */
  @NonNull
  public static FragmentDatesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDatesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDatesMainBinding>inflateInternal(inflater, R.layout.fragment_dates_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve against
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentDatesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDatesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are fixed here, which makes this the component-taking
    // form of the single-argument inflate.
    return ViewDataBinding.<FragmentDatesMainBinding>inflateInternal(inflater, R.layout.fragment_dates_main, null, false, component);
  }

  /**
   * Expects the root view of a fragment_dates_main hierarchy, because the lookup is keyed by that
   * layout id.
   */
  public static FragmentDatesMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDatesMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (FragmentDatesMainBinding)bind(component, view, R.layout.fragment_dates_main);
  }
}
