/*
 * Declares the binding for activity_purchase_complete, exposing six views as final fields: a
 * bottom container, title and description labels, an account button, a photo and the root
 * ConstraintLayout. Every inflate overload ends in inflateInternal with this layout id, and the
 * overloads without a component use DataBindingUtil's default one. bind instead wraps a view that
 * was inflated elsewhere.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ActivityPurchaseCompleteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatTextView descLabel;

  @NonNull
  public final AppCompatTextView goToMyAccountButton;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * The view parameters are in alphabetical order by field name. The subclass casts its mapped
   * slots in this same order, so adding or reordering a parameter means changing those casts too.
   */
  protected ActivityPurchaseCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomContainer, AppCompatTextView descLabel,
      AppCompatTextView goToMyAccountButton, ImageView photo, ConstraintLayout root,
      AppCompatTextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.descLabel = descLabel;
    this.goToMyAccountButton = goToMyAccountButton;
    this.photo = photo;
    this.root = root;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static ActivityPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the parent and attach flag as given and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityPurchaseCompleteBinding>inflateInternal(inflater, R.layout.activity_purchase_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned unattached and without parent layout
    // params.
    return ViewDataBinding.<ActivityPurchaseCompleteBinding>inflateInternal(inflater, R.layout.activity_purchase_complete, null, false, component);
  }

  public static ActivityPurchaseCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind matches the view against this layout id, and the result is cast to this
    // binding type.
    return (ActivityPurchaseCompleteBinding)bind(component, view, R.layout.activity_purchase_complete);
  }
}
