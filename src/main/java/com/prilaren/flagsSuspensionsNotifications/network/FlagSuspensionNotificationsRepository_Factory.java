/*
 * Builds FlagSuspensionNotificationsRepository objects from an API and a cache, each supplied by
 * its own provider. The constructor and create only store the two providers, so nothing is
 * resolved until get runs. get then pulls one value from each and passes them, API first, to
 * newInstance, which calls the repository constructor.
 */
package com.prilaren.flagsSuspensionsNotifications.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagSuspensionNotificationsRepository_Factory
    implements Factory<FlagSuspensionNotificationsRepository> {
  private final Provider<FlagSuspensionNotificationsApi> apiProvider;

  private final Provider<NotificationsCache> cacheProvider;

  public FlagSuspensionNotificationsRepository_Factory(Provider<FlagSuspensionNotificationsApi> apiProvider, Provider<NotificationsCache> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FlagSuspensionNotificationsRepository get() {
    // Both providers are asked on every get call, so each new repository gets whatever those
    // providers return at that moment.
    return newInstance(apiProvider.get(), cacheProvider.get());
  }

  public static FlagSuspensionNotificationsRepository_Factory create(Provider<FlagSuspensionNotificationsApi> apiProvider, Provider<NotificationsCache> cacheProvider) {
    return new FlagSuspensionNotificationsRepository_Factory(apiProvider, cacheProvider);
  }

  public static FlagSuspensionNotificationsRepository newInstance(
      FlagSuspensionNotificationsApi api, NotificationsCache cache) {
    return new FlagSuspensionNotificationsRepository(api, cache);
  }
}
