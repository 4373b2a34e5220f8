/*
 * Builds RedeemedAndRefundedPurchasedExperienceAdapter through its constructor, taking the
 * adapter's Activity from viewProvider. get() resolves the Activity and hands it to newInstance.
 */
package com.prilaren.experiences.purchased.account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemedAndRefundedPurchasedExperienceAdapter_Factory implements Factory<RedeemedAndRefundedPurchasedExperienceAdapter> {
  private final Provider<RedeemedAndRefundedPurchasedExperienceAdapter.Activity> viewProvider;

  public RedeemedAndRefundedPurchasedExperienceAdapter_Factory(Provider<RedeemedAndRefundedPurchasedExperienceAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RedeemedAndRefundedPurchasedExperienceAdapter get() {
    // The Activity is taken from the provider on each get(), and each call constructs a new
    // adapter.
    return newInstance(viewProvider.get());
  }

  public static RedeemedAndRefundedPurchasedExperienceAdapter_Factory create(Provider<RedeemedAndRefundedPurchasedExperienceAdapter.Activity> viewProvider) {
    return new RedeemedAndRefundedPurchasedExperienceAdapter_Factory(viewProvider);
  }

  public static RedeemedAndRefundedPurchasedExperienceAdapter newInstance(RedeemedAndRefundedPurchasedExperienceAdapter.Activity view) {
    // Passes the Activity straight to the constructor with no null check.
    return new RedeemedAndRefundedPurchasedExperienceAdapter(view);
  }
}
