/*
 * Fills a SendNoteActivity's premium repository and signed-in user id: injectMembers asks each of
 * its two providers for one value per call and assigns it through the matching static setter,
 * which writes the package-visible field directly.
 */
package com.prilaren.ui;

import com.prilaren.premium.PremiumRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendNoteActivity_MembersInjector implements MembersInjector<SendNoteActivity> {
  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<Long> signedInUserIdProvider;

  public SendNoteActivity_MembersInjector(Provider<PremiumRepository> premiumRepoProvider,
      Provider<Long> signedInUserIdProvider) {
    this.premiumRepoProvider = premiumRepoProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<SendNoteActivity> create(
      Provider<PremiumRepository> premiumRepoProvider, Provider<Long> signedInUserIdProvider) {
    return new SendNoteActivity_MembersInjector(premiumRepoProvider, signedInUserIdProvider);
  }

  @Override
  public void injectMembers(SendNoteActivity instance) {
    injectPremiumRepo(instance, premiumRepoProvider.get());
    // The provider's Long is unboxed into the long parameter, so a null would throw a
    // NullPointerException before the field is written.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  public static void injectPremiumRepo(SendNoteActivity instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectSignedInUserId(SendNoteActivity instance, long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }
}
