/*
 * Holds the views of the height-and-age cell: two LinearLayout containers, each with an
 * AppCompatTextView label and an AppCompatEditText value, inside a root LinearLayout. The binding
 * stores view references only, so text typed into heightValue or ageValue is read from those
 * EditTexts directly. The inflate overloads create the tree with ViewDataBinding.inflateInternal,
 * and the bind overloads wrap an existing one. All are keyed by
 * list_item_personal_info_height_and_age_cell and default to DataBindingUtil's component.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ListItemPersonalInfoHeightAndAgeCellBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ageContainer;

  @NonNull
  public final AppCompatTextView ageLabel;

  @NonNull
  public final AppCompatEditText ageValue;

  @NonNull
  public final LinearLayout heightContainer;

  @NonNull
  public final AppCompatTextView heightLabel;

  @NonNull
  public final AppCompatEditText heightValue;

  @NonNull
  public final LinearLayout root;

  /**
   * Arguments arrive in alphabetical order, with the age views first; this differs from the
   * subclass's slot order, where the height views take slots 1 to 3.
   */
  protected ListItemPersonalInfoHeightAndAgeCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ageContainer, AppCompatTextView ageLabel,
      AppCompatEditText ageValue, LinearLayout heightContainer, AppCompatTextView heightLabel,
      AppCompatEditText heightValue, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageContainer = ageContainer;
    this.ageLabel = ageLabel;
    this.ageValue = ageValue;
    this.heightContainer = heightContainer;
    this.heightLabel = heightLabel;
    this.heightValue = heightValue;
    this.root = root;
  }

  @NonNull
  public static ListItemPersonalInfoHeightAndAgeCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPersonalInfoHeightAndAgeCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null here; with attachToRoot false, the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ListItemPersonalInfoHeightAndAgeCellBinding>inflateInternal(inflater, R.layout.list_item_personal_info_height_and_age_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPersonalInfoHeightAndAgeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPersonalInfoHeightAndAgeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the top LinearLayout's layout_ attributes wait for
    // whatever container later adds it.
    return ViewDataBinding.<ListItemPersonalInfoHeightAndAgeCellBinding>inflateInternal(inflater, R.layout.list_item_personal_info_height_and_age_cell, null, false, component);
  }

  public static ListItemPersonalInfoHeightAndAgeCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPersonalInfoHeightAndAgeCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemPersonalInfoHeightAndAgeCellBinding)bind(component, view, R.layout.list_item_personal_info_height_and_age_cell);
  }
}
