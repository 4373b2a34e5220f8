/*
 * Exposes the seven views of the dialog_prompts_more_options layout as final fields: a root
 * ConstraintLayout, five EmojiAppCompatTextView buttons and a plain AppCompatTextView cancel
 * button. The static inflate and bind methods create or attach the binding, with overloads that
 * lack a component argument supplying DataBindingUtil.getDefaultComponent() and delegating to the
 * deprecated ones. A concrete subclass resolves the views and passes them into the protected
 * constructor.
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
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.prilaren.R;

public abstract class DialogPromptsMoreOptionsBinding extends ViewDataBinding {
  @NonNull
  public final EmojiAppCompatTextView alertButton;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final EmojiAppCompatTextView firstButton;

  @NonNull
  public final EmojiAppCompatTextView fourthButton;

  /**
   * The outermost ConstraintLayout, taken from slot 0 of the subclass's bindings array and the
   * same view as _root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EmojiAppCompatTextView secondButton;

  @NonNull
  public final EmojiAppCompatTextView thirdButton;

  /**
   * Parameter order is alphabetical by field name, not the layout's button order, so a subclass
   * must match each slot to its parameter.
   */
  protected DialogPromptsMoreOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmojiAppCompatTextView alertButton, AppCompatTextView cancelButton,
      EmojiAppCompatTextView firstButton, EmojiAppCompatTextView fourthButton,
      ConstraintLayout root, EmojiAppCompatTextView secondButton,
      EmojiAppCompatTextView thirdButton) {
    // _localFieldCount is the number of observable fields the base class must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertButton = alertButton;
    this.cancelButton = cancelButton;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.root = root;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @NonNull
  public static DialogPromptsMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only lends layout params and the view is
    // not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromptsMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil chooses the binding class registered for this layout id and returns it typed
    // as this class.
    return ViewDataBinding.<DialogPromptsMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_prompts_more_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPromptsMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and uses the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromptsMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root without parent layout params.
    return ViewDataBinding.<DialogPromptsMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_prompts_more_options, null, false, component);
  }

  @NonNull
  public static DialogPromptsMoreOptionsBinding bind(@NonNull View view) {
    // view must be the root of an inflated dialog_prompts_more_options layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromptsMoreOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by layout id and returns a ViewDataBinding, which the
    // cast narrows to this type.
    return (DialogPromptsMoreOptionsBinding)bind(component, view, R.layout.dialog_prompts_more_options);
  }
}
