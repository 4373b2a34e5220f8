/*
 * Exposes the views of the activity_main layout as typed final fields, and offers static factories
 * that inflate that layout or bind to an existing view from it. Among the views are a
 * DrawerLayout, a fragment container, two NestedScrollViews, chat and top-bar controls, an
 * out-of-profiles panel with a suggestions RecyclerView, and several overlay views. Three fields
 * are ItemNewDotBinding instances for included layouts rather than views. Every factory funnels
 * into ViewDataBinding.inflateInternal or bind, whose subclass then calls the protected
 * constructor with the mapped views. The component-less overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * All arguments are copied into final fields once, so the instance is fixed to one inflated
   * tree. _localFieldCount is forwarded to ViewDataBinding to size its observed-field table.
   */
  protected ActivityMainBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull NestedScrollView aboutUserScroll,
      @NonNull RelativeLayout btnDoubleTake, @NonNull ImageView btnDoubleTakeImg,
      @NonNull ImageView btnDoubleTakeImgSeeWhoLikesMe,
      @NonNull RelativeLayout btnDoubleTakeSeeWh0LikesMe, @NonNull RelativeLayout btnDrawer,
      @NonNull ImageView btnDrawerImg, @NonNull LinearLayout countCard,
      @NonNull RelativeLayout darkFadeLayout, @NonNull NestedScrollView doubleTakeScroll,
      @NonNull FrameLayout drawerFrame, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentWrapper, @NonNull FrameLayout freeDoubleTakeLoader,
      @NonNull ItemNewDotBinding hamburgerNewDot, @NonNull ImageView imgChatIcon,
      @NonNull ImageView imgChatIconColor, @NonNull ImageView imgTelescope,
      @NonNull RelativeLayout inappNotifRl, @NonNull ImageView mutualTopLogo,
      @NonNull ConstraintLayout noMoreProfilesLayout, @NonNull AppCompatTextView oopDesc,
      @NonNull AppCompatTextView oopMayWeSuggest, @NonNull RecyclerView oopSuggestionsList,
      @NonNull RelativeLayout rlChat, @NonNull LinearLayout root,
      @NonNull RelativeLayout seeWhoLikesMeBack, @NonNull AppCompatTextView seeWhoLikesMeCount,
      @NonNull View seeWhoLikesMeOutOfProfiles, @NonNull AppCompatTextView seeWhoLikesMeText,
      @NonNull ConstraintLayout seeWhoLikesMeTopBar, @NonNull View suspendedScreen,
      @NonNull RelativeLayout topBar, @NonNull ItemNewDotBinding undoButtonNewIndicator,
      @NonNull ItemNewDotBinding undoButtonNewIndicatorSeeWhoLikesMe,
      @NonNull View unpauseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUserScroll = aboutUserScroll;
    this.btnDoubleTake = btnDoubleTake;
    this.btnDoubleTakeImg = btnDoubleTakeImg;
    this.btnDoubleTakeImgSeeWhoLikesMe = btnDoubleTakeImgSeeWhoLikesMe;
    this.btnDoubleTakeSeeWh0LikesMe = btnDoubleTakeSeeWh0LikesMe;
    this.btnDrawer = btnDrawer;
    this.btnDrawerImg = btnDrawerImg;
    this.countCard = countCard;
    this.darkFadeLayout = darkFadeLayout;
    this.doubleTakeScroll = doubleTakeScroll;
    this.drawerFrame = drawerFrame;
    this.drawerLayout = drawerLayout;
    this.fragmentWrapper = fragmentWrapper;
    this.freeDoubleTakeLoader = freeDoubleTakeLoader;
    this.hamburgerNewDot = hamburgerNewDot;
    this.imgChatIcon = imgChatIcon;
    this.imgChatIconColor = imgChatIconColor;
    this.imgTelescope = imgTelescope;
    this.inappNotifRl = inappNotifRl;
    this.mutualTopLogo = mutualTopLogo;
    this.noMoreProfilesLayout = noMoreProfilesLayout;
    this.oopDesc = oopDesc;
    this.oopMayWeSuggest = oopMayWeSuggest;
    this.oopSuggestionsList = oopSuggestionsList;
    this.rlChat = rlChat;
    this.root = root;
    this.seeWhoLikesMeBack = seeWhoLikesMeBack;
    this.seeWhoLikesMeCount = seeWhoLikesMeCount;
    this.seeWhoLikesMeOutOfProfiles = seeWhoLikesMeOutOfProfiles;
    this.seeWhoLikesMeText = seeWhoLikesMeText;
    this.seeWhoLikesMeTopBar = seeWhoLikesMeTopBar;
    this.suspendedScreen = suspendedScreen;
    this.topBar = topBar;
    this.undoButtonNewIndicator = undoButtonNewIndicator;
    this.undoButtonNewIndicatorSeeWhoLikesMe = undoButtonNewIndicatorSeeWhoLikesMe;
    this.unpauseLayout = unpauseLayout;
  }

  /**
   * aboutUserScroll and doubleTakeScroll are separate NestedScrollView containers, each holding
   * its own scroll position.
   */
  @NonNull
  public final NestedScrollView aboutUserScroll;

  @NonNull
  public final RelativeLayout btnDoubleTake;

  @NonNull
  public final ImageView btnDoubleTakeImg;

  @NonNull
  public final ImageView btnDoubleTakeImgSeeWhoLikesMe;

  /**
   * This field and btnDoubleTakeImgSeeWhoLikesMe are a separate button and image from
   * btnDoubleTake and btnDoubleTakeImg. State set on one pair does not carry over to the other.
   */
  @NonNull
  public final RelativeLayout btnDoubleTakeSeeWh0LikesMe;

  @NonNull
  public final RelativeLayout btnDrawer;

  @NonNull
  public final ImageView btnDrawerImg;

  @NonNull
  public final LinearLayout countCard;

  @NonNull
  public final RelativeLayout darkFadeLayout;

  @NonNull
  public final NestedScrollView doubleTakeScroll;

  @NonNull
  public final FrameLayout drawerFrame;

  /**
   * The DrawerLayout is a field of its own; the root field below is typed as LinearLayout, so
   * drawer calls go through this reference.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A FrameLayout field; any fragment placed here is managed outside this binding.
   */
  @NonNull
  public final FrameLayout fragmentWrapper;

  @NonNull
  public final FrameLayout freeDoubleTakeLoader;

  /**
   * An ItemNewDotBinding for an included layout, not a View; its views are reached through its own
   * fields. undoButtonNewIndicator and undoButtonNewIndicatorSeeWhoLikesMe have the same type but
   * are separate instances, so changing one leaves the others as they were.
   */
  @NonNull
  public final ItemNewDotBinding hamburgerNewDot;

  @NonNull
  public final ImageView imgChatIcon;

  @NonNull
  public final ImageView imgChatIconColor;

  @NonNull
  public final ImageView imgTelescope;

  @NonNull
  public final RelativeLayout inappNotifRl;

  @NonNull
  public final ImageView mutualTopLogo;

  @NonNull
  public final ConstraintLayout noMoreProfilesLayout;

  @NonNull
  public final AppCompatTextView oopDesc;

  @NonNull
  public final AppCompatTextView oopMayWeSuggest;

  /**
   * A RecyclerView field; it needs an adapter and a layout manager from elsewhere before it shows
   * items.
   */
  @NonNull
  public final RecyclerView oopSuggestionsList;

  @NonNull
  public final RelativeLayout rlChat;

  /**
   * The view with id root, typed as LinearLayout. It is distinct from getRoot(), which returns the
   * View passed to the constructor as _root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout seeWhoLikesMeBack;

  @NonNull
  public final AppCompatTextView seeWhoLikesMeCount;

  /**
   * seeWhoLikesMeOutOfProfiles, suspendedScreen and unpauseLayout are declared as plain View. Only
   * the View API, such as visibility, is available on them without a cast.
   */
  @NonNull
  public final View seeWhoLikesMeOutOfProfiles;

  @NonNull
  public final AppCompatTextView seeWhoLikesMeText;

  @NonNull
  public final ConstraintLayout seeWhoLikesMeTopBar;

  @NonNull
  public final View suspendedScreen;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ItemNewDotBinding undoButtonNewIndicator;

  @NonNull
  public final ItemNewDotBinding undoButtonNewIndicatorSeeWhoLikesMe;

  @NonNull
  public final View unpauseLayout;

  /**
   * With attachToRoot false, root only supplies layout params for the inflated root view; with
   * true, the tree is also added to root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The extra component argument is handed unchanged to inflateInternal; the overload above passes
   * the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root has no container layout params
   * until it is placed, for example through setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_main; the lookup is keyed by that layout id.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because bind resolves the binding class registered for
    // R.layout.activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
