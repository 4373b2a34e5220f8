/*
 * Provides UserRepository objects to Dagger by combining a UserCache, a UserApi and
 * SharedPreferences. Each get() resolves all three providers in that order and passes the results
 * to newInstance, which calls the constructor and returns a new repository.
 */
package com.prilaren.api.repos;

import android.content.SharedPreferences;

import com.prilaren.api.apiInterfaces.UserApi;
import com.prilaren.api.cache.UserCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserCache> cacheProvider;

  private final Provider<UserApi> apiProvider;

  /**
   * Which SharedPreferences instance arrives is decided by the graph's binding, not here;
   * PremiumRepository_Factory takes its preferences through the same Provider type.
   */
  private final Provider<SharedPreferences> prefProvider;

  public UserRepository_Factory(Provider<UserCache> cacheProvider, Provider<UserApi> apiProvider,
      Provider<SharedPreferences> prefProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(cacheProvider.get(), apiProvider.get(), prefProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserCache> cacheProvider,
      Provider<UserApi> apiProvider, Provider<SharedPreferences> prefProvider) {
    return new UserRepository_Factory(cacheProvider, apiProvider, prefProvider);
  }

  public static UserRepository newInstance(UserCache cache, UserApi api, SharedPreferences pref) {
    return new UserRepository(cache, api, pref);
  }
}
