/*
 * Fills three package-visible fields of NotesPurchaseStockActivity from their Providers: the
 * premium repository, the user repository and the signed-in user id. injectMembers reads each
 * provider once per call, in that order, and hands the value to the matching static setter. Each
 * setter can also be called on its own.
 */
package com.prilaren.ui;

import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesPurchaseStockActivity_MembersInjector implements MembersInjector<NotesPurchaseStockActivity> {
  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  /**
   * Supplies a boxed Long that is unboxed into the long parameter of injectSignedInUserId, so a
   * null value would throw NullPointerException.
   */
  private final Provider<Long> signedInUserIdProvider;

  public NotesPurchaseStockActivity_MembersInjector(Provider<PremiumRepository> premiumRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<Long> signedInUserIdProvider) {
    this.premiumRepoProvider = premiumRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<NotesPurchaseStockActivity> create(
      Provider<PremiumRepository> premiumRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<Long> signedInUserIdProvider) {
    return new NotesPurchaseStockActivity_MembersInjector(premiumRepoProvider, userRepoProvider, signedInUserIdProvider);
  }

  /**
   * Each call asks every provider for a value again, so the activity gets whatever the providers
   * return at that moment.
   */
  @Override
  public void injectMembers(NotesPurchaseStockActivity instance) {
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  public static void injectPremiumRepo(NotesPurchaseStockActivity instance,
      PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectUserRepo(NotesPurchaseStockActivity instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectSignedInUserId(NotesPurchaseStockActivity instance,
      long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }
}
