/*
 * Gives typed access to the activity_un_match layout: a radio group of reason choices, a free-text
 * reason field with its label, a submit button, a progress bar, two included layouts exposed as
 * nested bindings, and a bindable title string. Static factories inflate that layout or bind to a
 * tree already inflated from it, and each one routes to the data binding library with
 * R.layout.activity_un_match. Callers act on views through the public final fields and change the
 * title only through setTitle, which the concrete subclass implements.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ActivityUnMatchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton advertisement;

  @NonNull
  public final AppCompatRadioButton badOfflineBehavior;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatRadioButton fakeAccount;

  /**
   * header is a nested binding for an included layout, not a view; reach its views through its own
   * fields or getRoot().
   */
  @NonNull
  public final ItemNewEditProfileNavBarAppBinding header;

  @NonNull
  public final AppCompatRadioButton inappropriateBio;

  @NonNull
  public final AppCompatRadioButton inappropriateInAppMessages;

  @NonNull
  public final AppCompatRadioButton inappropriateOffAppMessages;

  @NonNull
  public final AppCompatRadioButton inappropriatePhotos;

  @NonNull
  public final AppCompatRadioButton inappropriateTags;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views change together.
   */
  @NonNull
  public final Group mainPageGroup;

  @NonNull
  public final AppCompatRadioButton noReason;

  @NonNull
  public final AppCompatRadioButton other;

  /**
   * A ContentLoadingProgressBar, whose show and hide calls honour a minimum delay and display time
   * rather than switching at once.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatEditText reasonEditText;

  @NonNull
  public final AppCompatTextView reasonEditTextLabel;

  @NonNull
  public final AppCompatTextView reportPrivateLabel;

  /**
   * Another nested binding for an included layout; like header it is reached through its own
   * fields.
   */
  @NonNull
  public final ItemReportSubmittedBinding reportSubmitted;

  @NonNull
  public final AppCompatTextView reportingText;

  @NonNull
  public final AppCompatRadioButton requestingMoney;

  @NonNull
  public final AppCompatRadioButton spam;

  @NonNull
  public final AppCompatTextView submitButton;

  @NonNull
  public final AppCompatRadioButton unresponsive;

  /**
   * Stays null until setTitle is called; getTitle returns it exactly as stored.
   */
  @Bindable
  protected String mTitle;

  /**
   * Takes views already located in the inflated tree; the parameter order is fixed, so the
   * subclass must pass them in exactly this order.
   */
  protected ActivityUnMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton advertisement, AppCompatRadioButton badOfflineBehavior,
      LinearLayout content, AppCompatRadioButton fakeAccount,
      ItemNewEditProfileNavBarAppBinding header, AppCompatRadioButton inappropriateBio,
      AppCompatRadioButton inappropriateInAppMessages,
      AppCompatRadioButton inappropriateOffAppMessages,
      AppCompatRadioButton inappropriatePhotos, AppCompatRadioButton inappropriateTags,
      Group mainPageGroup, AppCompatRadioButton noReason, AppCompatRadioButton other,
      ContentLoadingProgressBar progressBar, RadioGroup radioGroup,
      AppCompatEditText reasonEditText, AppCompatTextView reasonEditTextLabel,
      AppCompatTextView reportPrivateLabel, ItemReportSubmittedBinding reportSubmitted,
      AppCompatTextView reportingText, AppCompatRadioButton requestingMoney,
      AppCompatRadioButton spam, AppCompatTextView submitButton, AppCompatRadioButton unresponsive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisement = advertisement;
    this.badOfflineBehavior = badOfflineBehavior;
    this.content = content;
    this.fakeAccount = fakeAccount;
    this.header = header;
    this.inappropriateBio = inappropriateBio;
    this.inappropriateInAppMessages = inappropriateInAppMessages;
    this.inappropriateOffAppMessages = inappropriateOffAppMessages;
    this.inappropriatePhotos = inappropriatePhotos;
    this.inappropriateTags = inappropriateTags;
    this.mainPageGroup = mainPageGroup;
    this.noReason = noReason;
    this.other = other;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.reasonEditText = reasonEditText;
    this.reasonEditTextLabel = reasonEditTextLabel;
    this.reportPrivateLabel = reportPrivateLabel;
    this.reportSubmitted = reportSubmitted;
    this.reportingText = reportingText;
    this.requestingMoney = requestingMoney;
    this.spam = spam;
    this.submitButton = submitButton;
    this.unresponsive = unresponsive;
  }

  /**
   * Abstract, so the concrete binding decides how a new title reaches the views and when they
   * update.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * With a non-null root the tree takes layout parameters from it and is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityUnMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnMatchBinding>inflateInternal(inflater, R.layout.activity_un_match, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root and false; the caller attaches the returned root view.
   */
  @NonNull
  public static ActivityUnMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnMatchBinding>inflateInternal(inflater, R.layout.activity_un_match, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating; the view should come from the activity_un_match
   * layout.
   */
  public static ActivityUnMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnMatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnMatchBinding)bind(component, view, R.layout.activity_un_match);
  }
}
