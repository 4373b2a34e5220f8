/*
 * Holds typed references to four views of dialog_see_who_likes_me_more_options: two typed only as
 * View and two as AppCompatTextView. The concrete subclass finds them by id and passes them in,
 * and the fields never change afterwards. Static factories inflate the layout or attach to an
 * already inflated root, always with this layout id, and overloads without a component use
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
 * Typed holder for dialog_see_who_likes_me_more_options.
 */
public abstract class DialogSeeWhoLikesMeMoreOptionsBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so any widget with this id fits, but callers need a cast to use more than
   * View methods.
   */
  @NonNull
  public final android.view.View bringEveryoneBackButton;

  /**
   * Also a plain View, with the same limits as bringEveryoneBackButton.
   */
  @NonNull
  public final android.view.View cancelButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView select;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView undoButton;

  /**
   * Stores by position; the subclass passes slots 1 to 4 in this order.
   */
  protected DialogSeeWhoLikesMeMoreOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bringEveryoneBackButton,
      android.view.View cancelButton,
      androidx.appcompat.widget.AppCompatTextView select,
      androidx.appcompat.widget.AppCompatTextView undoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bringEveryoneBackButton = bringEveryoneBackButton;
    this.cancelButton = cancelButton;
    this.select = select;
    this.undoButton = undoButton;
  }

  /**
   * root, when given, supplies layout parameters, and with attachToRoot true the new tree is added
   * to it.
   */
  @NonNull
  public static DialogSeeWhoLikesMeMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeeWhoLikesMeMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent, the type the concrete constructor takes.
    return ViewDataBinding.<DialogSeeWhoLikesMeMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_see_who_likes_me_more_options, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogSeeWhoLikesMeMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeeWhoLikesMeMoreOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogSeeWhoLikesMeMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_see_who_likes_me_more_options, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout.
   */
  public static DialogSeeWhoLikesMeMoreOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSeeWhoLikesMeMoreOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // A root that already has a binding returns that binding rather than a new one.
    return (DialogSeeWhoLikesMeMoreOptionsBinding)bind(component, view, R.layout.dialog_see_who_likes_me_more_options);
  }
}
