/*
 * Abstract binding for the dialog_disable_sharing layout that exposes its five identified views
 * and its root as final typed fields. Its static factories either inflate the layout or wrap a
 * view that is already inflated. Each factory without a component argument fetches
 * DataBindingUtil's default component and delegates to its deprecated counterpart, which passes
 * R.layout.dialog_disable_sharing to ViewDataBinding. The Impl subclass in this package supplies
 * the views through the protected constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class DialogDisableSharingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView continueBtn;

  @NonNull
  public final AppCompatTextView disableSharingDesc;

  @NonNull
  public final AppCompatTextView disableSharingTip;

  @NonNull
  public final AppCompatTextView disableSharingTitle;

  /**
   * The layout's root container; the Impl fills it with slot 0 of its mapped array.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected DialogDisableSharingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerView, AppCompatTextView continueBtn,
      AppCompatTextView disableSharingDesc, AppCompatTextView disableSharingTip,
      AppCompatTextView disableSharingTitle, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.continueBtn = continueBtn;
    this.disableSharingDesc = disableSharingDesc;
    this.disableSharingTip = disableSharingTip;
    this.disableSharingTitle = disableSharingTitle;
    this.root = root;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogDisableSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDisableSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through ViewDataBinding returns the generated binding for this layout rather than
    // a bare view.
    return ViewDataBinding.<DialogDisableSharingBinding>inflateInternal(inflater, R.layout.dialog_disable_sharing, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDisableSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDisableSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<DialogDisableSharingBinding>inflateInternal(inflater, R.layout.dialog_disable_sharing, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static DialogDisableSharingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDisableSharingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding; the layout id
    // selects which binding to build.
    return (DialogDisableSharingBinding)bind(component, view, R.layout.dialog_disable_sharing);
  }
}
