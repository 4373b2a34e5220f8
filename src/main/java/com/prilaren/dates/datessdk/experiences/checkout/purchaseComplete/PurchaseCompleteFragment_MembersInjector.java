/*
 * Sets the datesInteractor field on an existing PurchaseCompleteFragment, using a value taken from
 * the held provider. The static injectDatesInteractor lets a component assign the field directly,
 * without an injector instance.
 */
package com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete;

import com.prilaren.dates.datessdk.interactors.DatesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseCompleteFragment_MembersInjector
    implements MembersInjector<PurchaseCompleteFragment> {
  private final Provider<DatesInteractor> datesInteractorProvider;

  public PurchaseCompleteFragment_MembersInjector(
      Provider<DatesInteractor> datesInteractorProvider) {
    this.datesInteractorProvider = datesInteractorProvider;
  }

  public static MembersInjector<PurchaseCompleteFragment> create(
      Provider<DatesInteractor> datesInteractorProvider) {
    return new PurchaseCompleteFragment_MembersInjector(datesInteractorProvider);
  }

  @Override
  public void injectMembers(PurchaseCompleteFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice fetches a value
    // again and overwrites the field.
    injectDatesInteractor(instance, datesInteractorProvider.get());
  }

  public static void injectDatesInteractor(PurchaseCompleteFragment instance,
      DatesInteractor datesInteractor) {
    // A direct assignment from this class needs the fragment's field to be visible within the
    // package, so it cannot be private.
    instance.datesInteractor = datesInteractor;
  }
}
