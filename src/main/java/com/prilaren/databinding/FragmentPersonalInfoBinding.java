/*
 * Typed handle for the personal-info screen layout. Its public final fields hold the scroll and
 * list containers, the loader views, two plain Views and the header's nested binding. Static
 * inflate and bind factories pass R.layout.fragment_personal_info to the data binding library,
 * filling in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class FragmentPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout dataCollectionContainer;

  @NonNull
  public final NestedScrollView dataCollectionScroll;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Nested binding of the included nav bar; the subclass sets its title from a string resource.
   */
  @NonNull
  public final ItemNewEditProfileNavBarAppBinding header;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  /**
   * Plain View like divider, so only View methods are available on it.
   */
  @NonNull
  public final View personalInfoContinue;

  @NonNull
  public final RecyclerView personalInfoList;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Called only from a subclass; each reference is stored as given, in parameter order.
   */
  protected FragmentPersonalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout dataCollectionContainer,
      NestedScrollView dataCollectionScroll, View divider,
      ItemNewEditProfileNavBarAppBinding header, FrameLayout loader,
      LottieAnimationView lottieLoader, View personalInfoContinue, RecyclerView personalInfoList,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataCollectionContainer = dataCollectionContainer;
    this.dataCollectionScroll = dataCollectionScroll;
    this.divider = divider;
    this.header = header;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.personalInfoContinue = personalInfoContinue;
    this.personalInfoList = personalInfoList;
    this.root = root;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the tree stays detached and the root's layout parameters are not resolved.
    return ViewDataBinding.<FragmentPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_personal_info, null, false, component);
  }

  public static FragmentPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_personal_info tree.
    return (FragmentPersonalInfoBinding)bind(component, view, R.layout.fragment_personal_info);
  }
}
