/*
 * Supplies AdmirersRepository objects to Dagger: get() draws an AdmirersApi and an AdmirersCache
 * from the stored providers and passes them to newInstance, which runs the constructor.
 */
package com.prilaren.api.repos;

import com.prilaren.api.apiInterfaces.AdmirersApi;
import com.prilaren.api.cache.AdmirersCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmirersRepository_Factory implements Factory<AdmirersRepository> {
  private final Provider<AdmirersApi> apiProvider;

  private final Provider<AdmirersCache> cacheProvider;

  public AdmirersRepository_Factory(Provider<AdmirersApi> apiProvider,
      Provider<AdmirersCache> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AdmirersRepository get() {
    // Both providers are queried on every call, so each get() yields a new repository, and the api
    // is always obtained before the cache.
    return newInstance(apiProvider.get(), cacheProvider.get());
  }

  public static AdmirersRepository_Factory create(Provider<AdmirersApi> apiProvider,
      Provider<AdmirersCache> cacheProvider) {
    return new AdmirersRepository_Factory(apiProvider, cacheProvider);
  }

  public static AdmirersRepository newInstance(AdmirersApi api, AdmirersCache cache) {
    return new AdmirersRepository(api, cache);
  }
}
