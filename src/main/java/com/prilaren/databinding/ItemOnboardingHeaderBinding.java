/*
 * Declares the typed holder for item_onboarding_header, exposing eight views: back and forward
 * touch targets, a forward count text, a forward icon, tinted and untinted header icons, a header
 * title and a profile-setup ProgressBar. Each is assigned once in the constructor from views the
 * subclass found by id. It has no bindable variables, so callers drive the views directly through
 * these fields. The inflate and bind overloads work as in the other holders: the short forms add
 * the default component and forward to the forms that end in ViewDataBinding with this layout id.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Typed holder for item_onboarding_header.
 */
public abstract class ItemOnboardingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View backnav;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView countForward;

  @NonNull
  public final android.view.View forward;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView forwardIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView headerIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView headerIconNoTint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView headerTitle;

  /**
   * A plain ProgressBar, so its progress is set by the caller through setProgress; nothing in this
   * binding writes it.
   */
  @NonNull
  public final android.widget.ProgressBar profileSetupPercentProgressBar;

  protected ItemOnboardingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backnav,
      androidx.appcompat.widget.AppCompatTextView countForward,
      android.view.View forward,
      androidx.appcompat.widget.AppCompatImageView forwardIcon,
      androidx.appcompat.widget.AppCompatImageView headerIcon,
      androidx.appcompat.widget.AppCompatImageView headerIconNoTint,
      androidx.appcompat.widget.AppCompatTextView headerTitle,
      android.widget.ProgressBar profileSetupPercentProgressBar) {
    // Called before any field is assigned, so the base class sees the root and field count but
    // none of the eight views.
    super(_bindingComponent, _root, _localFieldCount);
    this.backnav = backnav;
    this.countForward = countForward;
    this.forward = forward;
    this.forwardIcon = forwardIcon;
    this.headerIcon = headerIcon;
    this.headerIconNoTint = headerIconNoTint;
    this.headerTitle = headerTitle;
    this.profileSetupPercentProgressBar = profileSetupPercentProgressBar;
  }

  @NonNull
  public static ItemOnboardingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the header to root; false lets root lend only layout params, leaving
    // the caller to add the view.
    return ViewDataBinding.<ItemOnboardingHeaderBinding>inflateInternal(inflater, R.layout.item_onboarding_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnboardingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the header with no parent, for a caller that adds the root itself.
    return ViewDataBinding.<ItemOnboardingHeaderBinding>inflateInternal(inflater, R.layout.item_onboarding_header, null, false, component);
  }

  public static ItemOnboardingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnboardingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root of an item_onboarding_header tree; the cast holds only if the lookup for
    // this layout id builds this type.
    return (ItemOnboardingHeaderBinding)bind(component, view, R.layout.item_onboarding_header);
  }
}
