/*
 * Holds typed references to the seven views of the fragment_search_dates layout: a close
 * container, a search field, a list, a retry image, and a loader frame holding a
 * LottieAnimationView, under a constraint-layout root. The protected constructor only stores views
 * a subclass found in the inflated tree. The static inflate overloads inflate
 * R.layout.fragment_search_dates, and the bind overloads wrap an existing tree. The ones without a
 * component read DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.dates.datessdk.R;

public abstract class FragmentSearchDatesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final AppCompatImageView retryLoad;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SearchView search;

  /**
   * Arguments come in alphabetical field order. Each is assigned once to a final field.
   */
  protected FragmentSearchDatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout close, RecyclerView list, FrameLayout loader, LottieAnimationView lottieLoader,
      AppCompatImageView retryLoad, ConstraintLayout root, SearchView search) {
    // _localFieldCount is how many local fields the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.list = list;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.retryLoad = retryLoad;
    this.root = root;
    this.search = search;
  }

  @NonNull
  public static FragmentSearchDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSearchDatesBinding>inflateInternal(inflater, R.layout.fragment_search_dates, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<FragmentSearchDatesBinding>inflateInternal(inflater, R.layout.fragment_search_dates, null, false, component);
  }

  public static FragmentSearchDatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchDatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from fragment_search_dates.
    return (FragmentSearchDatesBinding)bind(component, view, R.layout.fragment_search_dates);
  }
}
