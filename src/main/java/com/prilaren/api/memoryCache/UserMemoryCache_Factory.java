/*
 * Dagger factory for UserMemoryCache, the one cache here that needs a constructor argument: a
 * SharedPreferences taken from a provider.
 */
package com.prilaren.api.memoryCache;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMemoryCache_Factory implements Factory<UserMemoryCache> {
  private final Provider<SharedPreferences> prefProvider;

  public UserMemoryCache_Factory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public UserMemoryCache get() {
    // The provider is read on every get, and each call builds a new UserMemoryCache around what it
    // returns.
    return newInstance(prefProvider.get());
  }

  /**
   * This factory holds a provider, so it cannot be a shared singleton like the others, and each
   * call returns a new factory.
   */
  public static UserMemoryCache_Factory create(Provider<SharedPreferences> prefProvider) {
    return new UserMemoryCache_Factory(prefProvider);
  }

  public static UserMemoryCache newInstance(SharedPreferences pref) {
    return new UserMemoryCache(pref);
  }
}
