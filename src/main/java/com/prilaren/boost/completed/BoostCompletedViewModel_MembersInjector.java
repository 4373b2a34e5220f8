/*
 * Sets the repository, preferences and resource provider of an existing BoostCompletedViewModel.
 * Unlike the other boost view models shown, every dependency here is resolved eagerly.
 * injectMembers calls each provider's get() once and assigns the result directly, in the order
 * repository, preferences, resources.
 */
package com.prilaren.boost.completed;

import android.content.SharedPreferences;

import com.prilaren.api.repos.PremiumRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoostCompletedViewModel_MembersInjector implements MembersInjector<BoostCompletedViewModel> {
  /**
   * The provider names premiumRepoProvider and resProvider match the view model's fields
   * premiumRepo and res, and the setter names follow those fields too.
   */
  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public BoostCompletedViewModel_MembersInjector(
      Provider<PremiumRepository> premiumRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    this.premiumRepoProvider = premiumRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<BoostCompletedViewModel> create(
      Provider<PremiumRepository> premiumRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new BoostCompletedViewModel_MembersInjector(premiumRepoProvider, prefProvider, resProvider);
  }

  @Override
  public void injectMembers(BoostCompletedViewModel instance) {
    // The repository is obtained now, during injection, so any failure in building it surfaces
    // here rather than at first use.
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectPremiumRepo(BoostCompletedViewModel instance,
      PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectPref(BoostCompletedViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(BoostCompletedViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
