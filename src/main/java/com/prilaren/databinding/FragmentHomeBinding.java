/*
 * Holds typed, final references to every view the fragment_home layout exposes and gives static
 * ways to inflate it or bind to an already inflated tree. The references mix plain Android views,
 * three ComposeView hosts for Compose content, a ConstraintLayout Group and four nested bindings
 * of included item layouts. All inflate and bind overloads end in a ViewDataBinding helper with
 * R.layout.fragment_home. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it
 * explicitly.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout applyFiltersButton;

  @NonNull
  public final RelativeLayout btnDoubleTake;

  @NonNull
  public final AppCompatImageView btnDoubleTakeImg;

  /**
   * CoordinatorLayout hosting the permission coach mark; the NestedScrollView below is its
   * scrollable content.
   */
  @NonNull
  public final CoordinatorLayout coachMarkPermissionContainer;

  @NonNull
  public final NestedScrollView coachmarkPermissionScroll;

  /**
   * Typed only as View, so any view class may stand here and only View methods are available
   * without a cast.
   */
  @NonNull
  public final View commentModalScrim;

  @NonNull
  public final CoordinatorLayout doubleTakeContainer;

  @NonNull
  public final NestedScrollView doubleTakeScroll;

  @NonNull
  public final FrameLayout drawerFrame;

  @NonNull
  public final AppCompatTextView filtersCount;

  @NonNull
  public final AppCompatImageView filtersIcon;

  @NonNull
  public final FrameLayout fragmentWrapper;

  @NonNull
  public final FrameLayout freeDoubleTakeLoader;

  @NonNull
  public final RelativeLayout inappNotifRl;

  @NonNull
  public final FrameLayout loader;

  /**
   * Hosts Compose UI inside this view hierarchy; its content has to be set on the view before
   * anything appears.
   */
  @NonNull
  public final ComposeView missedLikeIndicator;

  @NonNull
  public final AppCompatImageView mutualTopLogo;

  /**
   * Nested binding of an included layout; its views are reached through this object rather than
   * directly.
   */
  @NonNull
  public final ItemOutOfProfilesBinding outOfProfilesInclude;

  /**
   * Another Compose host; like missedLikeIndicator, it shows nothing until content is assigned.
   */
  @NonNull
  public final ComposeView outOfProfilesRefreshed;

  @NonNull
  public final ComposeView profileIncompleteWarningBanner;

  @NonNull
  public final CoordinatorLayout reminderContainer;

  @NonNull
  public final NestedScrollView reminderScroll;

  @NonNull
  public final LinearLayout root;

  /**
   * Included-layout binding, so the header's own views are fields of this object.
   */
  @NonNull
  public final ItemSeeWhoLikesMeHeaderBinding seeWhoLikesMeHeader;

  /**
   * Nested binding for the included suspended-account layout.
   */
  @NonNull
  public final ItemAccountSuspendedBinding suspendedScreen;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to each view it references.
   */
  @NonNull
  public final Group topBar;

  /**
   * Nested binding of an included layout, not a single view.
   */
  @NonNull
  public final ItemNewDotBinding undoButtonNewIndicator;

  /**
   * Declared as a bare View, so callers see only View methods unless they cast.
   */
  @NonNull
  public final View unpauseLayout;

  /**
   * Takes views already located by the subclass, and _localFieldCount sizes the base class's table
   * of observed fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout applyFiltersButton, RelativeLayout btnDoubleTake,
      AppCompatImageView btnDoubleTakeImg, CoordinatorLayout coachMarkPermissionContainer,
      NestedScrollView coachmarkPermissionScroll, View commentModalScrim,
      CoordinatorLayout doubleTakeContainer, NestedScrollView doubleTakeScroll,
      FrameLayout drawerFrame, AppCompatTextView filtersCount, AppCompatImageView filtersIcon,
      FrameLayout fragmentWrapper, FrameLayout freeDoubleTakeLoader,
      RelativeLayout inappNotifRl, FrameLayout loader, ComposeView missedLikeIndicator,
      AppCompatImageView mutualTopLogo, ItemOutOfProfilesBinding outOfProfilesInclude,
      ComposeView outOfProfilesRefreshed, ComposeView profileIncompleteWarningBanner,
      CoordinatorLayout reminderContainer, NestedScrollView reminderScroll, LinearLayout root,
      ItemSeeWhoLikesMeHeaderBinding seeWhoLikesMeHeader, ItemAccountSuspendedBinding suspendedScreen,
      Group topBar, ItemNewDotBinding undoButtonNewIndicator, View unpauseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFiltersButton = applyFiltersButton;
    this.btnDoubleTake = btnDoubleTake;
    this.btnDoubleTakeImg = btnDoubleTakeImg;
    this.coachMarkPermissionContainer = coachMarkPermissionContainer;
    this.coachmarkPermissionScroll = coachmarkPermissionScroll;
    this.commentModalScrim = commentModalScrim;
    this.doubleTakeContainer = doubleTakeContainer;
    this.doubleTakeScroll = doubleTakeScroll;
    this.drawerFrame = drawerFrame;
    this.filtersCount = filtersCount;
    this.filtersIcon = filtersIcon;
    this.fragmentWrapper = fragmentWrapper;
    this.freeDoubleTakeLoader = freeDoubleTakeLoader;
    this.inappNotifRl = inappNotifRl;
    this.loader = loader;
    this.missedLikeIndicator = missedLikeIndicator;
    this.mutualTopLogo = mutualTopLogo;
    this.outOfProfilesInclude = outOfProfilesInclude;
    this.outOfProfilesRefreshed = outOfProfilesRefreshed;
    this.profileIncompleteWarningBanner = profileIncompleteWarningBanner;
    this.reminderContainer = reminderContainer;
    this.reminderScroll = reminderScroll;
    this.root = root;
    this.seeWhoLikesMeHeader = seeWhoLikesMeHeader;
    this.suspendedScreen = suspendedScreen;
    this.topBar = topBar;
    this.undoButtonNewIndicator = undoButtonNewIndicator;
    this.unpauseLayout = unpauseLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to it.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the returned root
    // to a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the helper creating the binding registered for fragment_home from the
    // given view's tree.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
