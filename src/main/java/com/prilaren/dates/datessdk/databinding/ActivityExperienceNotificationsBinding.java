/*
 * Gives typed access to the views of the experience notifications layout. These are a back
 * control, a header, and three rows that each hold an icon, a label, a SwitchCompat and a Barrier,
 * plus a loader, a Lottie animation and a retry image. The inflate and bind factories all hand the
 * same layout id to ViewDataBinding, which returns the concrete subclass that fills the fields.
 * None of the fields is a nested binding, so each one is a plain view.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.dates.datessdk.R;

/**
 * Abstract because the fields are set only by the protected constructor, which the concrete
 * subclass calls with every view.
 */
public abstract class ActivityExperienceNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  /**
   * Barriers draw nothing; they are exposed as fields like any other view with an id.
   */
  @NonNull
  public final Barrier dateEmailBarrier;

  @NonNull
  public final AppCompatImageView dateEmailIcon;

  @NonNull
  public final AppCompatTextView dateEmailsLabel;

  @NonNull
  public final Barrier dateRemindersBarrier;

  @NonNull
  public final AppCompatImageView dateRemindersIcon;

  @NonNull
  public final AppCompatTextView dateRemindersLabel;

  @NonNull
  public final NestedScrollView datesSettingsScroll;

  @NonNull
  public final Barrier headerBarrier;

  /**
   * Loader container; the animation inside it is held separately in lottieLoader.
   */
  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final AppCompatTextView newDateLabel;

  @NonNull
  public final Barrier newDatesBarrier;

  @NonNull
  public final AppCompatImageView newDatesIcon;

  @NonNull
  public final AppCompatTextView notificationBar;

  @NonNull
  public final AppCompatImageView retryLoad;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final AppCompatTextView settingsLabel;

  /**
   * The three switches are the only input views; nothing binds their checked state, so callers
   * read and set it directly.
   */
  @NonNull
  public final SwitchCompat switchDateEmails;

  @NonNull
  public final SwitchCompat switchDateReminders;

  @NonNull
  public final SwitchCompat switchNewDates;

  /**
   * Parameters are sorted by field name, which differs from the slot order in the subclass, so
   * each argument must line up with its field here.
   */
  protected ActivityExperienceNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout back, Barrier dateEmailBarrier,
      AppCompatImageView dateEmailIcon, AppCompatTextView dateEmailsLabel,
      Barrier dateRemindersBarrier, AppCompatImageView dateRemindersIcon,
      AppCompatTextView dateRemindersLabel, NestedScrollView datesSettingsScroll,
      Barrier headerBarrier, FrameLayout loader, LottieAnimationView lottieLoader,
      AppCompatTextView newDateLabel, Barrier newDatesBarrier, AppCompatImageView newDatesIcon,
      AppCompatTextView notificationBar, AppCompatImageView retryLoad, ConstraintLayout root,
      AppCompatImageView settingsIcon, AppCompatTextView settingsLabel,
      SwitchCompat switchDateEmails, SwitchCompat switchDateReminders,
      SwitchCompat switchNewDates) {
    // The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.dateEmailBarrier = dateEmailBarrier;
    this.dateEmailIcon = dateEmailIcon;
    this.dateEmailsLabel = dateEmailsLabel;
    this.dateRemindersBarrier = dateRemindersBarrier;
    this.dateRemindersIcon = dateRemindersIcon;
    this.dateRemindersLabel = dateRemindersLabel;
    this.datesSettingsScroll = datesSettingsScroll;
    this.headerBarrier = headerBarrier;
    this.loader = loader;
    this.lottieLoader = lottieLoader;
    this.newDateLabel = newDateLabel;
    this.newDatesBarrier = newDatesBarrier;
    this.newDatesIcon = newDatesIcon;
    this.notificationBar = notificationBar;
    this.retryLoad = retryLoad;
    this.root = root;
    this.settingsIcon = settingsIcon;
    this.settingsLabel = settingsLabel;
    this.switchDateEmails = switchDateEmails;
    this.switchDateReminders = switchDateReminders;
    this.switchNewDates = switchNewDates;
  }

  /**
   * Inflates into a parent for its layout params; attachToParent controls whether the root is
   * added to it.
   */
  @NonNull
  public static ActivityExperienceNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExperienceNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id determines which concrete class is built and returned as this abstract type.
    return ViewDataBinding.<ActivityExperienceNotificationsBinding>inflateInternal(inflater, R.layout.activity_experience_notifications, parent, attachToParent, component);
  }

  /**
   * No-parent inflate using the default component.
   */
  @NonNull
  public static ActivityExperienceNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExperienceNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the root receives no parent layout params.
    return ViewDataBinding.<ActivityExperienceNotificationsBinding>inflateInternal(inflater, R.layout.activity_experience_notifications, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one.
   */
  public static ActivityExperienceNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExperienceNotificationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_experience_notifications.
    return (ActivityExperienceNotificationsBinding)bind(component, view, R.layout.activity_experience_notifications);
  }
}
