/*
 * Fills the dependency fields of an InterestsFragment that already exists. The four providers are
 * stored at construction. Each injectMembers call pulls a value from every provider and writes it
 * straight into the fragment's fields. The static inject methods do the individual assignments, so
 * the same field writes can be reused without a provider. The fragment must exist before
 * injection, and its fields stay unset until injectMembers has run.
 */
package com.prilaren.editVersion3.interests;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestsFragment_MembersInjector implements MembersInjector<InterestsFragment> {
  /**
   * There is one provider per injected fragment field. Each provider's get() is called on every
   * injection, so whether fragments share an instance depends on how the binding behind that
   * provider is scoped.
   */
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<InterestsPresenter> presenterProvider;

  public InterestsFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<InterestsPresenter> presenterProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InterestsFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<InterestsPresenter> presenterProvider) {
    return new InterestsFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider);
  }

  /**
   * Assigns in a fixed order: the MelviNiaHandler, then the premium handler, then the user
   * interactor, then the presenter. A provider that throws leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(InterestsFragment instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMelviNiaHandler(InterestsFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(InterestsFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(InterestsFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(InterestsFragment instance, InterestsPresenter presenter) {
    instance.presenter = presenter;
  }
}
