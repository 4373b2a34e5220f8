/*
 * Injects six dependencies into an existing NewOnboardingMainActivity. Each dependency is held as
 * a provider, and injectMembers asks every provider once per call, in the order presenter,
 * melviNiaHandler, premiumHandler, simpleUserHandler, pref, config. Each result is stored through
 * a static setter that writes the activity's field directly.
 */
package com.prilaren.newOnboardingV2;

import android.content.SharedPreferences;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOnboardingMainActivity_MembersInjector implements MembersInjector<NewOnboardingMainActivity> {
  private final Provider<NewOnboardingMainPresenter> presenterProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  /**
   * Supplies a SimpleUserInteractor, which is stored in the activity's simpleUserHandler field.
   */
  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Supplies the OnboardingConfig stored as the activity's config;
   * OnboardingViewModel_MembersInjector injects the same type into the view model.
   */
  private final Provider<OnboardingConfig> configProvider;

  public NewOnboardingMainActivity_MembersInjector(
      Provider<NewOnboardingMainPresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider, Provider<OnboardingConfig> configProvider) {
    this.presenterProvider = presenterProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.prefProvider = prefProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<NewOnboardingMainActivity> create(
      Provider<NewOnboardingMainPresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider, Provider<OnboardingConfig> configProvider) {
    return new NewOnboardingMainActivity_MembersInjector(presenterProvider, melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, prefProvider, configProvider);
  }

  @Override
  public void injectMembers(NewOnboardingMainActivity instance) {
    // The presenter is resolved first; if its provider throws, none of the six fields are set.
    injectPresenter(instance, presenterProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPref(instance, prefProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectPresenter(NewOnboardingMainActivity instance,
      NewOnboardingMainPresenter presenter) {
    // Like the other setters, this assigns with no check, so a null from a provider is stored as
    // null, and the field must be non-private and non-final.
    instance.presenter = presenter;
  }

  public static void injectMelviNiaHandler(NewOnboardingMainActivity instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(NewOnboardingMainActivity instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(NewOnboardingMainActivity instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPref(NewOnboardingMainActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectConfig(NewOnboardingMainActivity instance, OnboardingConfig config) {
    // config is written last, so it is still unset if any earlier provider fails.
    instance.config = config;
  }
}
