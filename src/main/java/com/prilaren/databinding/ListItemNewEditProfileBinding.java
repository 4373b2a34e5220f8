/*
 * Exposes the six views of list_item_new_edit_profile: title and description labels, the icon, an
 * incompleteIndicator image, a right chevron and the root ConstraintLayout. Callers get an
 * instance from the inflate overloads, which build the layout with
 * ViewDataBinding.inflateInternal. The bind overloads instead attach to a root that is already
 * inflated. Both hand the layout id to the library so that it returns the matching subclass.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ListItemNewEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descriptionLabel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView incompleteIndicator;

  @NonNull
  public final ImageView rightChevron;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * Parameters come in alphabetical order of field name, not in the order the views sit in the
   * layout, so a subclass has to match each argument by type and slot.
   */
  protected ListItemNewEditProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView descriptionLabel, ImageView icon,
      ImageView incompleteIndicator, ImageView rightChevron, ConstraintLayout root,
      AppCompatTextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionLabel = descriptionLabel;
    this.icon = icon;
    this.incompleteIndicator = incompleteIndicator;
    this.rightChevron = rightChevron;
    this.root = root;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static ListItemNewEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNewEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNewEditProfileBinding>inflateInternal(inflater, R.layout.list_item_new_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNewEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, no attachment, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNewEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemNewEditProfileBinding>inflateInternal(inflater, R.layout.list_item_new_edit_profile, null, false, component);
  }

  public static ListItemNewEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNewEditProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from list_item_new_edit_profile instead of creating one; the
    // explicit component is passed on unchanged.
    return (ListItemNewEditProfileBinding)bind(component, view, R.layout.list_item_new_edit_profile);
  }
}
