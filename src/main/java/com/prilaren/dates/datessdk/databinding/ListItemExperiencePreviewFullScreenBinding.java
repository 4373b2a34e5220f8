package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

/**
 * Typed holder for list_item_experience_preview_full_screen.
 */
public abstract class ListItemExperiencePreviewFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView experienceDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView experienceImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView experienceOriginalPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView experiencePrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView experienceTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView quantityBubble;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView soldOut;

  /**
   * Arguments arrive in the order the fields are declared, and the subclass must cast each mapped
   * view into the matching position.
   */
  protected ListItemExperiencePreviewFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView experienceDesc,
      androidx.appcompat.widget.AppCompatImageView experienceImg,
      androidx.appcompat.widget.AppCompatTextView experienceOriginalPrice,
      androidx.appcompat.widget.AppCompatTextView experiencePrice,
      androidx.appcompat.widget.AppCompatTextView experienceTitle,
      androidx.appcompat.widget.AppCompatTextView quantityBubble,
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.appcompat.widget.AppCompatTextView soldOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.experienceDesc = experienceDesc;
    this.experienceImg = experienceImg;
    this.experienceOriginalPrice = experienceOriginalPrice;
    this.experiencePrice = experiencePrice;
    this.experienceTitle = experienceTitle;
    this.quantityBubble = quantityBubble;
    this.root = root;
    this.soldOut = soldOut;
  }

  @NonNull
  public static ListItemExperiencePreviewFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which DataBindingUtil keeps as null until one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperiencePreviewFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to the given parent; when false the
    // parent only supplies layout parameters.
    return ViewDataBinding.<ListItemExperiencePreviewFullScreenBinding>inflateInternal(inflater, R.layout.list_item_experience_preview_full_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExperiencePreviewFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as the overload above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperiencePreviewFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against a
    // container.
    return ViewDataBinding.<ListItemExperiencePreviewFullScreenBinding>inflateInternal(inflater, R.layout.list_item_experience_preview_full_screen, null, false, component);
  }

  public static ListItemExperiencePreviewFullScreenBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExperiencePreviewFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call is keyed by this layout's id, and its result is cast to this type.
    return (ListItemExperiencePreviewFullScreenBinding)bind(component, view, R.layout.list_item_experience_preview_full_screen);
  }
}
