package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Holds the one view of item_new_dot, the image newDot, which is never null.
 */
public abstract class ItemNewDotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView newDot;

  protected ItemNewDotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView newDot) {
    // Passes the local field count through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.newDot = newDot;
  }

  @NonNull
  public static ItemNewDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemNewDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<ItemNewDotBinding>inflateInternal(inflater, R.layout.item_new_dot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemNewDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view.
    return ViewDataBinding.<ItemNewDotBinding>inflateInternal(inflater, R.layout.item_new_dot, null, false, component);
  }

  @NonNull
  public static ItemNewDotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemNewDotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_new_dot layout. A binding of another type makes the
    // cast throw ClassCastException.
    return (ItemNewDotBinding)bind(component, view, R.layout.item_new_dot);
  }
}
