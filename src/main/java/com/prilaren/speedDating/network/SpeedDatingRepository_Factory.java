/*
 * Builds a SpeedDatingRepository for Dagger from an api provider and a cache provider. get()
 * resolves the api and then the cache on every call and passes both to newInstance. Each call
 * therefore yields a new repository, though it may share its api or cache with others if those
 * providers return shared objects.
 */
package com.prilaren.speedDating.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedDatingRepository_Factory implements Factory<SpeedDatingRepository> {
  private final Provider<SpeedDatingApi> speedDatingApiProvider;

  private final Provider<SpeedDatingCache> cacheProvider;

  public SpeedDatingRepository_Factory(Provider<SpeedDatingApi> speedDatingApiProvider,
      Provider<SpeedDatingCache> cacheProvider) {
    this.speedDatingApiProvider = speedDatingApiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SpeedDatingRepository get() {
    // The api is resolved before the cache; if the api provider throws, the cache provider is
    // never asked.
    return newInstance(speedDatingApiProvider.get(), cacheProvider.get());
  }

  public static SpeedDatingRepository_Factory create(
      Provider<SpeedDatingApi> speedDatingApiProvider, Provider<SpeedDatingCache> cacheProvider) {
    return new SpeedDatingRepository_Factory(speedDatingApiProvider, cacheProvider);
  }

  public static SpeedDatingRepository newInstance(SpeedDatingApi speedDatingApi,
      SpeedDatingCache cache) {
    // Arguments go to the constructor in the same order, api first and then cache; swapping them
    // would not compile because the types differ.
    return new SpeedDatingRepository(speedDatingApi, cache);
  }
}
