/*
 * Builds a SettingsRepository from an API and a cache, each taken from its provider at the moment
 * get is called.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<SettingsApi> apiProvider;

  private final Provider<SettingsCache> cacheProvider;

  public SettingsRepository_Factory(Provider<SettingsApi> apiProvider,
      Provider<SettingsCache> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SettingsRepository get() {
    // Each call makes a new repository; whether the API and cache are shared depends on what the
    // providers return.
    return newInstance(apiProvider.get(), cacheProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<SettingsApi> apiProvider,
      Provider<SettingsCache> cacheProvider) {
    return new SettingsRepository_Factory(apiProvider, cacheProvider);
  }

  /**
   * Lets a caller that already holds both parts build a repository without providers.
   */
  public static SettingsRepository newInstance(SettingsApi api, SettingsCache cache) {
    return new SettingsRepository(api, cache);
  }
}
