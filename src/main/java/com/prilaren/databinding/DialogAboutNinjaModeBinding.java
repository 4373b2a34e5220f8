/*
 * Gives typed access to dialog_about_ninja_mode, whose one exposed member is the nested binding of
 * an included item_about_ninja_mode layout rather than a plain view. Callers reach the included
 * views through that nested binding. Instances come from inflating the layout or from binding an
 * already inflated root; each path passes R.layout.dialog_about_ninja_mode to ViewDataBinding, so
 * the concrete class matches that layout, and overloads without a component use the default one.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Typed holder for dialog_about_ninja_mode.
 */
public abstract class DialogAboutNinjaModeBinding extends ViewDataBinding {
  /**
   * A child binding rather than a view: the concrete subclass forwards invalidation, pending
   * checks, execution and the lifecycle owner to it.
   */
  @NonNull
  public final com.prilaren.databinding.ItemAboutNinjaModeBinding aboutNinjaModeContainerViewInclude;

  protected DialogAboutNinjaModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prilaren.databinding.ItemAboutNinjaModeBinding aboutNinjaModeContainerViewInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutNinjaModeContainerViewInclude = aboutNinjaModeContainerViewInclude;
  }

  /**
   * When root is given it supplies layout parameters, and with attachToRoot true the inflated tree
   * is added to it.
   */
  @NonNull
  public static DialogAboutNinjaModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAboutNinjaModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent, the type the concrete constructor takes.
    return ViewDataBinding.<DialogAboutNinjaModeBinding>inflateInternal(inflater, R.layout.dialog_about_ninja_mode, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the layout's root gets no parent layout parameters yet.
   */
  @NonNull
  public static DialogAboutNinjaModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAboutNinjaModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAboutNinjaModeBinding>inflateInternal(inflater, R.layout.dialog_about_ninja_mode, null, false, component);
  }

  /**
   * Works only on a root inflated from this layout.
   */
  public static DialogAboutNinjaModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A root that already has a binding returns that binding rather than a new one.
   */
  @Deprecated
  public static DialogAboutNinjaModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAboutNinjaModeBinding)bind(component, view, R.layout.dialog_about_ninja_mode);
  }
}
