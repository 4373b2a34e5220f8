/*
 * Holds final references to the views of the fragment_interests layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. One of these
 * references, headerFlowA, is the binding of an included layout rather than a view. Each factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_interests. The variants that take no component argument pass
 * DataBindingUtil.getDefaultComponent(). The abstract class only stores what its subclass
 * constructor hands in; finding the views, dirty tracking and rebinding happen in the subclass and
 * in ViewDataBinding.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class FragmentInterestsBinding extends ViewDataBinding {

  /**
   * A nested binding object, not a View, so the views of the included nav-bar layout are reached
   * through it.
   */
  @NonNull
  public final ItemNewEditProfileNavBarBinding headerFlowA;

  @NonNull
  public final LinearLayout headerFlowAContainer;

  @NonNull
  public final View interestsContinue;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView retryLoad;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout tagListContainer;

  @NonNull
  public final SearchView tagSearch;

  @NonNull
  public final AppCompatTextView tagSearchLabel;

  @NonNull
  public final View tagSearchUnderline;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track; the subclass
   * passes 1 so the included header binding can report changes. Each view argument is stored
   * exactly as passed.
   */
  protected FragmentInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemNewEditProfileNavBarBinding headerFlowA, LinearLayout headerFlowAContainer,
      View interestsContinue, FrameLayout loader, LottieAnimationView lottieLoader,
      RecyclerView recyclerView, ImageView retryLoad, ConstraintLayout root,
      ConstraintLayout tagListContainer, SearchView tagSearch, AppCompatTextView tagSearchLabel,
      View tagSearchUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerFlowA = headerFlowA;
    this.headerFlowAContainer = headerFlowAContainer;
    this.interestsContinue = interestsContinue;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.recyclerView = recyclerView;
    this.retryLoad = retryLoad;
    this.root = root;
    this.tagListContainer = tagListContainer;
    this.tagSearch = tagSearch;
    this.tagSearchLabel = tagSearchLabel;
    this.tagSearchUnderline = tagSearchUnderline;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; a non-null root with false still
   * lets the inflated root take layout params from that parent.
   */
  @NonNull
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInterestsBinding>inflateInternal(inflater, R.layout.fragment_interests, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the result is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentInterestsBinding>inflateInternal(inflater, R.layout.fragment_interests, null, false, component);
  }

  public static FragmentInterestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInterestsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_interests; the cast is needed because ViewDataBinding.bind
    // returns the base type.
    return (FragmentInterestsBinding)bind(component, view, R.layout.fragment_interests);
  }
}
