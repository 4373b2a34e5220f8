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

/**
 * Holds the views of activity_new_main. It has four container and scroll pairs (notes paywall,
 * report, boost paywall, action sheet) plus the bottom navigation.
 */
public abstract class ActivityNewMainBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout actionSheetContainer;

  @NonNull
  public final NestedScrollView actionSheetScroll;

  /**
   * Typed as a plain View, so only base View calls are available without a cast.
   */
  @NonNull
  public final View blackBottomView;

  @NonNull
  public final CoordinatorLayout boostPaywallContainer;

  @NonNull
  public final NestedScrollView boostPaywallScroll;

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
   * A ConstraintLayout Group applies visibility to all views it references at once.
   */
  @NonNull
  public final Group tabBarGroup;

  /**
   * Arguments follow alphabetical field order; the subclass passes 0 local fields, since nothing
   * is observed.
   */
  protected ActivityNewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout actionSheetContainer, NestedScrollView actionSheetScroll,
      View blackBottomView, CoordinatorLayout boostPaywallContainer,
      NestedScrollView boostPaywallScroll, ConstraintLayout container,
      BottomNavigationView navView, CoordinatorLayout notePaywallContainer,
      NestedScrollView notesPaywallScroll, CoordinatorLayout reportContainer,
      NestedScrollView reportScroll, Group tabBarGroup) {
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
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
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
    // No parent is given, so layout_* attributes on the layout's root element are not applied.
    return ViewDataBinding.<ActivityNewMainBinding>inflateInternal(inflater, R.layout.activity_new_main, null, false, component);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_new_main layout.
    return (ActivityNewMainBinding)bind(component, view, R.layout.activity_new_main);
  }
}
