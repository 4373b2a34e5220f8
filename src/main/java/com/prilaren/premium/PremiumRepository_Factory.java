/*
 * Builds PremiumRepository instances for Dagger by taking a cache, an API client and
 * SharedPreferences from three providers and passing them to the repository constructor. create
 * only wraps the providers, while each get call asks every provider again, so whether repositories
 * share dependencies depends on how those providers are scoped.
 */
package com.prilaren.premium;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumRepository_Factory implements Factory<PremiumRepository> {
  private final Provider<PremiumCache> cacheProvider;

  private final Provider<PremiumApi> apiProvider;

  private final Provider<SharedPreferences> prefProvider;

  public PremiumRepository_Factory(Provider<PremiumCache> cacheProvider,
      Provider<PremiumApi> apiProvider, Provider<SharedPreferences> prefProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public PremiumRepository get() {
    // Each call yields a new PremiumRepository, since no instance is kept here.
    return newInstance(cacheProvider.get(), apiProvider.get(), prefProvider.get());
  }

  public static PremiumRepository_Factory create(Provider<PremiumCache> cacheProvider,
      Provider<PremiumApi> apiProvider, Provider<SharedPreferences> prefProvider) {
    return new PremiumRepository_Factory(cacheProvider, apiProvider, prefProvider);
  }

  public static PremiumRepository newInstance(PremiumCache cache, PremiumApi api,
      SharedPreferences pref) {
    return new PremiumRepository(cache, api, pref);
  }
}
