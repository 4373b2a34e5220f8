/*
 * Fills the presenter, config and interactor fields of a ReviewPurchaseFragment from providers
 * held since construction. injectMembers takes one value from each provider in a fixed order and
 * assigns it to the fragment. Each static inject method sets a single field, so a component can
 * assign without building this injector.
 */
package com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase;

import com.prilaren.dates.datessdk.interactors.DatesInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile;
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewPurchaseFragment_MembersInjector
    implements MembersInjector<ReviewPurchaseFragment> {
  /**
   * Each provider is kept unresolved, so no value is fetched until injectMembers runs.
   */
  private final Provider<MelviNiaInteractor> melviNiaHandlerProvider;

  private final Provider<PremiumInteractor> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<ReviewPurchasePresenter> presenterProvider;

  private final Provider<ConfigFile> configFileProvider;

  private final Provider<DatesInteractor> datesInteractorProvider;

  public ReviewPurchaseFragment_MembersInjector(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<ReviewPurchasePresenter> presenterProvider,
      Provider<ConfigFile> configFileProvider,
      Provider<DatesInteractor> datesInteractorProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.configFileProvider = configFileProvider;
    this.datesInteractorProvider = datesInteractorProvider;
  }

  public static MembersInjector<ReviewPurchaseFragment> create(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<ReviewPurchasePresenter> presenterProvider,
      Provider<ConfigFile> configFileProvider,
      Provider<DatesInteractor> datesInteractorProvider) {
    // All six provider parameters have distinct types, so passing them in the wrong order is a
    // compile error rather than a silent mix-up.
    return new ReviewPurchaseFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, configFileProvider, datesInteractorProvider);
  }

  @Override
  public void injectMembers(ReviewPurchaseFragment instance) {
    // Providers are queried top to bottom. If one throws, the fields before it are already set and
    // the ones after it keep their old values.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    // ReviewPurchasePresenter_Factory builds the presenter from a View, and the module's
    // provideReviewPurchasePresenterView derives that View from a ReviewPurchaseFragment.
    injectPresenter(instance, presenterProvider.get());
    injectConfigFile(instance, configFileProvider.get());
    injectDatesInteractor(instance, datesInteractorProvider.get());
  }

  public static void injectMelviNiaHandler(ReviewPurchaseFragment instance,
      MelviNiaInteractor melviNiaHandler) {
    // This is a plain assignment, so it replaces any earlier value and stores a null argument as
    // is.
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(ReviewPurchaseFragment instance,
      PremiumInteractor premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(ReviewPurchaseFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(ReviewPurchaseFragment instance,
      ReviewPurchasePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConfigFile(ReviewPurchaseFragment instance, ConfigFile configFile) {
    instance.configFile = configFile;
  }

  public static void injectDatesInteractor(ReviewPurchaseFragment instance,
      DatesInteractor datesInteractor) {
    instance.datesInteractor = datesInteractor;
  }
}
