/*
 * Gives typed access to the three views of item_floating_back_button and static helpers to inflate
 * that layout or bind an existing view from it. ItemFloatingBackButtonBindingImpl hands the views
 * to the protected constructor. The inflate overloads go through ViewDataBinding.inflateInternal
 * and bind goes through ViewDataBinding.bind, each with the layout id and the default component
 * unless one is passed.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemFloatingBackButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ConstraintLayout root;

  protected ItemFloatingBackButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImageView, ImageView circle, ConstraintLayout root) {
    // The count passed on tells ViewDataBinding how many local fields the subclass observes;
    // ItemFloatingBackButtonBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.circle = circle;
    this.root = root;
  }

  @NonNull
  public static ItemFloatingBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot true attaches nothing, since there is no parent to add to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFloatingBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFloatingBackButtonBinding>inflateInternal(inflater, R.layout.item_floating_back_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFloatingBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFloatingBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller adds the returned root view itself.
    return ViewDataBinding.<ItemFloatingBackButtonBinding>inflateInternal(inflater, R.layout.item_floating_back_button, null, false, component);
  }

  public static ItemFloatingBackButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFloatingBackButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that came from item_floating_back_button.
    return (ItemFloatingBackButtonBinding)bind(component, view, R.layout.item_floating_back_button);
  }
}
