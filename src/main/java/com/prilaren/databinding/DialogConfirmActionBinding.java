/*
 * Declares the typed view fields of the confirm-action dialog layout and the entry points that
 * create them. inflate builds a new tree from dialog_confirm_action, while bind wraps a tree
 * already inflated from it. The overloads without a component pass DataBindingUtil's default and
 * delegate to the deprecated overloads that take it explicitly. A concrete subclass supplies all
 * nine views through the protected constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class DialogConfirmActionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView pinkCircle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _localFieldCount goes to the superclass. The views follow alphabetical field order and are
   * stored as given.
   */
  protected DialogConfirmActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelBtn, LinearLayout close, AppCompatTextView confirmButton,
      ConstraintLayout containerView, AppCompatTextView desc, AppCompatImageView icon,
      AppCompatImageView pinkCircle, ConstraintLayout root, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.close = close;
    this.confirmButton = confirmButton;
    this.containerView = containerView;
    this.desc = desc;
    this.icon = icon;
    this.pinkCircle = pinkCircle;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmActionBinding>inflateInternal(inflater, R.layout.dialog_confirm_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_ attributes are ignored because there is no container
    // to build layout parameters from.
    return ViewDataBinding.<DialogConfirmActionBinding>inflateInternal(inflater, R.layout.dialog_confirm_action, null, false, component);
  }

  public static DialogConfirmActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates no views. The view must be the top of a tree inflated from dialog_confirm_action.
    return (DialogConfirmActionBinding)bind(component, view, R.layout.dialog_confirm_action);
  }
}
