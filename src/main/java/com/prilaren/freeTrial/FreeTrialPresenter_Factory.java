/*
 * Builds a FreeTrialPresenter from a view, a user ID string, a PremiumRepository and a
 * ResourceProvider, each supplied by its own provider. create and the constructor only store the
 * providers. get resolves all four in constructor order and hands them to newInstance, which
 * creates a new presenter every time.
 */
package com.prilaren.freeTrial;

import com.prilaren.util.ResourceProvider;
import com.prilaren.premium.PremiumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeTrialPresenter_Factory implements Factory<FreeTrialPresenter> {
  private final Provider<FreeTrialPresenter.View> viewProvider;

  /**
   * Bound as a plain String, so the value depends only on the binding behind this provider.
   * Nothing here checks it for null or empty.
   */
  private final Provider<String> userIdProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  public FreeTrialPresenter_Factory(Provider<FreeTrialPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.resProvider = resProvider;
  }

  @Override
  public FreeTrialPresenter get() {
    return newInstance(viewProvider.get(), userIdProvider.get(), premiumRepoProvider.get(), resProvider.get());
  }

  public static FreeTrialPresenter_Factory create(Provider<FreeTrialPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<ResourceProvider> resProvider) {
    return new FreeTrialPresenter_Factory(viewProvider, userIdProvider, premiumRepoProvider, resProvider);
  }

  public static FreeTrialPresenter newInstance(FreeTrialPresenter.View view, String userId,
      PremiumRepository premiumRepo, ResourceProvider res) {
    return new FreeTrialPresenter(view, userId, premiumRepo, res);
  }
}
