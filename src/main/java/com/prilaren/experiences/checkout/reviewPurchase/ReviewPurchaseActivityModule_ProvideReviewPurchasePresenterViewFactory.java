/*
 * Supplies the ReviewPurchasePresenter.View that ReviewPurchasePresenter_Factory takes, by passing
 * the ReviewPurchaseActivity from its provider to
 * ReviewPurchaseActivityModule.provideReviewPurchasePresenterView. The module instance is held for
 * the factory's lifetime, and its method runs again on every get, with the activity fetched each
 * time.
 */
package com.prilaren.experiences.checkout.reviewPurchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewPurchaseActivityModule_ProvideReviewPurchasePresenterViewFactory implements Factory<ReviewPurchasePresenter.View> {
  private final ReviewPurchaseActivityModule module;

  private final Provider<ReviewPurchaseActivity> activityProvider;

  public ReviewPurchaseActivityModule_ProvideReviewPurchasePresenterViewFactory(
      ReviewPurchaseActivityModule module, Provider<ReviewPurchaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ReviewPurchasePresenter.View get() {
    return provideReviewPurchasePresenterView(module, activityProvider.get());
  }

  public static ReviewPurchaseActivityModule_ProvideReviewPurchasePresenterViewFactory create(
      ReviewPurchaseActivityModule module, Provider<ReviewPurchaseActivity> activityProvider) {
    return new ReviewPurchaseActivityModule_ProvideReviewPurchasePresenterViewFactory(module, activityProvider);
  }

  public static ReviewPurchasePresenter.View provideReviewPurchasePresenterView(
      ReviewPurchaseActivityModule instance, ReviewPurchaseActivity activity) {
    // A null view from the module raises a NullPointerException with this message, because the
    // provides method is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideReviewPurchasePresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
