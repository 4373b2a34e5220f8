/*
 * Holds typed references to the views of the experience settings layout and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. The
 * constructor only stores the views it receives; a subclass finds them in the view tree and
 * handles all binding state. Every inflate and bind overload funnels into the library's
 * inflateInternal or bind with the layout id activity_experience_settings. Overloads with no
 * component argument pass the default component.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

/**
 * Abstract: instances come from a subclass whose constructor fills each field from the mapped view
 * array.
 */
public abstract class ActivityExperienceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Barrier dateEmailBarrier;

  @NonNull
  public final ImageView dateEmailIcon;

  @NonNull
  public final AppCompatTextView dateEmailsLabel;

  @NonNull
  public final Barrier dateRemindersBarrier;

  @NonNull
  public final ImageView dateRemindersIcon;

  @NonNull
  public final AppCompatTextView dateRemindersLabel;

  @NonNull
  public final NestedScrollView datesSettingsScroll;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final AppCompatTextView newDateLabel;

  @NonNull
  public final Barrier newDatesBarrier;

  @NonNull
  public final ImageView newDatesIcon;

  @NonNull
  public final AppCompatTextView notificationBar;

  @NonNull
  public final ImageView retryLoad;

  /**
   * The layout's top ConstraintLayout. The subclass passes it from slot 0 and clears its inflation
   * tag after construction.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final AppCompatTextView settingsLabel;

  @NonNull
  public final SwitchCompat switchDateEmails;

  @NonNull
  public final SwitchCompat switchDateReminders;

  @NonNull
  public final SwitchCompat switchNewDates;

  /**
   * The views are assigned in parameter order with no checks. _localFieldCount tells the base
   * class how many observable fields to track; the subclass passes 0.
   */
  protected ActivityExperienceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout back, Barrier dateEmailBarrier, ImageView dateEmailIcon,
      AppCompatTextView dateEmailsLabel, Barrier dateRemindersBarrier, ImageView dateRemindersIcon,
      AppCompatTextView dateRemindersLabel, NestedScrollView datesSettingsScroll,
      Barrier headerBarrier, FrameLayout loader, LottieAnimationView lottieLoader,
      AppCompatTextView newDateLabel, Barrier newDatesBarrier, ImageView newDatesIcon,
      AppCompatTextView notificationBar, ImageView retryLoad, ConstraintLayout root,
      ImageView settingsIcon, AppCompatTextView settingsLabel, SwitchCompat switchDateEmails,
      SwitchCompat switchDateReminders, SwitchCompat switchNewDates) {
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

  @NonNull
  public static ActivityExperienceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExperienceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object unused) {
    // Although the parameter is named unused, it is forwarded as the binding component. No parent
    // is given and attachToRoot is false.
    return ViewDataBinding.<ActivityExperienceSettingsBinding>inflateInternal(inflater, R.layout.activity_experience_settings, null, false, unused);
  }

  @NonNull
  public static ActivityExperienceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the layout's size rules resolve against it. attachToRoot decides whether the
    // new view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExperienceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
    return ViewDataBinding.<ActivityExperienceSettingsBinding>inflateInternal(inflater, R.layout.activity_experience_settings, root, attachToRoot, unused);
  }

  @NonNull
  public static ActivityExperienceSettingsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExperienceSettingsBinding bind(@NonNull View view, @Nullable Object unused) {
    // The cast holds only if the view came from activity_experience_settings. The library uses the
    // layout id to pick the matching binding class.
    return (ActivityExperienceSettingsBinding)bind(unused, view, R.layout.activity_experience_settings);
  }
}
