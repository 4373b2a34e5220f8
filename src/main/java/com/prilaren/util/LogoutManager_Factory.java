/*
 * Supplies LogoutManager instances to Dagger, building each one from the set of caches its
 * provider returns.
 */
package com.prilaren.util;

import com.prilaren.cache.Cache;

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
    // Calls the provider on every get and builds a new LogoutManager each time; this factory
    // caches nothing.
    return newInstance(cachesProvider.get());
  }

  public static LogoutManager_Factory create(Provider<Set<Cache>> cachesProvider) {
    return new LogoutManager_Factory(cachesProvider);
  }

  /**
   * Lets callers construct a LogoutManager directly from a cache set without going through a
   * provider.
   */
  public static LogoutManager newInstance(Set<Cache> caches) {
    return new LogoutManager(caches);
  }
}
