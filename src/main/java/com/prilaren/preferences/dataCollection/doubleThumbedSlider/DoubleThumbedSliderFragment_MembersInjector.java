/*
 * Sets the presenter, SharedPreferences and OnboardingConfig fields of a
 * DoubleThumbedSliderFragment after the fragment exists. injectMembers takes one value from each
 * stored provider and passes it to the static inject method for that field. The static methods can
 * also be called alone, for example to put in a chosen presenter.
 */
package com.prilaren.preferences.dataCollection.doubleThumbedSlider;

import android.content.SharedPreferences;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoubleThumbedSliderFragment_MembersInjector implements MembersInjector<DoubleThumbedSliderFragment> {
  /**
   * A new value is pulled from this provider on each injectMembers call, and nothing is cached
   * between calls.
   */
  private final Provider<DoubleThumbedSliderPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<OnboardingConfig> configProvider;

  public DoubleThumbedSliderFragment_MembersInjector(
      Provider<DoubleThumbedSliderPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider, Provider<OnboardingConfig> configProvider) {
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
    // Fields are set in this order: presenter, pref, config. If a provider throws, the fields
    // already set stay set and the rest keep their previous values.
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Writes the field directly and does not check for null.
   */
  public static void injectPresenter(DoubleThumbedSliderFragment instance,
      DoubleThumbedSliderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(DoubleThumbedSliderFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectConfig(DoubleThumbedSliderFragment instance, OnboardingConfig config) {
    instance.config = config;
  }
}
