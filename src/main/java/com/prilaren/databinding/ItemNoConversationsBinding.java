/*
 * Declares the typed holder for item_no_conversations, with one view field, startSwiping, set once
 * by the subclass constructor. The inflate overloads build a new tree from the layout, optionally
 * under a parent, and the bind overloads wrap an existing tree. Each short form supplies
 * DataBindingUtil's default component and forwards to its long form.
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
 * Typed holder for item_no_conversations.
 */
public abstract class ItemNoConversationsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View startSwiping;

  protected ItemNoConversationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View startSwiping) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once here; the field is final, so a binding keeps pointing at the same view for its
    // whole life.
    this.startSwiping = startSwiping;
  }

  @NonNull
  public static ItemNoConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root, and the binding returned is still the
    // one for the new layout, not for root.
    return ViewDataBinding.<ItemNoConversationsBinding>inflateInternal(inflater, R.layout.item_no_conversations, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoConversationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflate with an explicit component, which may be null.
    return ViewDataBinding.<ItemNoConversationsBinding>inflateInternal(inflater, R.layout.item_no_conversations, null, false, component);
  }

  public static ItemNoConversationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoConversationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_no_conversations; the layout id passed here decides which
    // binding type is built, and the cast depends on it.
    return (ItemNoConversationsBinding)bind(component, view, R.layout.item_no_conversations);
  }
}
