/*
 * Wraps the list_item_personal_info_gender_cell layout: a label, a RadioGroup holding male and
 * female AppCompatRadioButtons, and the root LinearLayout. The binding keeps no state of its own,
 * so the checked button lives only in genderRadioGroup and the buttons themselves. Instances come
 * from the inflate overloads, which create the tree through ViewDataBinding.inflateInternal, or
 * from the bind overloads for an existing tree. Each is keyed by this layout id.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ListItemPersonalInfoGenderCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton femaleRadioButton;

  @NonNull
  public final AppCompatTextView genderLabel;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final AppCompatRadioButton maleRadioButton;

  @NonNull
  public final LinearLayout root;

  /**
   * Each view argument goes into a final field, so the references stay fixed for the life of the
   * binding; the root here is a LinearLayout rather than a ConstraintLayout.
   */
  protected ListItemPersonalInfoGenderCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton femaleRadioButton,
      AppCompatTextView genderLabel, RadioGroup genderRadioGroup,
      AppCompatRadioButton maleRadioButton, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.femaleRadioButton = femaleRadioButton;
    this.genderLabel = genderLabel;
    this.genderRadioGroup = genderRadioGroup;
    this.maleRadioButton = maleRadioButton;
    this.root = root;
  }

  @NonNull
  public static ListItemPersonalInfoGenderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPersonalInfoGenderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the new tree now; either way, root supplies the
    // layout params for the top LinearLayout.
    return ViewDataBinding.<ListItemPersonalInfoGenderCellBinding>inflateInternal(inflater, R.layout.list_item_personal_info_gender_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPersonalInfoGenderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPersonalInfoGenderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPersonalInfoGenderCellBinding>inflateInternal(inflater, R.layout.list_item_personal_info_gender_cell, null, false, component);
  }

  public static ListItemPersonalInfoGenderCellBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPersonalInfoGenderCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemPersonalInfoGenderCellBinding)bind(component, view, R.layout.list_item_personal_info_gender_cell);
  }
}
