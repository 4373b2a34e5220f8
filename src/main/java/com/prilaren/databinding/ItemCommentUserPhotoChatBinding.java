/*
 * Typed entry point for inflating or binding the item_comment_user_photo_chat layout with Android
 * data binding. The overloads without a component argument look up DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass
 * R.layout.item_comment_user_photo_chat to ViewDataBinding.inflateInternal or to bind. The library
 * returns the matching concrete binding.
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
 * Typed holder for item_comment_user_photo_chat.
 */
public abstract class ItemCommentUserPhotoChatBinding extends ViewDataBinding {
  /**
   * Called only by subclasses, which pass their observable field count in _localFieldCount.
   */
  protected ItemCommentUserPhotoChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCommentUserPhotoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here so callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentUserPhotoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemCommentUserPhotoChatBinding>inflateInternal(inflater, R.layout.item_comment_user_photo_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentUserPhotoChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands off to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentUserPhotoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null, the layout's root layout params are ignored, and attaching the
    // view is left to the caller.
    return ViewDataBinding.<ItemCommentUserPhotoChatBinding>inflateInternal(inflater, R.layout.item_comment_user_photo_chat, null, false, component);
  }

  public static ItemCommentUserPhotoChatBinding bind(@NonNull View view) {
    // Creates a binding over an existing view with no new inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentUserPhotoChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, so the cast only holds for views
    // inflated from item_comment_user_photo_chat.
    return (ItemCommentUserPhotoChatBinding)bind(component, view, R.layout.item_comment_user_photo_chat);
  }
}
