/*
 * Supplies ExperiencesRepository objects to Dagger by combining an ExperiencesApi and an
 * ExperiencesCache, each drawn from its own provider. create builds the factory, get resolves both
 * dependencies, and newInstance passes them to the repository constructor.
 */
package com.prilaren.experiences.supportingFiles.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencesRepository_Factory implements Factory<ExperiencesRepository> {
  private final Provider<ExperiencesApi> apiProvider;

  private final Provider<ExperiencesCache> cacheProvider;

  public ExperiencesRepository_Factory(
      Provider<ExperiencesApi> apiProvider,
      Provider<ExperiencesCache> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ExperiencesRepository get() {
    // The API provider is queried before the cache provider, once each per get call.
    return newInstance(apiProvider.get(), cacheProvider.get());
  }

  public static ExperiencesRepository_Factory create(
      Provider<ExperiencesApi> apiProvider,
      Provider<ExperiencesCache> cacheProvider) {
    return new ExperiencesRepository_Factory(apiProvider, cacheProvider);
  }

  public static ExperiencesRepository newInstance(
      ExperiencesApi api,
      ExperiencesCache cache) {
    return new ExperiencesRepository(api, cache);
  }
}
