/*
 * Injects three fields into EditProfileHomeFragment: the onboarding config, shared preferences and
 * the list presenter. injectMembers fetches each value from its provider and writes it through a
 * static helper. Generated components can also call the helpers one at a time.
 */
package com.prilaren.editProfile.home;

import android.content.SharedPreferences;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This is generated code. Do not modify!
 */
public final class EditProfileHomeFragment_MembersInjector implements MembersInjector<EditProfileHomeFragment> {
  private final Provider<OnboardingConfig> configProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<EditProfileListPresenter> presenterProvider;

  public EditProfileHomeFragment_MembersInjector(Provider<OnboardingConfig> configProvider,
      Provider<SharedPreferences> prefProvider, Provider<EditProfileListPresenter> presenterProvider) {
    this.configProvider = configProvider;
    this.prefProvider = prefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProfileHomeFragment> create(
      Provider<OnboardingConfig> configProvider, Provider<SharedPreferences> prefProvider,
      Provider<EditProfileListPresenter> presenterProvider) {
    return new EditProfileHomeFragment_MembersInjector(configProvider, prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditProfileHomeFragment instance) {
    // Fields are set in the order config, pref, presenter, and each provider is resolved exactly
    // once per injection, so the presenter, with its own dependencies, is built last.
    injectConfig(instance, configProvider.get());
    injectPref(instance, prefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectConfig(EditProfileHomeFragment instance, OnboardingConfig config) {
    // Fields are assigned directly, so config, pref and presenter must be non-private fields
    // visible in this package.
    instance.config = config;
  }

  public static void injectPref(EditProfileHomeFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectPresenter(EditProfileHomeFragment instance,
      EditProfileListPresenter presenter) {
    instance.presenter = presenter;
  }
}
