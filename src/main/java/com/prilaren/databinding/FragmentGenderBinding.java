/*
 * Exposes the four views of the gender screen as fields and offers factories that either inflate
 * R.layout.fragment_gender or wrap a view already inflated from it. The three-argument and
 * one-argument inflate and the single-argument bind fill in DataBindingUtil.getDefaultComponent()
 * and delegate to their deprecated overloads, which call into ViewDataBinding with the layout id.
 * Instances are completed by a subclass that resolves the views and calls the protected
 * constructor.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Holds the views of R.layout.fragment_gender: the two gender buttons, continue and the loader. Each field is assigned once in the constructor.
 */
public abstract class FragmentGenderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView genderContinue;

  @NonNull
  public final AppCompatTextView genderFemaleButton;

  @NonNull
  public final AppCompatTextView genderMaleButton;

  @NonNull
  public final FrameLayout loader;

  /**
   * The two gender buttons share a type, so only the parameter order decides which view lands in
   * which field; a subclass must pass them as continue, female, male, loader.
   */
  protected FragmentGenderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView genderContinue, AppCompatTextView genderFemaleButton, AppCompatTextView genderMaleButton, FrameLayout loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderContinue = genderContinue;
    this.genderFemaleButton = genderFemaleButton;
    this.genderMaleButton = genderMaleButton;
    this.loader = loader;
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed to the library unchanged; the annotation allows it to be
    // null.
    return ViewDataBinding.<FragmentGenderBinding>inflateInternal(inflater, R.layout.fragment_gender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is fixed to null and attachToRoot to false, so this overload never adds the inflated
    // view to a parent.
    return ViewDataBinding.<FragmentGenderBinding>inflateInternal(inflater, R.layout.fragment_gender, null, false, component);
  }

  @NonNull
  public static FragmentGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view through the library lookup keyed by R.layout.fragment_gender;
    // the cast fails at run time if that lookup yields a binding of another class.
    return (FragmentGenderBinding)bind(component, view, R.layout.fragment_gender);
  }
}
