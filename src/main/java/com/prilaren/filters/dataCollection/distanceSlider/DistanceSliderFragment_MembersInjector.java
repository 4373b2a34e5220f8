/*
 * Sets the shared preferences and onboarding config fields on a DistanceSliderFragment.
 * injectMembers resolves both providers immediately, preferences first, and passes each value to a
 * static method that assigns the field directly. Unlike the view model injectors in this package,
 * nothing here is deferred through Lazy.
 */
package com.prilaren.filters.dataCollection.distanceSlider;

import android.content.SharedPreferences;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistanceSliderFragment_MembersInjector implements MembersInjector<DistanceSliderFragment> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<OnboardingConfig> configProvider;

  public DistanceSliderFragment_MembersInjector(Provider<SharedPreferences> prefProvider,
      Provider<OnboardingConfig> configProvider) {
    this.prefProvider = prefProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<DistanceSliderFragment> create(
      Provider<SharedPreferences> prefProvider, Provider<OnboardingConfig> configProvider) {
    return new DistanceSliderFragment_MembersInjector(prefProvider, configProvider);
  }

  @Override
  public void injectMembers(DistanceSliderFragment instance) {
    // Calling injectMembers a second time on the same fragment calls both providers again and
    // overwrites both fields.
    injectPref(instance, prefProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectPref(DistanceSliderFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectConfig(DistanceSliderFragment instance, OnboardingConfig config) {
    instance.config = config;
  }
}
