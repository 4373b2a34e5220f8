/*
 * Typed entry point for the item_comment_user_prompt layout in Android data binding, with inflate
 * overloads and bind overloads. Overloads without a component argument add DataBindingUtil's
 * default component and defer to the deprecated ones. Those give R.layout.item_comment_user_prompt
 * to ViewDataBinding.inflateInternal or to bind, and the library creates the concrete binding.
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
 * Typed holder for item_comment_user_prompt.
 */
public abstract class ItemCommentUserPromptBinding extends ViewDataBinding {
  /**
   * Only subclasses invoke this, passing their count of observable fields in _localFieldCount.
   */
  protected ItemCommentUserPromptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCommentUserPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Provides the default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentUserPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated view only if attachToRoot is true; otherwise it just informs the
    // layout params.
    return ViewDataBinding.<ItemCommentUserPromptBinding>inflateInternal(inflater, R.layout.item_comment_user_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentUserPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Continues to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentUserPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout params are not applied, and the caller must place
    // the view.
    return ViewDataBinding.<ItemCommentUserPromptBinding>inflateInternal(inflater, R.layout.item_comment_user_prompt, null, false, component);
  }

  public static ItemCommentUserPromptBinding bind(@NonNull View view) {
    // Binds over a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentUserPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id picks the binding class, so the cast requires a view inflated from
    // item_comment_user_prompt.
    return (ItemCommentUserPromptBinding)bind(component, view, R.layout.item_comment_user_prompt);
  }
}
