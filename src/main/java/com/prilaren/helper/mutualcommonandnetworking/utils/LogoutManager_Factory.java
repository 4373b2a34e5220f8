/*
 * Builds a LogoutManager from the set of Cache objects the provider returns. get() asks the
 * provider afresh on each call, so each call yields a new LogoutManager holding whatever set the
 * provider returns at that moment.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils;

import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class LogoutManager_Factory implements Factory<LogoutManager> {
  private final Provider<Set<Cache>> cachesProvider;

  public LogoutManager_Factory(Provider<Set<Cache>> cachesProvider) {
    this.cachesProvider = cachesProvider;
  }

  @Override
  public LogoutManager get() {
    return newInstance(cachesProvider.get());
  }

  public static LogoutManager_Factory create(Provider<Set<Cache>> cachesProvider) {
    return new LogoutManager_Factory(cachesProvider);
  }

  public static LogoutManager newInstance(Set<Cache> caches) {
    return new LogoutManager(caches);
  }
}
