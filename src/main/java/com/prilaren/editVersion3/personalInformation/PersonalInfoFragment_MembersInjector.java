/*
 * Fills the five dependency fields of an existing PersonalInfoFragment. The providers are stored
 * at construction, and each injectMembers call resolves them all and passes each value to a static
 * setter that assigns the matching field directly. The setters can also be called on their own
 * with ready-made values. The fragment and its presenter each get OnboardingConfig through their
 * own provider lookup, so whether they share one config object depends on how that binding is
 * scoped.
 */
package com.prilaren.editVersion3.personalInformation;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoFragment_MembersInjector implements MembersInjector<PersonalInfoFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<PersonalInformationPresenter> presenterProvider;

  /**
   * This is resolved separately from presenterProvider, so the config set here is a distinct
   * lookup from any config the presenter receives.
   */
  private final Provider<OnboardingConfig> configProvider;

  public PersonalInfoFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<PersonalInformationPresenter> presenterProvider,
      Provider<OnboardingConfig> configProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<PersonalInfoFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<PersonalInformationPresenter> presenterProvider,
      Provider<OnboardingConfig> configProvider) {
    return new PersonalInfoFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, configProvider);
  }

  /**
   * Assigns in a fixed order, with config last. An exception from any provider stops injection and
   * leaves the later fields, including config, unassigned.
   */
  @Override
  public void injectMembers(PersonalInfoFragment instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectMelviNiaHandler(PersonalInfoFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(PersonalInfoFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(PersonalInfoFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  /**
   * Overwrites any presenter already in the field, so injecting an instance again replaces its
   * presenter with a new provider result.
   */
  public static void injectPresenter(PersonalInfoFragment instance,
      PersonalInformationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConfig(PersonalInfoFragment instance, OnboardingConfig config) {
    instance.config = config;
  }
}
