/*
 * Injects two fields into EditProfileHomeFragment: an OnboardingConfig and an
 * EditProfileListPresenter, each taken from its own provider. injectMembers resolves both
 * providers and delegates to the static injectConfig and injectPresenter. Those two static methods
 * also let callers set either field with a value they already hold.
 */
package com.prilaren.editVersion3.home;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileHomeFragment_MembersInjector implements MembersInjector<EditProfileHomeFragment> {
  private final Provider<OnboardingConfig> configProvider;

  private final Provider<EditProfileListPresenter> presenterProvider;

  public EditProfileHomeFragment_MembersInjector(Provider<OnboardingConfig> configProvider,
      Provider<EditProfileListPresenter> presenterProvider) {
    this.configProvider = configProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProfileHomeFragment> create(
      Provider<OnboardingConfig> configProvider,
      Provider<EditProfileListPresenter> presenterProvider) {
    return new EditProfileHomeFragment_MembersInjector(configProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditProfileHomeFragment instance) {
    // Each provider is resolved once per injection, config first and then presenter. Both fields
    // are set before injectMembers returns.
    injectConfig(instance, configProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectConfig(EditProfileHomeFragment instance, OnboardingConfig config) {
    // Both static injectors write the fields directly, so config and presenter must stay
    // non-private and visible from this package.
    instance.config = config;
  }

  public static void injectPresenter(EditProfileHomeFragment instance,
      EditProfileListPresenter presenter) {
    instance.presenter = presenter;
  }
}
