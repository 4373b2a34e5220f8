/*
 * Holds typed references to the views of the dialog_get_email layout: a title and description, an
 * email field with its label, cancel and continue buttons, and a saving spinner with a progress
 * bar. The inflate and bind overloads all reach ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_get_email. The short forms supply DataBindingUtil.getDefaultComponent() and,
 * where no parent is given, inflate with a null parent and no attach. The class is abstract; a
 * concrete binding locates each view and passes it to the constructor, after which the fields
 * never change.
 */
package com.prilaren.helper.mutualcommonandnetworking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.helper.mutualcommonandnetworking.R;

/**
 * Callers work with this type, while the object they get is a concrete subclass that fills the
 * view fields.
 */
public abstract class DialogGetEmailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView emailCancel;

  @NonNull
  public final AppCompatTextView emailContinue;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final ConstraintLayout emailNeededLayout;

  @NonNull
  public final AppCompatTextView getEmailDescription;

  @NonNull
  public final AppCompatTextView getEmailTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Is a LinearLayout container, separate from progressBar, so each can be shown or hidden on its
   * own.
   */
  @NonNull
  public final LinearLayout savingSpinner;

  /**
   * The base class receives _localFieldCount as the number of observed fields it must track; the
   * view arguments are stored unchanged.
   */
  protected DialogGetEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerView, AppCompatTextView emailCancel,
      AppCompatTextView emailContinue, AppCompatEditText emailEditText,
      AppCompatTextView emailLabel, ConstraintLayout emailNeededLayout,
      AppCompatTextView getEmailDescription, AppCompatTextView getEmailTitle,
      ProgressBar progressBar, LinearLayout savingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.emailCancel = emailCancel;
    this.emailContinue = emailContinue;
    this.emailEditText = emailEditText;
    this.emailLabel = emailLabel;
    this.emailNeededLayout = emailNeededLayout;
    this.getEmailDescription = getEmailDescription;
    this.getEmailTitle = getEmailTitle;
    this.progressBar = progressBar;
    this.savingSpinner = savingSpinner;
  }

  @NonNull
  public static DialogGetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_get_email, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogGetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<DialogGetEmailBinding>inflateInternal(inflater, R.layout.dialog_get_email, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_get_email, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogGetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view stays detached and its root element gets no parent
    // layout parameters.
    return ViewDataBinding.<DialogGetEmailBinding>inflateInternal(inflater, R.layout.dialog_get_email, null, false, component);
  }

  public static DialogGetEmailBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogGetEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns a binding created for R.layout.dialog_get_email.
    return (DialogGetEmailBinding)bind(component, view, R.layout.dialog_get_email);
  }
}
