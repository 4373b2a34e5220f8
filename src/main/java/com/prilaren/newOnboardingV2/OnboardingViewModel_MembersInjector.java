/*
 * Sets two fields on an existing OnboardingViewModel. injectMembers fetches the OnboardingConfig
 * first and the SharedPreferences second, and writes each into the view model through its static
 * setter.
 */
package com.prilaren.newOnboardingV2;

import android.content.SharedPreferences;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingViewModel_MembersInjector implements MembersInjector<OnboardingViewModel> {
  private final Provider<OnboardingConfig> configProvider;

  private final Provider<SharedPreferences> prefProvider;

  public OnboardingViewModel_MembersInjector(Provider<OnboardingConfig> configProvider,
      Provider<SharedPreferences> prefProvider) {
    this.configProvider = configProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<OnboardingViewModel> create(
      Provider<OnboardingConfig> configProvider, Provider<SharedPreferences> prefProvider) {
    return new OnboardingViewModel_MembersInjector(configProvider, prefProvider);
  }

  @Override
  public void injectMembers(OnboardingViewModel instance) {
    // config is set before pref, so if configProvider throws, pref stays unset. Each call asks
    // both providers again, so injecting twice may replace the fields with different objects.
    injectConfig(instance, configProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectConfig(OnboardingViewModel instance, OnboardingConfig config) {
    instance.config = config;
  }

  public static void injectPref(OnboardingViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
