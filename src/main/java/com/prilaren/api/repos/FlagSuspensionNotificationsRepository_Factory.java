/*
 * Builds FlagSuspensionNotificationsRepository objects for Dagger by pairing a
 * FlagSuspensionNotificationsApi with a NotificationsCache. The providers are stored through the
 * constructor or create(), and each get() resolves both of them again before handing the results
 * to newInstance.
 */
package com.prilaren.api.repos;

import com.prilaren.api.apiInterfaces.FlagSuspensionNotificationsApi;
import com.prilaren.api.cache.NotificationsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagSuspensionNotificationsRepository_Factory implements Factory<FlagSuspensionNotificationsRepository> {
  private final Provider<FlagSuspensionNotificationsApi> apiProvider;

  /**
   * Typed as the general NotificationsCache rather than a suspension-specific cache, so this
   * repository receives whatever instance that provider yields.
   */
  private final Provider<NotificationsCache> cacheProvider;

  public FlagSuspensionNotificationsRepository_Factory(
      Provider<FlagSuspensionNotificationsApi> apiProvider,
      Provider<NotificationsCache> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FlagSuspensionNotificationsRepository get() {
    return newInstance(apiProvider.get(), cacheProvider.get());
  }

  public static FlagSuspensionNotificationsRepository_Factory create(
      Provider<FlagSuspensionNotificationsApi> apiProvider,
      Provider<NotificationsCache> cacheProvider) {
    return new FlagSuspensionNotificationsRepository_Factory(apiProvider, cacheProvider);
  }

  public static FlagSuspensionNotificationsRepository newInstance(
      FlagSuspensionNotificationsApi api, NotificationsCache cache) {
    return new FlagSuspensionNotificationsRepository(api, cache);
  }
}
