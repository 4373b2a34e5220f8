/*
 * Injects a PremiumHandler's premium repository and user id through Dagger's MembersInjector,
 * taking one value from each stored provider per injectMembers call. The repository is written as
 * a field, and the id is passed through the handler's setter.
 */
package com.prilaren.helper;

import com.prilaren.premium.PremiumRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PremiumHandler_MembersInjector implements MembersInjector<PremiumHandler> {
  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<String> userIdProvider;

  public PremiumHandler_MembersInjector(Provider<PremiumRepository> premiumRepoProvider,
      Provider<String> userIdProvider) {
    this.premiumRepoProvider = premiumRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  public static MembersInjector<PremiumHandler> create(
      Provider<PremiumRepository> premiumRepoProvider, Provider<String> userIdProvider) {
    return new PremiumHandler_MembersInjector(premiumRepoProvider, userIdProvider);
  }

  @Override
  public void injectMembers(PremiumHandler instance) {
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectUserId(instance, userIdProvider.get());
  }

  public static void injectPremiumRepo(PremiumHandler instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  @Named("user__id")
  public static void injectUserId(PremiumHandler instance, String userId) {
    // Routed through setUserId, so any logic in that setter runs during injection, after
    // premiumRepo is already in place.
    instance.setUserId(userId);
  }
}
