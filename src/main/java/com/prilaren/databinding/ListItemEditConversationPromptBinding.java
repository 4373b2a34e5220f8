/*
 * Typed handle for the list_item_edit_conversation_prompt layout, exposing a title, an answer text
 * view, a LinearLayout used as an edit button, and the ConstraintLayout root itself as final
 * fields. Static inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, both with this layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Typed holder for list_item_edit_conversation_prompt.
 */
public abstract class ListItemEditConversationPromptBinding extends ViewDataBinding {
  /**
   * A LinearLayout, not a Button, so click handling has to be attached to this container.
   */
  @NonNull
  public final android.widget.LinearLayout editButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView promptAnswer;

  /**
   * The layout's own root view, exposed as a field; inside the static methods below the name root
   * instead means the ViewGroup parameter, which is a different object.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * Parameters run in alphabetical field order (edit button, answer, root, title), so a subclass's
   * casts must follow this sequence.
   */
  protected ListItemEditConversationPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout editButton,
      androidx.appcompat.widget.AppCompatTextView promptAnswer,
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.promptAnswer = promptAnswer;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static ListItemEditConversationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the parent root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEditConversationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to the parent root; when false, that
    // parent only lends layout params.
    return ViewDataBinding.<ListItemEditConversationPromptBinding>inflateInternal(inflater, R.layout.list_item_edit_conversation_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEditConversationPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEditConversationPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the view gets no parent layout params and stays detached.
    return ViewDataBinding.<ListItemEditConversationPromptBinding>inflateInternal(inflater, R.layout.list_item_edit_conversation_prompt, null, false, component);
  }

  public static ListItemEditConversationPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEditConversationPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (ListItemEditConversationPromptBinding)bind(component, view, R.layout.list_item_edit_conversation_prompt);
  }
}
