/*
 * Supplies RedeemedAndRefundedPurchasedExperienceAdapter instances for Dagger by resolving a
 * single provider of the adapter's nested Activity type and passing the result to the adapter's
 * constructor. get builds a new adapter on every call, while newInstance lets callers construct
 * one from a value they already have.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemedAndRefundedPurchasedExperienceAdapter_Factory implements Factory<RedeemedAndRefundedPurchasedExperienceAdapter> {
  /**
   * Named viewProvider although it yields the adapter's nested Activity type; that value is the
   * adapter's only constructor argument.
   */
  private final Provider<RedeemedAndRefundedPurchasedExperienceAdapter.Activity> viewProvider;

  public RedeemedAndRefundedPurchasedExperienceAdapter_Factory(
      Provider<RedeemedAndRefundedPurchasedExperienceAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RedeemedAndRefundedPurchasedExperienceAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static RedeemedAndRefundedPurchasedExperienceAdapter_Factory create(
      Provider<RedeemedAndRefundedPurchasedExperienceAdapter.Activity> viewProvider) {
    return new RedeemedAndRefundedPurchasedExperienceAdapter_Factory(viewProvider);
  }

  public static RedeemedAndRefundedPurchasedExperienceAdapter newInstance(
      RedeemedAndRefundedPurchasedExperienceAdapter.Activity view) {
    return new RedeemedAndRefundedPurchasedExperienceAdapter(view);
  }
}
