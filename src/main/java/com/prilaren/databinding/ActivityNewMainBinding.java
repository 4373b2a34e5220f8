/*
 * Holds typed references to the 21 views of the activity_new_main layout and offers static
 * factories that inflate or bind it. Every field is final and set once by the protected
 * constructor in parameter order; a concrete subclass maps the tree and supplies them. The views
 * are six CoordinatorLayout and NestedScrollView pairs, three ComposeView hosts, a
 * BottomNavigationView, a ConstraintLayout Group, three plain View fields and the root
 * ConstraintLayout. No field is an included binding.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilaren.R;

public abstract class ActivityNewMainBinding extends ViewDataBinding {
  /**
   * Each CoordinatorLayout field is paired with a NestedScrollView field of a similar name, six
   * pairs in all.
   */
  @NonNull
  public final CoordinatorLayout actionSheetContainer;

  @NonNull
  public final NestedScrollView actionSheetScroll;

  /**
   * Typed only as View, so this reference offers no widget-specific methods.
   */
  @NonNull
  public final View blackBottomView;

  @NonNull
  public final CoordinatorLayout boostPaywallContainer;

  @NonNull
  public final NestedScrollView boostPaywallScroll;

  /**
   * The root ConstraintLayout; the subclass fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final CoordinatorLayout notePaywallContainer;

  @NonNull
  public final NestedScrollView notesPaywallScroll;

  @NonNull
  public final CoordinatorLayout reportContainer;

  @NonNull
  public final NestedScrollView reportScroll;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once.
   */
  @NonNull
  public final Group tabBarGroup;

  /** Views of the other main screen (main.NewMainActivity): its compose hosts, reveal coach mark and sheets. */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView mainCompose;

  /**
   * Plain View references, like blackBottomView, with no widget type.
   */
  @NonNull
  public final View freeNoteRevealArrow;

  @NonNull
  public final View freeNoteReveal;

  @NonNull
  public final CoordinatorLayout coachMarkPermissionContainer;

  @NonNull
  public final NestedScrollView coachmarkPermissionScroll;

  @NonNull
  public final CoordinatorLayout eventTicketContainer;

  @NonNull
  public final NestedScrollView eventTicketScroll;

  /**
   * A ComposeView shows nothing until content is set on it with setContent.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeBottomSheet;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView premiumPromo;

  /**
   * _localFieldCount is the number of observed slots; the subclass passes 0. Arguments are stored
   * as given, so the subclass must pass its slots in exactly this order.
   */
  protected ActivityNewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout actionSheetContainer, NestedScrollView actionSheetScroll,
      View blackBottomView, CoordinatorLayout boostPaywallContainer,
      NestedScrollView boostPaywallScroll, ConstraintLayout container,
      BottomNavigationView navView, CoordinatorLayout notePaywallContainer,
      NestedScrollView notesPaywallScroll, CoordinatorLayout reportContainer,
      NestedScrollView reportScroll, Group tabBarGroup,
      androidx.compose.ui.platform.ComposeView mainCompose, View freeNoteRevealArrow,
      View freeNoteReveal, CoordinatorLayout coachMarkPermissionContainer,
      NestedScrollView coachmarkPermissionScroll, CoordinatorLayout eventTicketContainer,
      NestedScrollView eventTicketScroll, androidx.compose.ui.platform.ComposeView composeBottomSheet,
      androidx.compose.ui.platform.ComposeView premiumPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSheetContainer = actionSheetContainer;
    this.actionSheetScroll = actionSheetScroll;
    this.blackBottomView = blackBottomView;
    this.boostPaywallContainer = boostPaywallContainer;
    this.boostPaywallScroll = boostPaywallScroll;
    this.container = container;
    this.navView = navView;
    this.notePaywallContainer = notePaywallContainer;
    this.notesPaywallScroll = notesPaywallScroll;
    this.reportContainer = reportContainer;
    this.reportScroll = reportScroll;
    this.tabBarGroup = tabBarGroup;
    this.mainCompose = mainCompose;
    this.freeNoteRevealArrow = freeNoteRevealArrow;
    this.freeNoteReveal = freeNoteReveal;
    this.coachMarkPermissionContainer = coachMarkPermissionContainer;
    this.coachmarkPermissionScroll = coachmarkPermissionScroll;
    this.eventTicketContainer = eventTicketContainer;
    this.eventTicketScroll = eventTicketScroll;
    this.composeBottomSheet = composeBottomSheet;
    this.premiumPromo = premiumPromo;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only supplies layout
    // params.
    return ViewDataBinding.<ActivityNewMainBinding>inflateInternal(inflater, R.layout.activity_new_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the views are not attached and get no parent layout params.
    return ViewDataBinding.<ActivityNewMainBinding>inflateInternal(inflater, R.layout.activity_new_main, null, false, component);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_new_main; the base bind's result is cast to this
    // type.
    return (ActivityNewMainBinding)bind(component, view, R.layout.activity_new_main);
  }
}
