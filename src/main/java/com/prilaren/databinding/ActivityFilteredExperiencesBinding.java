/*
 * Exposes the views of the activity_filtered_experiences layout as typed final fields, and
 * provides static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in a ViewDataBinding helper, inflateInternal or bind. That helper
 * creates the concrete subclass for this layout id, which calls the protected constructor with the
 * views it collected. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally need only the non-deprecated forms.
 * The header field holds the binding of an included layout rather than a view.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

public abstract class ActivityFilteredExperiencesBinding extends ViewDataBinding {
  /**
   * Each reference is stored once into a final field, so an instance stays tied to one inflated
   * view tree for its whole life. _localFieldCount goes to ViewDataBinding to size its table of
   * observed fields; the subclass passes 1.
   */
  protected ActivityFilteredExperiencesBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull AppCompatButton applyFilters,
      @NonNull Group applyFiltersGroup, @NonNull View applyFiltersWhiteBackground,
      @NonNull CoordinatorLayout filtersContainer, @NonNull NestedScrollView filtersScroll,
      @NonNull ItemExperiencesHeaderBinding header, @NonNull RecyclerView list,
      @NonNull FrameLayout loader, @NonNull LottieAnimationView lottieLoader,
      @NonNull ImageView retryLoad, @NonNull ConstraintLayout root, @NonNull View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFilters = applyFilters;
    this.applyFiltersGroup = applyFiltersGroup;
    this.applyFiltersWhiteBackground = applyFiltersWhiteBackground;
    this.filtersContainer = filtersContainer;
    this.filtersScroll = filtersScroll;
    this.header = header;
    this.list = list;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.retryLoad = retryLoad;
    this.root = root;
    this.shadow = shadow;
  }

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
   * This is the binding of the included item_experiences_header layout, not a View, so its views
   * are reached through its own fields. The subclass forwards rebinds and the lifecycle owner to
   * it.
   */
  @NonNull
  public final ItemExperiencesHeaderBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final ImageView retryLoad;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View shadow;

  /**
   * With attachToRoot false, root only supplies layout params for the inflated root view; with
   * true, the new tree is also added to root.
   */
  @NonNull
  public static ActivityFilteredExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilteredExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilteredExperiencesBinding>inflateInternal(inflater, R.layout.activity_filtered_experiences, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no layout params from a
   * container until it is added to one.
   */
  @NonNull
  public static ActivityFilteredExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilteredExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFilteredExperiencesBinding>inflateInternal(inflater, R.layout.activity_filtered_experiences, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere; the lookup is keyed by
   * R.layout.activity_filtered_experiences, so the view should come from that layout.
   */
  @NonNull
  public static ActivityFilteredExperiencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilteredExperiencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind resolving the binding class from this layout id.
    return (ActivityFilteredExperiencesBinding)bind(component, view, R.layout.activity_filtered_experiences);
  }
}
