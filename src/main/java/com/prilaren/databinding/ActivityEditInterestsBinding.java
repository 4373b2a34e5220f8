/*
 * Holds typed references to the views of the interests editing layout (a SearchView over a
 * RecyclerView of tags, a loader with a Lottie animation, a retry image and a continue view) plus
 * two included nav-bar bindings, and offers static ways to obtain an instance. Every field is
 * final and set once in the constructor. The inflate overloads differ only in parent, attach flag
 * and binding component, and all inflate R.layout.activity_edit_interests; bind maps a view that
 * is already inflated.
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

public abstract class ActivityEditInterestsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout header;

  /**
   * Included binding, not a View; its views are reached through its own fields, and its host
   * LinearLayout is headerFlowAContainer.
   */
  @NonNull
  public final ItemNewEditProfileNavBarBinding headerFlowA;

  @NonNull
  public final LinearLayout headerFlowAContainer;

  @NonNull
  public final ItemNewOnboardingV2NavBarBinding headerFlowB;

  @NonNull
  public final LinearLayout headerFlowBContainer;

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

  /**
   * The framework android.widget.SearchView, not the AppCompat one, so its query and listener
   * methods come from the platform class.
   */
  @NonNull
  public final SearchView tagSearch;

  @NonNull
  public final AppCompatTextView tagSearchLabel;

  @NonNull
  public final View tagSearchUnderline;

  /**
   * Subclasses pass the number of observable slots and the views found in the layout, in exactly
   * this order.
   */
  protected ActivityEditInterestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout header, ItemNewEditProfileNavBarBinding headerFlowA,
      LinearLayout headerFlowAContainer, ItemNewOnboardingV2NavBarBinding headerFlowB,
      LinearLayout headerFlowBContainer, View interestsContinue, FrameLayout loader,
      LottieAnimationView lottieLoader, RecyclerView recyclerView, ImageView retryLoad,
      ConstraintLayout root, ConstraintLayout tagListContainer, SearchView tagSearch,
      AppCompatTextView tagSearchLabel, View tagSearchUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.headerFlowA = headerFlowA;
    this.headerFlowAContainer = headerFlowAContainer;
    this.headerFlowB = headerFlowB;
    this.headerFlowBContainer = headerFlowBContainer;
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

  @NonNull
  public static ActivityEditInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the new layout becomes a child of
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed only as Object and is passed through unchanged.
    return ViewDataBinding.<ActivityEditInterestsBinding>inflateInternal(inflater, R.layout.activity_edit_interests, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must place binding.getRoot() into the screen, for
    // example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditInterestsBinding>inflateInternal(inflater, R.layout.activity_edit_interests, null, false, component);
  }

  public static ActivityEditInterestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditInterestsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_edit_interests.
    return (ActivityEditInterestsBinding)bind(component, view, R.layout.activity_edit_interests);
  }
}
