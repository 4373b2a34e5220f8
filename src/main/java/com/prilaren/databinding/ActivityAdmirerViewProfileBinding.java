/*
 * Holds a typed handle to the admirer profile screen layout. It has one public final field per
 * view with an id and per included layout, each set once through the protected constructor. Static
 * factories either inflate R.layout.activity_admirer_view_profile or wrap a view already inflated
 * from it. The factories only pick the inflater, parent, attach mode and binding component, then
 * hand off to ViewDataBinding. ActivityAdmirerViewProfileBindingImpl finds the views and passes
 * them in. Because the fields are final and assigned before any caller gets the object, they never
 * change while the binding lives.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ItemFloatingCloseButtonBinding;
import com.prilaren.helper.mutualcommonandnetworking.ui.TopCropImageView;
import com.prilaren.ui.view.VerticalSwipeView;

/**
 * Abstract with a protected constructor, so callers get instances from the static inflate and bind
 * methods, never with new.
 */
public abstract class ActivityAdmirerViewProfileBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout actionSheetContainer;

  @NonNull
  public final NestedScrollView actionSheetScroll;

  @NonNull
  public final VerticalSwipeView admirerSwipeView;

  @NonNull
  public final AppCompatImageView blurImage;

  @NonNull
  public final CoordinatorLayout boostPaywallContainer;

  @NonNull
  public final NestedScrollView boostPaywallScroll;

  @NonNull
  public final LinearLayout collapseProfileBtn;

  @NonNull
  public final View commentModalScrim;

  @NonNull
  public final AppCompatImageView dislike;

  @NonNull
  public final AppCompatImageView expandCollapseIcon;

  /**
   * Holds the binding of an included layout rather than a view, and its own fields reach the views
   * inside that include. ActivityAdmirerViewProfileBindingImpl passes invalidation, the lifecycle
   * owner and pending-binding checks on to it.
   */
  @NonNull
  public final ItemFloatingCloseButtonBinding floatingClose;

  @NonNull
  public final AppCompatImageView like;

  @NonNull
  public final FrameLayout likeDislikeOverlay;

  /**
   * Holds a second included-layout binding, from item_liked_bubble, which
   * ActivityAdmirerViewProfileBindingImpl handles exactly like floatingClose.
   */
  @NonNull
  public final ItemLikedBubbleBinding likedContainerInclude;

  @NonNull
  public final CoordinatorLayout notePaywallContainer;

  @NonNull
  public final NestedScrollView notesPaywallScroll;

  @NonNull
  public final AppCompatImageView openActionSheetBtn;

  @NonNull
  public final ComposeView pillsComposeView;

  @NonNull
  public final TopCropImageView promptBlurImage;

  @NonNull
  public final CoordinatorLayout reportContainer;

  @NonNull
  public final NestedScrollView reportScroll;

  /**
   * A ConstraintLayout Barrier only gives other views a position to constrain against; it draws
   * nothing itself.
   */
  @NonNull
  public final Barrier sharedTraitsBarrier;

  @NonNull
  public final FrameLayout staticBlurImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView userIdLabel;

  @NonNull
  public final AppCompatTextView userIdValue;

  /**
   * This is not getRoot(): the subclass fills it from an id lookup, while the layout's top view is
   * kept as the binding root.
   */
  @NonNull
  public final FrameLayout viewProfileRootView;

  @NonNull
  public final View whiteFade;

  /**
   * Arguments arrive in alphabetical order of field name and are matched only by position. Adding
   * a view means changing this signature and the subclass's super call in the same order.
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the subclass passes
   * 2, one for each included binding.
   */
  protected ActivityAdmirerViewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout actionSheetContainer, NestedScrollView actionSheetScroll,
      VerticalSwipeView admirerSwipeView, AppCompatImageView blurImage,
      CoordinatorLayout boostPaywallContainer, NestedScrollView boostPaywallScroll,
      LinearLayout collapseProfileBtn, View commentModalScrim, AppCompatImageView dislike,
      AppCompatImageView expandCollapseIcon, ItemFloatingCloseButtonBinding floatingClose,
      AppCompatImageView like, FrameLayout likeDislikeOverlay,
      ItemLikedBubbleBinding likedContainerInclude, CoordinatorLayout notePaywallContainer,
      NestedScrollView notesPaywallScroll, AppCompatImageView openActionSheetBtn,
      ComposeView pillsComposeView, TopCropImageView promptBlurImage,
      CoordinatorLayout reportContainer, NestedScrollView reportScroll,
      Barrier sharedTraitsBarrier, FrameLayout staticBlurImage, Toolbar toolbar,
      AppCompatTextView userIdLabel, AppCompatTextView userIdValue, FrameLayout viewProfileRootView,
      View whiteFade) {
    // The base class stores the root view and component, and sizes its per-field observer array
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSheetContainer = actionSheetContainer;
    this.actionSheetScroll = actionSheetScroll;
    this.admirerSwipeView = admirerSwipeView;
    this.blurImage = blurImage;
    this.boostPaywallContainer = boostPaywallContainer;
    this.boostPaywallScroll = boostPaywallScroll;
    this.collapseProfileBtn = collapseProfileBtn;
    this.commentModalScrim = commentModalScrim;
    this.dislike = dislike;
    this.expandCollapseIcon = expandCollapseIcon;
    this.floatingClose = floatingClose;
    this.like = like;
    this.likeDislikeOverlay = likeDislikeOverlay;
    this.likedContainerInclude = likedContainerInclude;
    this.notePaywallContainer = notePaywallContainer;
    this.notesPaywallScroll = notesPaywallScroll;
    this.openActionSheetBtn = openActionSheetBtn;
    this.pillsComposeView = pillsComposeView;
    this.promptBlurImage = promptBlurImage;
    this.reportContainer = reportContainer;
    this.reportScroll = reportScroll;
    this.sharedTraitsBarrier = sharedTraitsBarrier;
    this.staticBlurImage = staticBlurImage;
    this.toolbar = toolbar;
    this.userIdLabel = userIdLabel;
    this.userIdValue = userIdValue;
    this.viewProfileRootView = viewProfileRootView;
    this.whiteFade = whiteFade;
  }

  /**
   * Passes the default binding component, which stays null unless one was registered with
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityAdmirerViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdmirerViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent. With attachToRoot false, the parent only supplies layout
    // params, and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityAdmirerViewProfileBinding>inflateInternal(inflater, R.layout.activity_admirer_view_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdmirerViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdmirerViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root element's XML layout params are dropped.
    return ViewDataBinding.<ActivityAdmirerViewProfileBinding>inflateInternal(inflater, R.layout.activity_admirer_view_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, again using the default component.
   */
  public static ActivityAdmirerViewProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdmirerViewProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for this view. The cast is not
    // checked at compile time.
    return (ActivityAdmirerViewProfileBinding)bind(component, view, R.layout.activity_admirer_view_profile);
  }
}
