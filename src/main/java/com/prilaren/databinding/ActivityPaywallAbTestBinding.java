/*
 * Holds typed references to the views of the activity_paywall_ab_test layout and offers static
 * ways to create them. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those overloads go to ViewDataBinding.inflateInternal
 * with the layout resource, and bind does the same for a view that is already inflated. The
 * concrete subclass supplies the views through the protected constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ActivityPaywallAbTestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closePaywall;

  @NonNull
  public final ComposeView composePaywall;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatImageView mutualupLogo;

  @NonNull
  public final NestedScrollView paywallScroll;

  @NonNull
  public final ComposeView pendingRequest;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks, and the shown
   * subclass passes zero.
   */
  protected ActivityPaywallAbTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closePaywall, ComposeView composePaywall, ConstraintLayout containerView,
      AppCompatImageView mutualupLogo, NestedScrollView paywallScroll, ComposeView pendingRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closePaywall = closePaywall;
    this.composePaywall = composePaywall;
    this.containerView = containerView;
    this.mutualupLogo = mutualupLogo;
    this.paywallScroll = paywallScroll;
    this.pendingRequest = pendingRequest;
  }

  @NonNull
  public static ActivityPaywallAbTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used only for layout parameters unless attachToRoot is true, in which case the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.activity_paywall_ab_test, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPaywallAbTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaywallAbTestBinding>inflateInternal(inflater, R.layout.activity_paywall_ab_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaywallAbTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.activity_paywall_ab_test, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPaywallAbTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityPaywallAbTestBinding>inflateInternal(inflater, R.layout.activity_paywall_ab_test, null, false, component);
  }

  @NonNull
  public static ActivityPaywallAbTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPaywallAbTestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind receives the layout id so it can build the binding for this layout, and the
    // cast assumes the result is this binding type.
    return (ActivityPaywallAbTestBinding)bind(component, view, R.layout.activity_paywall_ab_test);
  }
}
