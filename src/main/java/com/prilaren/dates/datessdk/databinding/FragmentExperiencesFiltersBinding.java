/*
 * Exposes typed, final references to the seventeen views of fragment_experiences_filters, along
 * with the static inflate and bind entry points for that layout. Each call reaches ViewDataBinding
 * with R.layout.fragment_experiences_filters. Overloads that lack a component first fetch
 * DataBindingUtil.getDefaultComponent(). Every field is @NonNull and is assigned once by the
 * constructor from views a subclass has already located; this class itself finds no views and
 * binds no data.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.dates.datessdk.R;
import com.prilaren.helper.mutualcommonandnetworking.ui.RangeSeekBar;

/**
 * Abstract, so callers get instances only through the static inflate and bind methods, which
 * return a concrete subclass.
 */
public abstract class FragmentExperiencesFiltersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView categoriesLabel;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final AppCompatTextView clearFilters;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final AppCompatTextView daysAvailableLabel;

  @NonNull
  public final RecyclerView daysAvailableRecyclerView;

  @NonNull
  public final AppCompatTextView distanceLabel;

  /**
   * A platform SeekBar with a single thumb, whereas priceSeekbar further down is the RangeSeekBar
   * type.
   */
  @NonNull
  public final SeekBar distanceSeekbar;

  @NonNull
  public final AppCompatTextView distanceValue;

  @NonNull
  public final AppCompatTextView filtersLabel;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final AppCompatTextView locationLabel;

  @NonNull
  public final AppCompatTextView locationValue;

  @NonNull
  public final AppCompatTextView priceLabel;

  /**
   * Typed as the project's RangeSeekBar, so code using this field depends on that class's own API
   * rather than on SeekBar's.
   */
  @NonNull
  public final RangeSeekBar priceSeekbar;

  @NonNull
  public final AppCompatTextView priceValue;

  /**
   * The layout's top-level ConstraintLayout, which the subclass takes from slot 0 of its mapped
   * array.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * _localFieldCount is the number of observed slots; FragmentExperiencesFiltersBindingImpl passes
   * 0 because this layout watches none.
   */
  protected FragmentExperiencesFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView categoriesLabel, RecyclerView categoriesRecyclerView,
      AppCompatTextView clearFilters, LinearLayout close, AppCompatTextView daysAvailableLabel,
      RecyclerView daysAvailableRecyclerView, AppCompatTextView distanceLabel,
      SeekBar distanceSeekbar, AppCompatTextView distanceValue, AppCompatTextView filtersLabel,
      AppCompatImageView locationIcon, AppCompatTextView locationLabel,
      AppCompatTextView locationValue, AppCompatTextView priceLabel, RangeSeekBar priceSeekbar,
      AppCompatTextView priceValue, ConstraintLayout root) {
    // The base class must receive the root view and slot count before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesLabel = categoriesLabel;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.clearFilters = clearFilters;
    this.close = close;
    this.daysAvailableLabel = daysAvailableLabel;
    this.daysAvailableRecyclerView = daysAvailableRecyclerView;
    this.distanceLabel = distanceLabel;
    this.distanceSeekbar = distanceSeekbar;
    this.distanceValue = distanceValue;
    this.filtersLabel = filtersLabel;
    this.locationIcon = locationIcon;
    this.locationLabel = locationLabel;
    this.locationValue = locationValue;
    this.priceLabel = priceLabel;
    this.priceSeekbar = priceSeekbar;
    this.priceValue = priceValue;
    this.root = root;
  }

  /**
   * With attachToRoot false, the parent supplies only layout params, and the caller must add the
   * returned root itself.
   */
  @NonNull
  public static FragmentExperiencesFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and hands it to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentExperiencesFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExperiencesFiltersBinding>inflateInternal(inflater, R.layout.fragment_experiences_filters, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against until the view
   * is added to a container.
   */
  @NonNull
  public static FragmentExperiencesFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentExperiencesFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are fixed here, the same as in the parent-less
    // single-argument form.
    return ViewDataBinding.<FragmentExperiencesFiltersBinding>inflateInternal(inflater, R.layout.fragment_experiences_filters, null, false, component);
  }

  /**
   * The view must be the root of a fragment_experiences_filters hierarchy, since the lookup is
   * keyed by that layout id.
   */
  public static FragmentExperiencesFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentExperiencesFiltersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is narrowed to this type.
    return (FragmentExperiencesFiltersBinding)bind(component, view, R.layout.fragment_experiences_filters);
  }
}
