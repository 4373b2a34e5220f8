/*
 * Sets a ReviewPurchaseActivity's presenter field from a ReviewPurchasePresenter provider when
 * injectMembers runs. The field is assigned directly, so it must not be private.
 */
package com.prilaren.experiences.checkout.reviewPurchase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewPurchaseActivity_MembersInjector implements MembersInjector<ReviewPurchaseActivity> {
  private final Provider<ReviewPurchasePresenter> presenterProvider;

  public ReviewPurchaseActivity_MembersInjector(
      Provider<ReviewPurchasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReviewPurchaseActivity> create(
      Provider<ReviewPurchasePresenter> presenterProvider) {
    return new ReviewPurchaseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReviewPurchaseActivity instance) {
    // Each injection makes a fresh provider call, and whether the presenter is shared depends on
    // how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReviewPurchaseActivity instance,
      ReviewPurchasePresenter presenter) {
    instance.presenter = presenter;
  }
}
