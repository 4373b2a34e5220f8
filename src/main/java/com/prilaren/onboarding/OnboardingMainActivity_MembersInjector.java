/*
 * Fills the injected fields of an OnboardingMainActivity from six Dagger providers: presenter,
 * help handler, premium handler, user interactor, shared preferences and onboarding config. The
 * providers are stored once, through the constructor or create, and are only called when
 * injectMembers runs. Each injectMembers call asks every provider for a value at that moment, and
 * the provider's binding decides whether the value is shared or new. The static inject methods do
 * the actual assignments and can also be called alone to set a single field. The activity's target
 * fields must be visible in this package for the direct writes to compile.
 */
package com.prilaren.onboarding;

import android.content.SharedPreferences;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingMainActivity_MembersInjector implements MembersInjector<OnboardingMainActivity> {
  private final Provider<OnboardingMainPresenter> presenterProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<OnboardingConfig> configProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependencies. A null provider fails later, when injectMembers calls get on it.
   */
  public OnboardingMainActivity_MembersInjector(
      Provider<OnboardingMainPresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<OnboardingConfig> configProvider) {
    this.presenterProvider = presenterProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.prefProvider = prefProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<OnboardingMainActivity> create(
      Provider<OnboardingMainPresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<OnboardingConfig> configProvider) {
    return new OnboardingMainActivity_MembersInjector(presenterProvider, melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, prefProvider, configProvider);
  }

  /**
   * Providers are called in a fixed order, from presenter to config. If one throws, the fields
   * before it are already assigned and the fields after it stay unset on the activity.
   */
  @Override
  public void injectMembers(OnboardingMainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPref(instance, prefProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Each inject method writes its field with no null check, so passing null simply clears the
   * field. Calling one again replaces whatever value the field held.
   */
  public static void injectPresenter(OnboardingMainActivity instance,
      OnboardingMainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMelviNiaHandler(OnboardingMainActivity instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(OnboardingMainActivity instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(OnboardingMainActivity instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPref(OnboardingMainActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectConfig(OnboardingMainActivity instance, OnboardingConfig config) {
    instance.config = config;
  }
}
