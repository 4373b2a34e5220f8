/*
 * Provides typed references to the ten views of the dialog_reconnect_instagram layout, among them
 * two LinearLayouts (close and savingSpinner), a ProgressBar and the title, description and action
 * text views. Instances come from the static inflate methods, which inflate the layout resource
 * through ViewDataBinding.inflateInternal, or from bind, which wraps a view that is already
 * inflated. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and then call the deprecated overloads. A concrete
 * subclass builds the views and passes them to the protected constructor, which assigns each final
 * field exactly once.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class DialogReconnectInstagramBinding extends ViewDataBinding {
  /**
   * A LinearLayout rather than a text view, so click handling for closing is set on the whole
   * container.
   */
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatTextView continueToInstagram;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView notNow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView reconnectInstagramDescription;

  @NonNull
  public final AppCompatTextView reconnectInstagramTitle;

  /**
   * The outermost ConstraintLayout of the layout, the same view as _root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout savingSpinner;

  /**
   * Parameters are in alphabetical order of field name, so a subclass must supply each view in the
   * matching position.
   */
  protected DialogReconnectInstagramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout close, ConstraintLayout containerView,
      AppCompatTextView continueToInstagram, AppCompatImageView icon, AppCompatTextView notNow,
      ProgressBar progressBar, AppCompatTextView reconnectInstagramDescription,
      AppCompatTextView reconnectInstagramTitle, ConstraintLayout root, LinearLayout savingSpinner) {
    // _localFieldCount is the count of observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.containerView = containerView;
    this.continueToInstagram = continueToInstagram;
    this.icon = icon;
    this.notNow = notNow;
    this.progressBar = progressBar;
    this.reconnectInstagramDescription = reconnectInstagramDescription;
    this.reconnectInstagramTitle = reconnectInstagramTitle;
    this.root = root;
    this.savingSpinner = savingSpinner;
  }

  @NonNull
  public static DialogReconnectInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is false, root gives only layout params and the view is
    // left detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReconnectInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil chooses the binding class registered for this layout id, typed here as this
    // class.
    return ViewDataBinding.<DialogReconnectInstagramBinding>inflateInternal(inflater, R.layout.dialog_reconnect_instagram, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReconnectInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and uses the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReconnectInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root view has no parent layout params until it is
    // added.
    return ViewDataBinding.<DialogReconnectInstagramBinding>inflateInternal(inflater, R.layout.dialog_reconnect_instagram, null, false, component);
  }

  @NonNull
  public static DialogReconnectInstagramBinding bind(@NonNull View view) {
    // view must be the root of an inflated dialog_reconnect_instagram layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReconnectInstagramBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding found by layout id; the cast narrows it to this
    // type.
    return (DialogReconnectInstagramBinding)bind(component, view, R.layout.dialog_reconnect_instagram);
  }
}
