/*
 * Builds a UserMemoryCache around SharedPreferences. Each get call asks the stored provider for
 * preferences and constructs a new cache, so whether caches share one preferences object depends
 * on how that provider is bound.
 */
package com.prilaren.cache;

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
    return newInstance(prefProvider.get());
  }

  public static UserMemoryCache_Factory create(Provider<SharedPreferences> prefProvider) {
    return new UserMemoryCache_Factory(prefProvider);
  }

  public static UserMemoryCache newInstance(SharedPreferences pref) {
    return new UserMemoryCache(pref);
  }
}
