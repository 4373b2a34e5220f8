/*
 * Dagger members injector that sets four fields of an existing AccountViewModel from providers
 * held since construction. injectMembers calls the static setters one after another. Each setter
 * writes a field directly, so those fields must be visible from this package. The component may
 * also call the setters on their own.
 */
package com.prilaren.account;

import android.content.SharedPreferences;

import com.prilaren.api.repos.PremiumRepository;
import com.prilaren.api.repos.PromoRepository;
import com.prilaren.util.ResourceProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds no state of its own apart from the four providers, which never change after construction.
 */
public final class AccountViewModel_MembersInjector implements MembersInjector<AccountViewModel> {
  private final Provider<PromoRepository> promoRepoProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Keeps the providers without reading them, so nothing is resolved until injectMembers runs.
   */
  public AccountViewModel_MembersInjector(Provider<PromoRepository> promoRepoProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resourceProvider) {
    this.promoRepoProvider = promoRepoProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.prefProvider = prefProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Gives a new injector on every call, because each one keeps the providers it was given.
   */
  public static MembersInjector<AccountViewModel> create(
      Provider<PromoRepository> promoRepoProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resourceProvider) {
    return new AccountViewModel_MembersInjector(promoRepoProvider, premiumRepositoryProvider,
        prefProvider, resourceProvider);
  }

  /**
   * promoRepo, pref and resourceProvider are taken from their providers right away on each call.
   */
  @Override
  public void injectMembers(AccountViewModel instance) {
    injectPromoRepo(instance, promoRepoProvider.get());
    // The premium repository is wrapped in a DoubleCheck Lazy instead. The provider is called only
    // on the first Lazy.get, and that result is cached for later calls.
    injectPremiumRepository(instance, DoubleCheck.lazy(premiumRepositoryProvider));
    injectPref(instance, prefProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectPromoRepo(AccountViewModel instance, PromoRepository promoRepo) {
    instance.promoRepo = promoRepo;
  }

  /**
   * Takes the Lazy wrapper itself, not a repository, so the field's type must be
   * Lazy<PremiumRepository>.
   */
  public static void injectPremiumRepository(AccountViewModel instance,
      Lazy<PremiumRepository> premiumRepository) {
    instance.premiumRepository = premiumRepository;
  }

  public static void injectPref(AccountViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectResourceProvider(AccountViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
