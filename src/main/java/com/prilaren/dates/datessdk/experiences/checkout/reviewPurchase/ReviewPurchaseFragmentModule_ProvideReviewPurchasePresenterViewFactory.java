/*
 * Supplies ReviewPurchasePresenter.View by passing a fragment to the module's
 * provideReviewPurchasePresenterView. get() resolves the fragment at call time and delegates to a
 * static helper. A component that already holds the module and the fragment can call that helper
 * directly.
 */
package com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewPurchaseFragmentModule_ProvideReviewPurchasePresenterViewFactory implements Factory<ReviewPurchasePresenter.View> {
  /**
   * Module methods are called on this instance, so a null module makes get() fail with a
   * NullPointerException.
   */
  private final ReviewPurchaseFragmentModule module;

  private final Provider<ReviewPurchaseFragment> fragmentProvider;

  public ReviewPurchaseFragmentModule_ProvideReviewPurchasePresenterViewFactory(
      ReviewPurchaseFragmentModule module, Provider<ReviewPurchaseFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReviewPurchasePresenter.View get() {
    return provideReviewPurchasePresenterView(module, fragmentProvider.get());
  }

  public static ReviewPurchaseFragmentModule_ProvideReviewPurchasePresenterViewFactory create(
      ReviewPurchaseFragmentModule module, Provider<ReviewPurchaseFragment> fragmentProvider) {
    return new ReviewPurchaseFragmentModule_ProvideReviewPurchasePresenterViewFactory(
        module, fragmentProvider);
  }

  public static ReviewPurchasePresenter.View provideReviewPurchasePresenterView(
      ReviewPurchaseFragmentModule instance, ReviewPurchaseFragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing view fails
    // here rather than inside the presenter that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewPurchasePresenterView(fragment));
  }
}
