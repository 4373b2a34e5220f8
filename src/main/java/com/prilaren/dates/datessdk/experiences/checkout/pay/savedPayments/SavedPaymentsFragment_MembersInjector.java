/*
 * Fills the injectable fields of an existing SavedPaymentsFragment: injectMembers takes one value
 * from each of the five stored providers and writes it into the matching field through the static
 * inject methods. The fields are set in a fixed order: MelviNia handler, premium handler,
 * simple-user handler, presenter, then adapter. Each is a direct field assignment, so those fields
 * must stay visible to this package. Calling injectMembers again assigns every field again from
 * the providers.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments;

import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedPaymentsFragment_MembersInjector implements MembersInjector<SavedPaymentsFragment> {
  private final Provider<MelviNiaInteractor> melviNiaHandlerProvider;

  private final Provider<PremiumInteractor> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<SavedPaymentsPresenter> presenterProvider;

  private final Provider<SavedPaymentsAdapter> adapterProvider;

  public SavedPaymentsFragment_MembersInjector(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SavedPaymentsPresenter> presenterProvider,
      Provider<SavedPaymentsAdapter> adapterProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SavedPaymentsFragment> create(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SavedPaymentsPresenter> presenterProvider,
      Provider<SavedPaymentsAdapter> adapterProvider) {
    // Static entry point equal to the constructor, returned as the MembersInjector interface type.
    return new SavedPaymentsFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SavedPaymentsFragment instance) {
    // Each provider is resolved once per call and its value is stored at once; if a provider
    // throws, the fields before it are already set and the later ones stay untouched.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The static setters let other code assign a single field without building the whole injector;
   * each does a plain field write with no null check.
   */
  public static void injectMelviNiaHandler(SavedPaymentsFragment instance,
      MelviNiaInteractor melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(SavedPaymentsFragment instance,
      PremiumInteractor premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(SavedPaymentsFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(SavedPaymentsFragment instance,
      SavedPaymentsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(SavedPaymentsFragment instance, SavedPaymentsAdapter adapter) {
    instance.adapter = adapter;
  }
}
