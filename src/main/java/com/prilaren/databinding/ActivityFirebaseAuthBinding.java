/*
 * Exposes the views of the activity_firebase_auth layout as typed final fields, plus static
 * factories that inflate that layout or bind to a view already inflated from it. The views include
 * a CountryCodePicker, a phone number edit field, six pin edit fields in a container, a resend
 * text and a Lottie loader. Every factory ends in ViewDataBinding.inflateInternal or bind. That
 * helper creates the concrete subclass, which passes the collected views to the protected
 * constructor. The component-less overloads supply DataBindingUtil.getDefaultComponent(). header
 * is the binding of an included nav bar layout, not a view.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public abstract class ActivityFirebaseAuthBinding extends ViewDataBinding {
  /**
   * Assigns each reference to a final field once, so the binding stays tied to a single inflated
   * tree. _localFieldCount sizes ViewDataBinding's observed-field table; the subclass passes 1.
   */
  protected ActivityFirebaseAuthBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CountryCodePicker ccp, @NonNull View continueButton,
      @NonNull ConstraintLayout getPhoneNumber, @NonNull ItemNewEditProfileNavBarBinding header,
      @NonNull ConstraintLayout inputVerificationCode, @NonNull AppCompatTextView label,
      @NonNull LottieAnimationView lottieLoader, @NonNull AppCompatEditText phoneNumberEdit,
      @NonNull AppCompatTextView phoneNumberLabel, @NonNull AppCompatEditText pin1,
      @NonNull AppCompatEditText pin2, @NonNull AppCompatEditText pin3,
      @NonNull AppCompatEditText pin4, @NonNull AppCompatEditText pin5,
      @NonNull AppCompatEditText pin6, @NonNull ConstraintLayout pinContainer,
      @NonNull AppCompatTextView resendCode, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.continueButton = continueButton;
    this.getPhoneNumber = getPhoneNumber;
    this.header = header;
    this.inputVerificationCode = inputVerificationCode;
    this.label = label;
    this.lottieLoader = lottieLoader;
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
    this.topContainer = topContainer;
  }

  @NonNull
  public final CountryCodePicker ccp;

  /**
   * Declared as plain View, so only the View API is available here without a cast.
   */
  @NonNull
  public final View continueButton;

  /**
   * getPhoneNumber and inputVerificationCode are separate ConstraintLayout containers. Switching
   * between the phone-entry and code-entry views means toggling each one.
   */
  @NonNull
  public final ConstraintLayout getPhoneNumber;

  /**
   * Binding of the included item_new_edit_profile_nav_bar layout rather than a View. The subclass
   * forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ItemNewEditProfileNavBarBinding header;

  @NonNull
  public final ConstraintLayout inputVerificationCode;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final AppCompatEditText phoneNumberEdit;

  @NonNull
  public final AppCompatTextView phoneNumberLabel;

  /**
   * pin1 through pin6 are separate fields, not an array, so code that reads or clears the entered
   * code has to visit each one.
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
   * The view with id root, stored as a ConstraintLayout. The subclass fills it from slot 0 of the
   * mapped array, the layout's root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * With attachToRoot false, root only provides layout params for the new root view; with true,
   * the tree is also added to root.
   */
  @NonNull
  public static ActivityFirebaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirebaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirebaseAuthBinding>inflateInternal(inflater, R.layout.activity_firebase_auth, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view has no container layout params until it is attached
   * somewhere.
   */
  @NonNull
  public static ActivityFirebaseAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirebaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFirebaseAuthBinding>inflateInternal(inflater, R.layout.activity_firebase_auth, null, false, component);
  }

  /**
   * For a view already inflated from activity_firebase_auth; the lookup is keyed by that layout
   * id.
   */
  @NonNull
  public static ActivityFirebaseAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirebaseAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind resolving the binding class from R.layout.activity_firebase_auth.
    return (ActivityFirebaseAuthBinding)bind(component, view, R.layout.activity_firebase_auth);
  }
}
