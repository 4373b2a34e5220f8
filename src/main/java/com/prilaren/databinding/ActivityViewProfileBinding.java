/*
 * Exposes the views of the activity_view_profile layout as typed final fields. Two of them,
 * likedContainerInclude and rlBack, are nested bindings for included layouts rather than plain
 * views, and four are ComposeView hosts. Static inflate overloads build the layout and its
 * binding, and bind wraps a tree that is already inflated. Each overload without a component
 * argument fills in the default component and forwards to a deprecated one that carries the layout
 * id. The abstract type is returned, and the runtime builds the concrete subclass that passes the
 * views in through the protected constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ItemFloatingCloseButtonBinding;

public abstract class ActivityViewProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView blurImage;

  /**
   * Holds the binding of an included layout, so its views are reached through that object's own
   * fields and its root through getRoot().
   */
  @NonNull
  public final ItemLikedBubbleBinding likedContainerInclude;

  /**
   * This class sets no content on the ComposeView fields; they stay empty hosts until a caller
   * gives them content.
   */
  @NonNull
  public final ComposeView pendingRequest;

  @NonNull
  public final ComposeView pillsComposeView;

  /**
   * An included binding whose type lives in another package's databinding classes; it is a binding
   * object, not a view.
   */
  @NonNull
  public final ItemFloatingCloseButtonBinding rlBack;

  @NonNull
  public final ComposeView speedDatingErrorView;

  @NonNull
  public final ComposeView speedDatingView;

  @NonNull
  public final FrameLayout staticBlurImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView userIdLabel;

  @NonNull
  public final AppCompatTextView userIdValue;

  @NonNull
  public final FrameLayout viewProfileRootView;

  @NonNull
  public final RelativeLayout viewProfileTopBar;

  /**
   * Arguments follow alphabetical field order. _localFieldCount sizes the observed-field table,
   * and the included bindings count toward it.
   */
  protected ActivityViewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView blurImage, ItemLikedBubbleBinding likedContainerInclude,
      ComposeView pendingRequest, ComposeView pillsComposeView,
      ItemFloatingCloseButtonBinding rlBack, ComposeView speedDatingErrorView,
      ComposeView speedDatingView, FrameLayout staticBlurImage, Toolbar toolbar,
      AppCompatTextView userIdLabel, AppCompatTextView userIdValue, FrameLayout viewProfileRootView,
      RelativeLayout viewProfileTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurImage = blurImage;
    this.likedContainerInclude = likedContainerInclude;
    this.pendingRequest = pendingRequest;
    this.pillsComposeView = pillsComposeView;
    this.rlBack = rlBack;
    this.speedDatingErrorView = speedDatingErrorView;
    this.speedDatingView = speedDatingView;
    this.staticBlurImage = staticBlurImage;
    this.toolbar = toolbar;
    this.userIdLabel = userIdLabel;
    this.userIdValue = userIdValue;
    this.viewProfileRootView = viewProfileRootView;
    this.viewProfileTopBar = viewProfileTopBar;
  }

  @NonNull
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the inflated tree to root as
    // well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewProfileBinding>inflateInternal(inflater, R.layout.activity_view_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so getRoot() returns a view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewProfileBinding>inflateInternal(inflater, R.layout.activity_view_profile, null, false, component);
  }

  public static ActivityViewProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the activity_view_profile layout id and casts the result to this
    // type.
    return (ActivityViewProfileBinding)bind(component, view, R.layout.activity_view_profile);
  }
}
