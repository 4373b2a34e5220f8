/*
 * Injects four dependencies into a BirthdateFragment that already exists: a presenter, a
 * MelviNiaHandler, a PremiumHandler and a SimpleUserInteractor. The providers are captured once at
 * construction. Each injectMembers call asks every provider for a value and writes it into the
 * matching field through the static inject methods. Code that builds the fragment itself can also
 * call those static methods one at a time.
 */
package com.prilaren.newOnboardingV2.birthdate;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BirthdateFragment_MembersInjector
    implements MembersInjector<BirthdateFragment> {
  private final Provider<BirthdatePresenter> presenterProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  public BirthdateFragment_MembersInjector(Provider<BirthdatePresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
  }

  public static MembersInjector<BirthdateFragment> create(
      Provider<BirthdatePresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider) {
    return new BirthdateFragment_MembersInjector(presenterProvider, melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider);
  }

  @Override
  public void injectMembers(BirthdateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
  }

  /**
   * A direct field assignment, so the fragment needs no setter. A null argument is stored without
   * any check.
   */
  public static void injectPresenter(BirthdateFragment instance,
      BirthdatePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMelviNiaHandler(BirthdateFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(BirthdateFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(BirthdateFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }
}
