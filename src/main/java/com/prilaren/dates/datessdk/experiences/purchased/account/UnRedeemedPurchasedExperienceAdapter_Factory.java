/*
 * Supplies UnRedeemedPurchasedExperienceAdapter instances for Dagger by resolving the adapter's
 * nested Activity type from one provider and passing it to the constructor. create wraps a
 * provider in this factory, and newInstance skips the provider when the value is already at hand.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnRedeemedPurchasedExperienceAdapter_Factory implements Factory<UnRedeemedPurchasedExperienceAdapter> {
  private final Provider<UnRedeemedPurchasedExperienceAdapter.Activity> viewProvider;

  public UnRedeemedPurchasedExperienceAdapter_Factory(
      Provider<UnRedeemedPurchasedExperienceAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * The factory caches nothing, so each get call yields a fresh adapter.
   */
  @Override
  public UnRedeemedPurchasedExperienceAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static UnRedeemedPurchasedExperienceAdapter_Factory create(
      Provider<UnRedeemedPurchasedExperienceAdapter.Activity> viewProvider) {
    return new UnRedeemedPurchasedExperienceAdapter_Factory(viewProvider);
  }

  public static UnRedeemedPurchasedExperienceAdapter newInstance(
      UnRedeemedPurchasedExperienceAdapter.Activity view) {
    return new UnRedeemedPurchasedExperienceAdapter(view);
  }
}
