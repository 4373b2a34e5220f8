/*
 * Gives typed access to the three views of the first-name screen and creates instances either by
 * inflating R.layout.fragment_first_name or by attaching to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones. A concrete subclass maps the view tree and then calls the protected
 * constructor with the views it found.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Holds the views of R.layout.fragment_first_name: the name field, continue and the loader. Each field is assigned once in the constructor.
 */
public abstract class FragmentFirstNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstNameContinue;

  @NonNull
  public final AppCompatEditText firstNameValue;

  @NonNull
  public final FrameLayout loader;

  /**
   * _localFieldCount tells the base class how many observed child objects to track; the subclass
   * in this package passes 0 for this layout, since nothing here is observed.
   */
  protected FragmentFirstNameBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView firstNameContinue, AppCompatEditText firstNameValue, FrameLayout loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameContinue = firstNameContinue;
    this.firstNameValue = firstNameValue;
    this.loader = loader;
  }

  @NonNull
  public static FragmentFirstNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstNameBinding>inflateInternal(inflater, R.layout.fragment_first_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and has no
    // parent layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentFirstNameBinding>inflateInternal(inflater, R.layout.fragment_first_name, null, false, component);
  }

  @NonNull
  public static FragmentFirstNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_first_name inflation; the cast assumes the binding
    // found for that layout id is of this class and throws ClassCastException otherwise.
    return (FragmentFirstNameBinding)bind(component, view, R.layout.fragment_first_name);
  }
}
