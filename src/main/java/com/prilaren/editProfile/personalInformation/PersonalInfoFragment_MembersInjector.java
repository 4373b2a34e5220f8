/*
 * Fills five dependency fields of a PersonalInfoFragment through Dagger's MembersInjector
 * contract. The injector holds one provider per field. injectMembers takes a value from each in
 * turn and passes it to a static setter that assigns the fragment's field directly, so those
 * fields must be reachable from this package and not final. The first four fields mirror the
 * interests fragment's injector; the OnboardingConfig field is extra here.
 */
package com.prilaren.editProfile.personalInformation;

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
   * Supplies the same OnboardingConfig type that PersonalInformationPresenter receives through its
   * own factory; whether both get one shared object depends on how the type is bound.
   */
  private final Provider<OnboardingConfig> configProvider;

  public PersonalInfoFragment_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider,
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

  public static void injectPresenter(PersonalInfoFragment instance,
      PersonalInformationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Assigns without checks, so a null config from the provider is stored unchanged.
   */
  public static void injectConfig(PersonalInfoFragment instance, OnboardingConfig config) {
    instance.config = config;
  }
}
