/*
 * Fills the presenter, SharedPreferences and OnboardingConfig fields of
 * DoubleThumbedSliderFragment. injectMembers takes one value from each stored provider in a fixed
 * order and writes it through a static setter that assigns the field directly. The setters can
 * also be used one at a time, for example to put a test double into a single field.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider;

import android.content.SharedPreferences;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoubleThumbedSliderFragment_MembersInjector implements MembersInjector<DoubleThumbedSliderFragment> {
  private final Provider<DoubleThumbedSliderPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<OnboardingConfig> configProvider;

  public DoubleThumbedSliderFragment_MembersInjector(
      Provider<DoubleThumbedSliderPresenter> presenterProvider, Provider<SharedPreferences> prefProvider,
      Provider<OnboardingConfig> configProvider) {
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<DoubleThumbedSliderFragment> create(
      Provider<DoubleThumbedSliderPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider, Provider<OnboardingConfig> configProvider) {
    return new DoubleThumbedSliderFragment_MembersInjector(presenterProvider, prefProvider, configProvider);
  }

  @Override
  public void injectMembers(DoubleThumbedSliderFragment instance) {
    // Fields are assigned in this order: presenter first, then pref, then config. Any code that
    // runs while the presenter is being obtained cannot yet see pref or config set on this
    // instance.
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectPresenter(DoubleThumbedSliderFragment instance,
      DoubleThumbedSliderPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * No null check is made, and the previous value is simply overwritten if injection runs twice.
   */
  public static void injectPref(DoubleThumbedSliderFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectConfig(DoubleThumbedSliderFragment instance, OnboardingConfig config) {
    instance.config = config;
  }
}
