/*
 * Declares the typed handle for the bullet-point layout, exposing its text label and its dot
 * image. The static helpers inflate that layout, optionally into a parent, or attach to a view
 * built from it. The overloads without a component fill in DataBindingUtil's default and forward
 * to the deprecated ones. Those hand the layout id to ViewDataBinding and cast the result.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemPinkBulletPointBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bulletLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView pinkDot;
  /**
   * Both views are final and assigned only here, from slots the subclass has mapped.
   */
  protected ItemPinkBulletPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView bulletLabel,
      androidx.appcompat.widget.AppCompatImageView pinkDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletLabel = bulletLabel;
    this.pinkDot = pinkDot;
  }
  //static methods
  @NonNull
  public static ItemPinkBulletPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinkBulletPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates detached, with no parent, leaving attachment to the caller.
    return (ItemPinkBulletPointBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prilaren.R.layout.item_pink_bullet_point, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemPinkBulletPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinkBulletPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // root either supplies layout parameters only (attachToRoot false) or receives the new views
    // as children (attachToRoot true).
    return (ItemPinkBulletPointBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prilaren.R.layout.item_pink_bullet_point, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemPinkBulletPointBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinkBulletPointBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Returns the binding for a view inflated from the bullet-point layout, cast to this type.
    return (ItemPinkBulletPointBinding)bind(_bindingComponent, view, com.prilaren.R.layout.item_pink_bullet_point);
  }
}
