/*
 * Builds ReasonFragmentsPresenter objects from a user id and two repositories. get() asks each of
 * the three stored providers for a value and passes them to newInstance, which calls the
 * constructor. No instance is kept, so every get() yields a new presenter.
 */
package com.prilaren.deleteAccount;

import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReasonFragmentsPresenter_Factory implements Factory<ReasonFragmentsPresenter> {
  private final Provider<String> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  public ReasonFragmentsPresenter_Factory(Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<PremiumRepository> premiumRepoProvider) {
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
  }

  @Override
  public ReasonFragmentsPresenter get() {
    // The providers are asked left to right: userId, user repository, premium repository. A
    // failure in one stops the later calls.
    return newInstance(userIdProvider.get(), userRepoProvider.get(), premiumRepoProvider.get());
  }

  public static ReasonFragmentsPresenter_Factory create(Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<PremiumRepository> premiumRepoProvider) {
    return new ReasonFragmentsPresenter_Factory(userIdProvider, userRepoProvider, premiumRepoProvider);
  }

  public static ReasonFragmentsPresenter newInstance(String userId, UserRepository userRepo,
      PremiumRepository premiumRepo) {
    // Static, so a caller can build a presenter from ready values without wrapping them in
    // providers.
    return new ReasonFragmentsPresenter(userId, userRepo, premiumRepo);
  }
}
