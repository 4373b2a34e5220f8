/*
 * Abstract binding for the input bar item layout. It holds the send button, the GIF icon
 * container, the emoji-capable text field and the bar's own ConstraintLayout, and offers static
 * factories that inflate R.layout.item_input_bar or bind an existing view to it. The no-component
 * overloads pass DataBindingUtil's default component to the component-taking overloads, which are
 * marked deprecated.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatEditText;

import com.prilaren.R;

public abstract class ItemInputBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnSend;

  @NonNull
  public final LinearLayout gifIcon;

  @NonNull
  public final EmojiAppCompatEditText input;

  @NonNull
  public final ConstraintLayout inputBar;

  /**
   * Called by the concrete subclass with the views it located. inputBar is the layout's root view,
   * not a child of it.
   */
  protected ItemInputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnSend, LinearLayout gifIcon, EmojiAppCompatEditText input,
      ConstraintLayout inputBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.gifIcon = gifIcon;
    this.input = input;
    this.inputBar = inputBar;
  }

  @NonNull
  public static ItemInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the inflated bar to root when true; root still supplies layout params when
    // false.
    return ViewDataBinding.<ItemInputBarBinding>inflateInternal(inflater, R.layout.item_input_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent for layout params.
    return ViewDataBinding.<ItemInputBarBinding>inflateInternal(inflater, R.layout.item_input_bar, null, false, component);
  }

  public static ItemInputBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, or the cast to ItemInputBarBinding fails.
    return (ItemInputBarBinding)bind(component, view, R.layout.item_input_bar);
  }
}
