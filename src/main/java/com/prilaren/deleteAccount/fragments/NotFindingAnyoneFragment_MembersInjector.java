/*
 * Injects a NotFindingAnyoneFragment with a PremiumRepository and a ReasonFragmentsPresenter, each
 * taken from its own provider; the repository is assigned before the presenter on every
 * injectMembers call.
 */
package com.prilaren.deleteAccount.fragments;

import com.prilaren.deleteAccount.ReasonFragmentsPresenter;
import com.prilaren.premium.PremiumRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotFindingAnyoneFragment_MembersInjector
    implements MembersInjector<NotFindingAnyoneFragment> {
  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<ReasonFragmentsPresenter> presenterProvider;

  public NotFindingAnyoneFragment_MembersInjector(
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<ReasonFragmentsPresenter> presenterProvider) {
    this.premiumRepoProvider = premiumRepoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotFindingAnyoneFragment> create(
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<ReasonFragmentsPresenter> presenterProvider) {
    return new NotFindingAnyoneFragment_MembersInjector(premiumRepoProvider, presenterProvider);
  }

  /**
   * Both providers are queried on each call, so injecting the same fragment twice replaces both
   * fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(NotFindingAnyoneFragment instance) {
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it writes the fragment's field
   * directly.
   */
  public static void injectPremiumRepo(
      NotFindingAnyoneFragment instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectPresenter(
      NotFindingAnyoneFragment instance, ReasonFragmentsPresenter presenter) {
    instance.presenter = presenter;
  }
}
