/*
 * Fills four fields of a LearnMoreAboutBoostsDialogFragment: two helper handlers, a
 * SimpleUserInteractor and the screen's presenter. A component builds this injector through
 * create, passing one Provider per field, then calls injectMembers on the fragment. injectMembers
 * pulls one value from each provider and passes it to the matching static setter. The setters
 * write straight into the fragment's fields, so those fields must be visible to this package, and
 * each setter can be used alone without any provider.
 */
package com.prilaren.dialogFragments.learnMoreAboutBoosts;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnMoreAboutBoostsDialogFragment_MembersInjector implements MembersInjector<LearnMoreAboutBoostsDialogFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<LearnMoreAboutBoostsPresenter> presenterProvider;

  public LearnMoreAboutBoostsDialogFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<LearnMoreAboutBoostsPresenter> presenterProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnMoreAboutBoostsDialogFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<LearnMoreAboutBoostsPresenter> presenterProvider) {
    return new LearnMoreAboutBoostsDialogFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LearnMoreAboutBoostsDialogFragment instance) {
    // Fields are set in a fixed order, handlers first and presenter last. Each get() runs only
    // when its setter is reached, so a provider that throws leaves the later fields unset.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    // The presenter's View comes from a provider that takes the fragment itself, so building the
    // presenter relies on this fragment instance already existing.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMelviNiaHandler(LearnMoreAboutBoostsDialogFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(LearnMoreAboutBoostsDialogFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(LearnMoreAboutBoostsDialogFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(LearnMoreAboutBoostsDialogFragment instance,
      LearnMoreAboutBoostsPresenter presenter) {
    instance.presenter = presenter;
  }
}
