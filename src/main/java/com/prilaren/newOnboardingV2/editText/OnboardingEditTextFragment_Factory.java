/*
 * Creates an OnboardingEditTextFragment and wires it in one step. get builds the fragment with its
 * no-argument constructor, then calls the four static inject methods of
 * OnboardingEditTextFragment_MembersInjector with fresh provider values. The order of fields
 * matches that injector's own injectMembers, so a fragment built here ends in the same state as
 * one injected after construction.
 */
package com.prilaren.newOnboardingV2.editText;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingEditTextFragment_Factory implements Factory<OnboardingEditTextFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<OnboardingEditTextPresenter> presenterProvider;

  public OnboardingEditTextFragment_Factory(Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<OnboardingEditTextPresenter> presenterProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OnboardingEditTextFragment get() {
    // The fragment exists, with all fields empty, before any provider is asked for a value. If a
    // provider throws, the half-filled instance is discarded and never returned.
    OnboardingEditTextFragment instance = newInstance();
    OnboardingEditTextFragment_MembersInjector.injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    OnboardingEditTextFragment_MembersInjector.injectPremiumHandler(instance, premiumHandlerProvider.get());
    OnboardingEditTextFragment_MembersInjector.injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    // The presenter is fetched last. Its provider is called again for each fragment built, so
    // whether fragments share a presenter depends on how that provider is bound.
    OnboardingEditTextFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static OnboardingEditTextFragment_Factory create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<OnboardingEditTextPresenter> presenterProvider) {
    return new OnboardingEditTextFragment_Factory(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider);
  }

  /**
   * Returns a bare fragment with no fields set. A caller using it directly must run the inject
   * methods itself.
   */
  public static OnboardingEditTextFragment newInstance() {
    return new OnboardingEditTextFragment();
  }
}
