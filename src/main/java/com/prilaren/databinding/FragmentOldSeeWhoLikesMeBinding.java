/*
 * Holds typed references to the views of the fragment_old_see_who_likes_me layout and creates them
 * through static factories. Overloads without a component fill in DataBindingUtil's default
 * component and delegate to overloads that take one. Those pass the layout resource to
 * ViewDataBinding.inflateInternal, or to the base bind for a view that is already inflated. The
 * concrete subclass fills the fields through the protected constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class FragmentOldSeeWhoLikesMeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView blackBackgroundForSuspensions;

  @NonNull
  public final ComposeView bottomSheet;

  @NonNull
  public final ComposeView navBar;

  @NonNull
  public final FrameLayout seeWhoLikesMeFrag;

  /**
   * seeWhoLikesMeRoot is the layout's root view, which the subclass fills from slot 0 of the
   * mapped bindings.
   */
  @NonNull
  public final ConstraintLayout seeWhoLikesMeRoot;

  /**
   * _localFieldCount is the number of observable fields the base class watches, and the shown
   * subclass passes zero.
   */
  protected FragmentOldSeeWhoLikesMeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView blackBackgroundForSuspensions,
      ComposeView bottomSheet, ComposeView navBar, FrameLayout seeWhoLikesMeFrag,
      ConstraintLayout seeWhoLikesMeRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackBackgroundForSuspensions = blackBackgroundForSuspensions;
    this.bottomSheet = bottomSheet;
    this.navBar = navBar;
    this.seeWhoLikesMeFrag = seeWhoLikesMeFrag;
    this.seeWhoLikesMeRoot = seeWhoLikesMeRoot;
  }

  @NonNull
  public static FragmentOldSeeWhoLikesMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root supplies only
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.fragment_old_see_who_likes_me, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOldSeeWhoLikesMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOldSeeWhoLikesMeBinding>inflateInternal(inflater, R.layout.fragment_old_see_who_likes_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOldSeeWhoLikesMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.fragment_old_see_who_likes_me, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOldSeeWhoLikesMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give an unattached view with no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentOldSeeWhoLikesMeBinding>inflateInternal(inflater, R.layout.fragment_old_see_who_likes_me, null, false, component);
  }

  @NonNull
  public static FragmentOldSeeWhoLikesMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOldSeeWhoLikesMeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to build for this view, and the cast assumes
    // it returns this type.
    return (FragmentOldSeeWhoLikesMeBinding)bind(component, view, R.layout.fragment_old_see_who_likes_me);
  }
}
