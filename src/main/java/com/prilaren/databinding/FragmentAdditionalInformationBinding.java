/*
 * Declares the typed holder for the fragment_additional_information layout. It has seven final
 * public fields: the root container, an image, and text views used as title, description, label
 * and two buttons. The constructor only stores what the subclass found. The static factories
 * inflate the layout or attach to an already inflated view and return it as this type. No included
 * layouts or variables are involved, so every field is a plain view.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class FragmentAdditionalInformationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView optionalLabel;

  /**
   * Holds slot 0, the layout's outermost ConstraintLayout. Despite the name, it is unrelated to
   * the root parameter of inflate, which is the optional parent.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView skipButton;

  @NonNull
  public final AppCompatImageView templeIcon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The subclass passes 0 as _localFieldCount because it observes nothing.
   */
  protected FragmentAdditionalInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView continueButton, AppCompatTextView desc,
      AppCompatTextView optionalLabel, ConstraintLayout root, AppCompatTextView skipButton,
      AppCompatImageView templeIcon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.desc = desc;
    this.optionalLabel = optionalLabel;
    this.root = root;
    this.skipButton = skipButton;
    this.templeIcon = templeIcon;
    this.title = title;
  }

  @NonNull
  public static FragmentAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdditionalInformationBinding>inflateInternal(inflater, R.layout.fragment_additional_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdditionalInformationBinding>inflateInternal(inflater, R.layout.fragment_additional_information, null, false, component);
  }

  public static FragmentAdditionalInformationBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_additional_information layout; the generic
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdditionalInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAdditionalInformationBinding)bind(component, view, R.layout.fragment_additional_information);
  }
}
