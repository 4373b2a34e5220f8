/*
 * Builds UnRedeemedPurchasedExperienceAdapter through its constructor, with its Activity taken
 * from viewProvider when get() runs.
 */
package com.prilaren.experiences.purchased.account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnRedeemedPurchasedExperienceAdapter_Factory implements Factory<UnRedeemedPurchasedExperienceAdapter> {
  private final Provider<UnRedeemedPurchasedExperienceAdapter.Activity> viewProvider;

  public UnRedeemedPurchasedExperienceAdapter_Factory(Provider<UnRedeemedPurchasedExperienceAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public UnRedeemedPurchasedExperienceAdapter get() {
    // Each get() resolves the Activity again and constructs a new adapter.
    return newInstance(viewProvider.get());
  }

  public static UnRedeemedPurchasedExperienceAdapter_Factory create(Provider<UnRedeemedPurchasedExperienceAdapter.Activity> viewProvider) {
    return new UnRedeemedPurchasedExperienceAdapter_Factory(viewProvider);
  }

  public static UnRedeemedPurchasedExperienceAdapter newInstance(UnRedeemedPurchasedExperienceAdapter.Activity view) {
    // No null check is made here; the Activity goes straight to the constructor.
    return new UnRedeemedPurchasedExperienceAdapter(view);
  }
}
