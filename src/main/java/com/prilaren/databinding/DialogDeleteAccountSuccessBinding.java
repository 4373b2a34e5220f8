/*
 * Declares the typed view fields of the delete-account-success dialog layout and the entry points
 * that create them. inflate builds a new tree from dialog_delete_account_success, while bind wraps
 * a tree already inflated from it. The overloads without a component pass DataBindingUtil's
 * default and forward to the deprecated ones that take it explicitly. A concrete subclass supplies
 * all thirteen views through the protected constructor, fixing them for the binding's lifetime.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class DialogDeleteAccountSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btn;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView datesDesc;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides every view it references at
   * once.
   */
  @NonNull
  public final Group datesGroup;

  @NonNull
  public final AppCompatTextView datesTitle;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView desc2;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView mutualDatesIcon;

  @NonNull
  public final AppCompatImageView mutualIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView skipBtn;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _localFieldCount goes to the superclass. The views arrive in alphabetical field order and are
   * stored as given.
   */
  protected DialogDeleteAccountSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btn, ConstraintLayout containerView,
      AppCompatTextView datesDesc, Group datesGroup, AppCompatTextView datesTitle,
      AppCompatTextView desc, AppCompatTextView desc2, View divider,
      AppCompatImageView mutualDatesIcon, AppCompatImageView mutualIcon, ConstraintLayout root,
      AppCompatTextView skipBtn, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.containerView = containerView;
    this.datesDesc = datesDesc;
    this.datesGroup = datesGroup;
    this.datesTitle = datesTitle;
    this.desc = desc;
    this.desc2 = desc2;
    this.divider = divider;
    this.mutualDatesIcon = mutualDatesIcon;
    this.mutualIcon = mutualIcon;
    this.root = root;
    this.skipBtn = skipBtn;
    this.title = title;
  }

  @NonNull
  public static DialogDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_delete_account_success and returns its binding cast to this
    // type.
    return ViewDataBinding.<DialogDeleteAccountSuccessBinding>inflateInternal(inflater, R.layout.dialog_delete_account_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_ attributes are ignored because there is no container
    // to build layout parameters from.
    return ViewDataBinding.<DialogDeleteAccountSuccessBinding>inflateInternal(inflater, R.layout.dialog_delete_account_success, null, false, component);
  }

  public static DialogDeleteAccountSuccessBinding bind(@NonNull View view) {
    // Reuses an existing view tree instead of inflating one. The view must be the top of a tree
    // from dialog_delete_account_success.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteAccountSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogDeleteAccountSuccessBinding)bind(component, view, R.layout.dialog_delete_account_success);
  }
}
