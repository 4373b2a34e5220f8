/*
 * Creates FiltersRepository objects for Dagger by fetching a FiltersApi and a FiltersCache from
 * its two providers when get() runs, then passing them to the constructor through newInstance.
 */
package com.prilaren.api.repos;

import com.prilaren.api.apiInterfaces.FiltersApi;
import com.prilaren.api.cache.FiltersCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersRepository_Factory implements Factory<FiltersRepository> {
  private final Provider<FiltersApi> apiProvider;

  private final Provider<FiltersCache> cacheProvider;

  public FiltersRepository_Factory(Provider<FiltersApi> apiProvider,
      Provider<FiltersCache> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FiltersRepository get() {
    return newInstance(apiProvider.get(), cacheProvider.get());
  }

  public static FiltersRepository_Factory create(Provider<FiltersApi> apiProvider,
      Provider<FiltersCache> cacheProvider) {
    return new FiltersRepository_Factory(apiProvider, cacheProvider);
  }

  /**
   * Static entry that bypasses the providers, for callers that already hold both dependencies; the
   * arguments go straight to the constructor.
   */
  public static FiltersRepository newInstance(FiltersApi api, FiltersCache cache) {
    return new FiltersRepository(api, cache);
  }
}
