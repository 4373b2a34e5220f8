/*
 * Injects the MelviNiaHandler, PremiumHandler, SimpleUserInteractor and presenter fields into an
 * OnboardingEditTextFragment that already exists. The four providers are captured at construction,
 * and injectMembers reads each one once per call. It stores the values through public static
 * methods, which the fragment factory in this package also calls directly after constructing a
 * fragment. To add a field, you need a provider here, a static method here and a call in that
 * factory.
 */
package com.prilaren.newOnboardingV2.editText;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingEditTextFragment_MembersInjector implements MembersInjector<OnboardingEditTextFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<OnboardingEditTextPresenter> presenterProvider;

  public OnboardingEditTextFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<OnboardingEditTextPresenter> presenterProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingEditTextFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<OnboardingEditTextPresenter> presenterProvider) {
    return new OnboardingEditTextFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingEditTextFragment instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMelviNiaHandler(OnboardingEditTextFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(OnboardingEditTextFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(OnboardingEditTextFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  /**
   * Replaces any presenter already on the fragment. Running injection twice swaps in the value
   * from the second provider call.
   */
  public static void injectPresenter(OnboardingEditTextFragment instance,
      OnboardingEditTextPresenter presenter) {
    instance.presenter = presenter;
  }
}
