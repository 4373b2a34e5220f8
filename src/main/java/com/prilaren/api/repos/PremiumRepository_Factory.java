/*
 * Produces PremiumRepository objects for Dagger from three providers: a PremiumCache, a PremiumApi
 * and SharedPreferences. get() resolves them in that order and passes them to newInstance, which
 * calls the constructor with the same ordering.
 */
package com.prilaren.api.repos;

import android.content.SharedPreferences;

import com.prilaren.api.apiInterfaces.PremiumApi;
import com.prilaren.api.cache.PremiumCache;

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
    return newInstance(cacheProvider.get(), apiProvider.get(), prefProvider.get());
  }

  public static PremiumRepository_Factory create(Provider<PremiumCache> cacheProvider,
      Provider<PremiumApi> apiProvider, Provider<SharedPreferences> prefProvider) {
    return new PremiumRepository_Factory(cacheProvider, apiProvider, prefProvider);
  }

  /**
   * The parameter order cache, api, pref mirrors the constructor and differs from the api-first
   * order of the Admirers and Filters factories, so check the order when copying call sites.
   */
  public static PremiumRepository newInstance(PremiumCache cache, PremiumApi api,
      SharedPreferences pref) {
    return new PremiumRepository(cache, api, pref);
  }
}
