/*
 * Constructs an ExperiencesRepository from an ExperiencesApi and an ExperiencesCache, both taken
 * from providers, so which implementations arrive depends on the graph's bindings. get() builds a
 * new repository on each call.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencesRepository_Factory implements Factory<ExperiencesRepository> {
  private final Provider<ExperiencesApi> apiProvider;

  private final Provider<ExperiencesCache> cacheProvider;

  public ExperiencesRepository_Factory(Provider<ExperiencesApi> apiProvider,
      Provider<ExperiencesCache> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ExperiencesRepository get() {
    // The api is resolved before the cache, so any side effects of their providers run in that
    // order.
    return newInstance(apiProvider.get(), cacheProvider.get());
  }

  public static ExperiencesRepository_Factory create(Provider<ExperiencesApi> apiProvider,
      Provider<ExperiencesCache> cacheProvider) {
    return new ExperiencesRepository_Factory(apiProvider, cacheProvider);
  }

  public static ExperiencesRepository newInstance(ExperiencesApi api, ExperiencesCache cache) {
    return new ExperiencesRepository(api, cache);
  }
}
