/*
 * Creates PromoEventsPresenter objects from four providers: the presenter's View, the premium and
 * user repositories, and a user id String. get resolves all four on every call and passes them in
 * constructor order to newInstance, which only calls the constructor, so no presenter is cached
 * here.
 */
package com.prilaren.promoEvents;

import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoEventsPresenter_Factory implements Factory<PromoEventsPresenter> {
  private final Provider<PromoEventsPresenter.View> viewProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  /**
   * This is a bare String provider with no qualifier attached, so which id it yields is decided
   * where the factory is created.
   */
  private final Provider<String> userIdProvider;

  public PromoEventsPresenter_Factory(Provider<PromoEventsPresenter.View> viewProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public PromoEventsPresenter get() {
    // The providers are read left to right, so the View is resolved before the repositories.
    return newInstance(viewProvider.get(), premiumRepoProvider.get(), userRepoProvider.get(), userIdProvider.get());
  }

  public static PromoEventsPresenter_Factory create(
      Provider<PromoEventsPresenter.View> viewProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<String> userIdProvider) {
    return new PromoEventsPresenter_Factory(viewProvider, premiumRepoProvider, userRepoProvider, userIdProvider);
  }

  public static PromoEventsPresenter newInstance(PromoEventsPresenter.View view,
      PremiumRepository premiumRepo, UserRepository userRepo, String userId) {
    return new PromoEventsPresenter(view, premiumRepo, userRepo, userId);
  }
}
