/*
 * Typed access to the item_admirers_oop_free_inner_wrapper layout: an image view named swlmOopIcon
 * and three text views, text1, title and upgradeButton. The root view is not exposed as a field.
 * Instances come from the inflate and bind overloads. Their non-deprecated forms pass
 * DataBindingUtil's default component to deprecated forms that inflate or bind
 * R.layout.item_admirers_oop_free_inner_wrapper.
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

public abstract class ItemAdmirersOopFreeInnerWrapperBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView swlmOopIcon;

  /**
   * Found under R.id.text_1; the field name drops the underscore.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView text1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView upgradeButton;

  /**
   * Fields arrive in alphabetical order, which differs from the order of their slots in the
   * subclass.
   */
  protected ItemAdmirersOopFreeInnerWrapperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView swlmOopIcon,
      androidx.appcompat.widget.AppCompatTextView text1, androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.AppCompatTextView upgradeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swlmOopIcon = swlmOopIcon;
    this.text1 = text1;
    this.title = title;
    this.upgradeButton = upgradeButton;
  }

  @NonNull
  public static ItemAdmirersOopFreeInnerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot true the inflated view is added to that parent; with false it
    // is not, and the binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemAdmirersOopFreeInnerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdmirersOopFreeInnerWrapperBinding>inflateInternal(inflater, R.layout.item_admirers_oop_free_inner_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdmirersOopFreeInnerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemAdmirersOopFreeInnerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the view itself.
    return ViewDataBinding.<ItemAdmirersOopFreeInnerWrapperBinding>inflateInternal(inflater, R.layout.item_admirers_oop_free_inner_wrapper, null, false, component);
  }

  public static ItemAdmirersOopFreeInnerWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemAdmirersOopFreeInnerWrapperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from this layout.
    return (ItemAdmirersOopFreeInnerWrapperBinding)bind(component, view, R.layout.item_admirers_oop_free_inner_wrapper);
  }
}
