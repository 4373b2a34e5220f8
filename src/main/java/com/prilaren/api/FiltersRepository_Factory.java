/*
 * Builds a FiltersRepository from a FiltersApi and a FiltersCache. Each is read from its own
 * provider on every get call and passed, api first, to the static newInstance. Callers that
 * already hold both values can call newInstance directly.
 */
package com.prilaren.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersRepository_Factory implements Factory<FiltersRepository> {
  private final Provider<FiltersApi> apiProvider;

  private final Provider<FiltersCache> cacheProvider;

  public FiltersRepository_Factory(
      Provider<FiltersApi> apiProvider,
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

  public static FiltersRepository newInstance(FiltersApi api, FiltersCache cache) {
    return new FiltersRepository(api, cache);
  }
}
