/*
 * Declares the typed holder for item_online_status, exposing two plain views,
 * aboutNinjaContainerView and continueBtn, as final fields set once by a subclass constructor. The
 * inflate overloads build a new tree from the layout, and the bind overloads wrap a tree that
 * already exists. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take one.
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
 * Typed holder for item_online_status.
 */
public abstract class ItemOnlineStatusBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View aboutNinjaContainerView;

  @NonNull
  public final android.view.View continueBtn;

  protected ItemOnlineStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View aboutNinjaContainerView,
      android.view.View continueBtn) {
    // The base constructor runs before either field is set, so the base class cannot read these
    // views while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutNinjaContainerView = aboutNinjaContainerView;
    this.continueBtn = continueBtn;
  }

  @NonNull
  public static ItemOnlineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree becomes a child of root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemOnlineStatusBinding>inflateInternal(inflater, R.layout.item_online_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnlineStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflate without a parent, using the component given, which may be null.
    return ViewDataBinding.<ItemOnlineStatusBinding>inflateInternal(inflater, R.layout.item_online_status, null, false, component);
  }

  public static ItemOnlineStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // No views are created; the view must come from item_online_status so that the lookup by this
    // layout id yields this type for the cast.
    return (ItemOnlineStatusBinding)bind(component, view, R.layout.item_online_status);
  }
}
