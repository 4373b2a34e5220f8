/*
 * Abstract binding for the experience legal-text layout, holding its title and description text
 * views and a ConstraintLayout field named root. Its static inflate and bind overloads all resolve
 * to ViewDataBinding.inflateInternal or bind with R.layout.item_experience_legal_text. When no
 * component is given, they supply DataBindingUtil's default component.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemExperienceLegalTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView legalTextDesc;

  @NonNull
  public final AppCompatTextView legalTextTitle;

  /**
   * In the constructor, the parameter of the same name shadows this field, hence the this.
   * qualifier on the assignment.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Subclasses pass in views already found in the inflated layout, while the base class keeps the
   * binding component and the root view.
   */
  protected ItemExperienceLegalTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView legalTextDesc, AppCompatTextView legalTextTitle,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legalTextDesc = legalTextDesc;
    this.legalTextTitle = legalTextTitle;
    this.root = root;
  }

  @NonNull
  public static ItemExperienceLegalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceLegalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as an Object, and the non-deprecated forms
    // delegate to them.
    return ViewDataBinding.<ItemExperienceLegalTextBinding>inflateInternal(inflater, R.layout.item_experience_legal_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExperienceLegalTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceLegalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExperienceLegalTextBinding>inflateInternal(inflater, R.layout.item_experience_legal_text, null, false, component);
  }

  public static ItemExperienceLegalTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExperienceLegalTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (ItemExperienceLegalTextBinding)bind(component, view, R.layout.item_experience_legal_text);
  }
}
