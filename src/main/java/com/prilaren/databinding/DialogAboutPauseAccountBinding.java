/*
 * Exposes typed references to five views of dialog_about_pause_account: three AppCompatTextViews
 * and two ConstraintLayouts, one of which is a field named root. No variables are declared, so the
 * class holds only views and the static factories. The factories inflate the layout or wrap an
 * existing root, always passing this layout id to ViewDataBinding and taking the default
 * DataBindingUtil component when none is given; the concrete subclass finds the views and passes
 * them in.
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
 * Typed holder for dialog_about_pause_account.
 */
public abstract class DialogAboutPauseAccountBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed afterwards, like the other four view
   * fields.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aboutPauseAccountDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aboutPauseAccountTitle;

  /**
   * Typed as ConstraintLayout, so the view with this id must be one or the subclass cast fails.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView continueBtn;

  /**
   * Filled from the constructor argument root, not _root; getRoot returns _root, and the two are
   * the same view only if the subclass passes it for both.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * Arguments are stored by position, so swapping two views of the same type in a subclass call
   * would still compile but expose the wrong views.
   */
  protected DialogAboutPauseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView aboutPauseAccountDesc,
      androidx.appcompat.widget.AppCompatTextView aboutPauseAccountTitle,
      androidx.constraintlayout.widget.ConstraintLayout containerView,
      androidx.appcompat.widget.AppCompatTextView continueBtn,
      androidx.constraintlayout.widget.ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutPauseAccountDesc = aboutPauseAccountDesc;
    this.aboutPauseAccountTitle = aboutPauseAccountTitle;
    this.containerView = containerView;
    this.continueBtn = continueBtn;
    this.root = root;
  }

  /**
   * root, when given, supplies layout parameters, and with attachToRoot true the inflated tree is
   * added to it.
   */
  @NonNull
  public static DialogAboutPauseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAboutPauseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent, the type concrete bindings take.
    return ViewDataBinding.<DialogAboutPauseAccountBinding>inflateInternal(inflater, R.layout.dialog_about_pause_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the layout's root has no parent layout
   * parameters yet.
   */
  @NonNull
  public static DialogAboutPauseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAboutPauseAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAboutPauseAccountBinding>inflateInternal(inflater, R.layout.dialog_about_pause_account, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from dialog_about_pause_account.
   */
  public static DialogAboutPauseAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If the view already has a binding, DataBindingUtil returns that same binding rather than
   * creating a new one.
   */
  @Deprecated
  public static DialogAboutPauseAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAboutPauseAccountBinding)bind(component, view, R.layout.dialog_about_pause_account);
  }
}
