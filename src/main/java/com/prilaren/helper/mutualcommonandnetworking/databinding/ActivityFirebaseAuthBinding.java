/*
 * Holds typed references to the views of the activity_firebase_auth layout: a country picker and
 * phone-number field, a verification-code section with six pin fields, loaders, and an included
 * header binding. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_firebase_auth. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent(). The class is abstract: a concrete
 * subclass looks up each view and passes it to the constructor, after which the fields never
 * change.
 */
package com.prilaren.helper.mutualcommonandnetworking.databinding;

import com.prilaren.databinding.ItemNewEditProfileNavBarBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.helper.mutualcommonandnetworking.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Callers see this type; the object actually created is the implementation class that fills these
 * fields from the inflated view tree.
 */
public abstract class ActivityFirebaseAuthBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final ProgressBar continueLoader;

  @NonNull
  public final ConstraintLayout getPhoneNumber;

  /**
   * Is a binding for the included navigation-bar layout rather than a plain view, so its own
   * rebinding and lifecycle have to be forwarded by the implementation.
   */
  @NonNull
  public final ItemNewEditProfileNavBarBinding header;

  @NonNull
  public final ConstraintLayout inputVerificationCode;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final AppCompatEditText phoneNumberEdit;

  @NonNull
  public final AppCompatTextView phoneNumberLabel;

  /**
   * pin1 through pin6 are six separate edit fields held one by one, not in an array, so code
   * handling them all must name each field.
   */
  @NonNull
  public final AppCompatEditText pin1;

  @NonNull
  public final AppCompatEditText pin2;

  @NonNull
  public final AppCompatEditText pin3;

  @NonNull
  public final AppCompatEditText pin4;

  @NonNull
  public final AppCompatEditText pin5;

  @NonNull
  public final AppCompatEditText pin6;

  @NonNull
  public final ConstraintLayout pinContainer;

  @NonNull
  public final AppCompatTextView resendCode;

  /**
   * In the implementation this is slot 0 of the mapped bindings array, the layout's outermost
   * view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The implementation
   * passes 1, for the header binding.
   */
  protected ActivityFirebaseAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker ccp, AppCompatTextView continueButton, ProgressBar continueLoader,
      ConstraintLayout getPhoneNumber, ItemNewEditProfileNavBarBinding header,
      ConstraintLayout inputVerificationCode, ProgressBar loader,
      AppCompatEditText phoneNumberEdit, AppCompatTextView phoneNumberLabel,
      AppCompatEditText pin1, AppCompatEditText pin2, AppCompatEditText pin3,
      AppCompatEditText pin4, AppCompatEditText pin5, AppCompatEditText pin6,
      ConstraintLayout pinContainer, AppCompatTextView resendCode, ConstraintLayout root,
      AppCompatTextView subtitle, ConstraintLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.continueButton = continueButton;
    this.continueLoader = continueLoader;
    this.getPhoneNumber = getPhoneNumber;
    this.header = header;
    this.inputVerificationCode = inputVerificationCode;
    this.loader = loader;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberLabel = phoneNumberLabel;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pin5 = pin5;
    this.pin6 = pin6;
    this.pinContainer = pinContainer;
    this.resendCode = resendCode;
    this.root = root;
    this.subtitle = subtitle;
    this.topContainer = topContainer;
  }

  @NonNull
  public static ActivityFirebaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_firebase_auth, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFirebaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFirebaseAuthBinding>inflateInternal(inflater, R.layout.activity_firebase_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirebaseAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_firebase_auth, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFirebaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is not attached, and the layout root gets no parent
    // layout parameters.
    return ViewDataBinding.<ActivityFirebaseAuthBinding>inflateInternal(inflater, R.layout.activity_firebase_auth, null, false, component);
  }

  public static ActivityFirebaseAuthBinding bind(@NonNull View view) {
    // Binds to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFirebaseAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding made for
    // R.layout.activity_firebase_auth.
    return (ActivityFirebaseAuthBinding)bind(component, view, R.layout.activity_firebase_auth);
  }
}
