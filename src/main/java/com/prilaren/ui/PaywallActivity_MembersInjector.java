/*
 * Fills three fields of a PaywallActivity from providers held since construction: the premium
 * repository, the user repository and the signed-in user id. injectMembers asks each provider for
 * a value once per call, in field order, and hands it to a static setter that writes the field
 * directly, so those fields must stay visible in this package.
 */
package com.prilaren.ui;

import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaywallActivity_MembersInjector implements MembersInjector<PaywallActivity> {
  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  /**
   * Holds a boxed Long that is unboxed when passed to injectSignedInUserId, so a provider
   * returning null would throw a NullPointerException there, after both repositories were already
   * set.
   */
  private final Provider<Long> signedInUserIdProvider;

  public PaywallActivity_MembersInjector(Provider<PremiumRepository> premiumRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<Long> signedInUserIdProvider) {
    this.premiumRepoProvider = premiumRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<PaywallActivity> create(
      Provider<PremiumRepository> premiumRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<Long> signedInUserIdProvider) {
    return new PaywallActivity_MembersInjector(premiumRepoProvider, userRepoProvider, signedInUserIdProvider);
  }

  @Override
  public void injectMembers(PaywallActivity instance) {
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  public static void injectPremiumRepo(PaywallActivity instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectUserRepo(PaywallActivity instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectSignedInUserId(PaywallActivity instance, long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }
}
