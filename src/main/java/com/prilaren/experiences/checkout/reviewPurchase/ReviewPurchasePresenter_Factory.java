/*
 * Builds a ReviewPurchasePresenter from the same five kinds of dependency as the saved-payments
 * presenter: view, ExperiencesRepository, SharedPreferences, ResourceProvider and user id. create
 * just wraps the providers. get reads each one once, in constructor order, and forwards the values
 * through newInstance, returning a new presenter on every call.
 */
package com.prilaren.experiences.checkout.reviewPurchase;

import android.content.SharedPreferences;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewPurchasePresenter_Factory implements Factory<ReviewPurchasePresenter> {
  private final Provider<ReviewPurchasePresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The value is held as Provider<Long> because generics need a boxed type. It is unboxed into
   * newInstance's long userId, so a null here fails with a NullPointerException before the
   * presenter is built.
   */
  private final Provider<Long> userIdProvider;

  public ReviewPurchasePresenter_Factory(Provider<ReviewPurchasePresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider, Provider<Long> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ReviewPurchasePresenter get() {
    // The providers are read left to right, so the view is resolved before the repository and the
    // others.
    return newInstance(viewProvider.get(), repoProvider.get(), prefProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static ReviewPurchasePresenter_Factory create(
      Provider<ReviewPurchasePresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider, Provider<Long> userIdProvider) {
    return new ReviewPurchasePresenter_Factory(viewProvider, repoProvider, prefProvider, resProvider, userIdProvider);
  }

  public static ReviewPurchasePresenter newInstance(ReviewPurchasePresenter.View view,
      ExperiencesRepository repo, SharedPreferences pref, ResourceProvider res, long userId) {
    return new ReviewPurchasePresenter(view, repo, pref, res, userId);
  }
}
