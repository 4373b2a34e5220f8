/*
 * Defines the typed holder for the select-conversation prompt list item. It exposes the binding of
 * an included container layout, the root container, and two spacer views named for the start and
 * end padding. Each inflate overload without a component forwards with DataBindingUtil's default
 * component, and the component overloads inflate the layout through
 * ViewDataBinding.inflateInternal. bind wraps a view inflated earlier. A subclass resolves the
 * views and passes them to the protected constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ListItemSelectConversationPromptBinding extends ViewDataBinding {
  @NonNull
  public final ItemSelectConversationPromptContainerBinding containerInclude;

  /**
   * A plain View with no widget type, typed only as View, exposed so callers can reach the end
   * spacer.
   */
  @NonNull
  public final View endPadding;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The start spacer, also typed only as View.
   */
  @NonNull
  public final View startPadding;

  /**
   * startPadding and endPadding share the type View. Passing them in swapped order would not fail,
   * but each field would then refer to the other spacer.
   */
  protected ListItemSelectConversationPromptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemSelectConversationPromptContainerBinding containerInclude,
      View endPadding, ConstraintLayout root, View startPadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerInclude = containerInclude;
    this.endPadding = endPadding;
    this.root = root;
    this.startPadding = startPadding;
  }

  @NonNull
  public static ListItemSelectConversationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSelectConversationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The included container is inflated as part of this layout, so containerInclude is available
    // on the returned binding.
    return ViewDataBinding.<ListItemSelectConversationPromptBinding>inflateInternal(inflater, R.layout.list_item_select_conversation_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSelectConversationPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSelectConversationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The caller must add the returned root to a container.
    return ViewDataBinding.<ListItemSelectConversationPromptBinding>inflateInternal(inflater, R.layout.list_item_select_conversation_prompt, null, false, component);
  }

  public static ListItemSelectConversationPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSelectConversationPromptBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_select_conversation_prompt.
    return (ListItemSelectConversationPromptBinding)bind(component, view, R.layout.list_item_select_conversation_prompt);
  }
}
