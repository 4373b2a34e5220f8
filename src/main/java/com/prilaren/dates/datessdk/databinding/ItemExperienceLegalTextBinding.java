/*
 * Holds typed references to the item_experience_legal_text layout's title and description text
 * views and its constraint-layout root. The constructor only stores the views a subclass passes
 * in. The static inflate overloads inflate R.layout.item_experience_legal_text, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, so every path
 * ends in inflateInternal or bind with this layout id.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public abstract class ItemExperienceLegalTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView legalTextDesc;

  @NonNull
  public final AppCompatTextView legalTextTitle;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Arguments arrive in alphabetical field order, and each is assigned once to a final field.
   */
  protected ItemExperienceLegalTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView legalTextDesc, AppCompatTextView legalTextTitle,
      ConstraintLayout root) {
    // _localFieldCount is how many local fields the subclass observes for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.legalTextDesc = legalTextDesc;
    this.legalTextTitle = legalTextTitle;
    this.root = root;
  }

  @NonNull
  public static ItemExperienceLegalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceLegalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true. root may be null.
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
    // Inflates detached, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ItemExperienceLegalTextBinding>inflateInternal(inflater, R.layout.item_experience_legal_text, null, false, component);
  }

  public static ItemExperienceLegalTextBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExperienceLegalTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_experience_legal_text, since bind picks
    // the class by that layout id.
    return (ItemExperienceLegalTextBinding)bind(component, view, R.layout.item_experience_legal_text);
  }
}
