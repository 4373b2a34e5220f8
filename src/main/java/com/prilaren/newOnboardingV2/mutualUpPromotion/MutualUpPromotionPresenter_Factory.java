/*
 * Builds MutualUpPromotionPresenter instances from three providers. The constructor and create
 * only store the providers; on each get() the view, user repository and resource provider are
 * resolved in that order and passed to newInstance, which calls the presenter's constructor.
 */
package com.prilaren.newOnboardingV2.mutualUpPromotion;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MutualUpPromotionPresenter_Factory implements Factory<MutualUpPromotionPresenter> {
  private final Provider<MutualUpPromotionPresenter.View> viewProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  public MutualUpPromotionPresenter_Factory(Provider<MutualUpPromotionPresenter.View> viewProvider,
      Provider<UserRepository> userRepoProvider, Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
  }

  @Override
  public MutualUpPromotionPresenter get() {
    // Nothing is cached here, so every call constructs a new presenter, even when the providers
    // hand back shared dependencies.
    return newInstance(viewProvider.get(), userRepoProvider.get(), resProvider.get());
  }

  public static MutualUpPromotionPresenter_Factory create(
      Provider<MutualUpPromotionPresenter.View> viewProvider,
      Provider<UserRepository> userRepoProvider, Provider<ResourceProvider> resProvider) {
    return new MutualUpPromotionPresenter_Factory(viewProvider, userRepoProvider, resProvider);
  }

  /**
   * Static so a caller holding already-resolved dependencies can build the presenter without going
   * through providers.
   */
  public static MutualUpPromotionPresenter newInstance(MutualUpPromotionPresenter.View view,
      UserRepository userRepo, ResourceProvider res) {
    return new MutualUpPromotionPresenter(view, userRepo, res);
  }
}
