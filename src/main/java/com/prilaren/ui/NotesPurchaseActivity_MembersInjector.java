/*
 * Sets NotesPurchaseActivity's premiumRepo field from a Provider. Each injectMembers call asks the
 * provider for a value and assigns it straight to the package-visible field, which is why the
 * injector sits in the same package.
 */
package com.prilaren.ui;

import com.prilaren.premium.PremiumRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesPurchaseActivity_MembersInjector implements MembersInjector<NotesPurchaseActivity> {
  private final Provider<PremiumRepository> premiumRepoProvider;

  public NotesPurchaseActivity_MembersInjector(Provider<PremiumRepository> premiumRepoProvider) {
    this.premiumRepoProvider = premiumRepoProvider;
  }

  public static MembersInjector<NotesPurchaseActivity> create(
      Provider<PremiumRepository> premiumRepoProvider) {
    return new NotesPurchaseActivity_MembersInjector(premiumRepoProvider);
  }

  @Override
  public void injectMembers(NotesPurchaseActivity instance) {
    injectPremiumRepo(instance, premiumRepoProvider.get());
  }

  /**
   * Static, so callers can assign a repository directly without a Provider.
   */
  public static void injectPremiumRepo(NotesPurchaseActivity instance,
      PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }
}
