/*
 * Typed entry point for the item_comment_user_trait_dark layout in Android data binding, offering
 * overloads that inflate a new view or bind an existing one. Those without a component argument
 * fetch DataBindingUtil's default component and forward to the deprecated versions. Those pass
 * R.layout.item_comment_user_trait_dark to ViewDataBinding.inflateInternal or to bind, and the
 * library builds the matching concrete binding.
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
 * Typed holder for item_comment_user_trait_dark.
 */
public abstract class ItemCommentUserTraitDarkBinding extends ViewDataBinding {
  /**
   * Only subclasses call this, passing their observable field count through unchanged.
   */
  protected ItemCommentUserTraitDarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCommentUserTraitDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so the caller needs none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentUserTraitDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gets the new view as a child only when attachToRoot is true; otherwise it contributes
    // only layout params.
    return ViewDataBinding.<ItemCommentUserTraitDarkBinding>inflateInternal(inflater, R.layout.item_comment_user_trait_dark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentUserTraitDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentUserTraitDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root element's layout params are not applied, and the caller is
    // responsible for attaching the view.
    return ViewDataBinding.<ItemCommentUserTraitDarkBinding>inflateInternal(inflater, R.layout.item_comment_user_trait_dark, null, false, component);
  }

  public static ItemCommentUserTraitDarkBinding bind(@NonNull View view) {
    // Attaches to an already inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentUserTraitDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines the binding class built, so the cast only succeeds for views
    // inflated from item_comment_user_trait_dark.
    return (ItemCommentUserTraitDarkBinding)bind(component, view, R.layout.item_comment_user_trait_dark);
  }
}
