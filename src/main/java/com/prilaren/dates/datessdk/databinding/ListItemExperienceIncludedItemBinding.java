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
 * Typed holder for list_item_experience_included_item.
 */
public abstract class ListItemExperienceIncludedItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView addOnLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemValueLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * Fields are filled in this parameter order, which the subclass must match when it casts the
   * mapped views.
   */
  protected ListItemExperienceIncludedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView addOnLabel,
      androidx.appcompat.widget.AppCompatTextView itemValueLabel,
      androidx.constraintlayout.widget.ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOnLabel = addOnLabel;
    this.itemValueLabel = itemValueLabel;
    this.root = root;
  }

  @NonNull
  public static ListItemExperienceIncludedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a caller with no custom component needs only this
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceIncludedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to the parent; with false the parent only shapes
    // the root's layout parameters.
    return ViewDataBinding.<ListItemExperienceIncludedItemBinding>inflateInternal(inflater, R.layout.list_item_experience_included_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExperienceIncludedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExperienceIncludedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is returned unattached and must be added to a container by the
    // caller.
    return ViewDataBinding.<ListItemExperienceIncludedItemBinding>inflateInternal(inflater, R.layout.list_item_experience_included_item, null, false, component);
  }

  public static ListItemExperienceIncludedItemBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExperienceIncludedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call is keyed by this layout's id, and its result is cast to this type.
    return (ListItemExperienceIncludedItemBinding)bind(component, view, R.layout.list_item_experience_included_item);
  }
}
