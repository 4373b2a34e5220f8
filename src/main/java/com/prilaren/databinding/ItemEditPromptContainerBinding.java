/*
 * Exposes the four views of the edit-prompt container layout as final fields. Its static factories
 * inflate R.layout.item_edit_prompt_container or bind an inflated view, going through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass looks up the views and passes them
 * to the constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemEditPromptContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout editButton;

  @NonNull
  public final AppCompatTextView promptAnswer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameters follow the field order: container, editButton, promptAnswer, title. That order maps
   * to slots 0, 2, 3, 1, so promptAnswer and title, both text views, would swap silently if the
   * order changed.
   */
  protected ItemEditPromptContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, LinearLayout editButton,
      AppCompatTextView promptAnswer, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.editButton = editButton;
    this.promptAnswer = promptAnswer;
    this.title = title;
  }

  @NonNull
  public static ItemEditPromptContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditPromptContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters. With attachToRoot
    // true, the view is added to root.
    return ViewDataBinding.<ItemEditPromptContainerBinding>inflateInternal(inflater, R.layout.item_edit_prompt_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditPromptContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditPromptContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is returned detached.
    return ViewDataBinding.<ItemEditPromptContainerBinding>inflateInternal(inflater, R.layout.item_edit_prompt_container, null, false, component);
  }

  @NonNull
  public static ItemEditPromptContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditPromptContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout, and the cast assumes a matching binding
    // comes back.
    return (ItemEditPromptContainerBinding)bind(component, view, R.layout.item_edit_prompt_container);
  }
}
