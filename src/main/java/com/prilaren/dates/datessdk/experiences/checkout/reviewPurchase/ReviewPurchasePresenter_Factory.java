/*
 * Builds a ReviewPurchasePresenter from a view, an ExperiencesRepository, a ResourceProvider and a
 * user id string. get() resolves all four providers when it is called and hands the values to
 * newInstance, so every get() constructs a new presenter. newInstance can also be called directly
 * with values that are already resolved.
 */
package com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewPurchasePresenter_Factory implements Factory<ReviewPurchasePresenter> {
  private final Provider<ReviewPurchasePresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The String is requested without a qualifier, so the component's unqualified String binding
   * supplies the user id.
   */
  private final Provider<String> userIdProvider;

  public ReviewPurchasePresenter_Factory(Provider<ReviewPurchasePresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ReviewPurchasePresenter get() {
    // Arguments are evaluated left to right: view, then repository, then resources, then user id.
    // A provider that throws stops the ones after it from being called.
    return newInstance(viewProvider.get(), repoProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static ReviewPurchasePresenter_Factory create(
      Provider<ReviewPurchasePresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    return new ReviewPurchasePresenter_Factory(viewProvider, repoProvider, resProvider, userIdProvider);
  }

  public static ReviewPurchasePresenter newInstance(ReviewPurchasePresenter.View view,
      ExperiencesRepository repo, ResourceProvider res, String userId) {
    return new ReviewPurchasePresenter(view, repo, res, userId);
  }
}
