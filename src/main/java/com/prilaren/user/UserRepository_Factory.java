/*
 * Dagger factory that constructs a UserRepository from a UserCache, a UserApi and
 * SharedPreferences. get() pulls the three providers in that order each time and passes the values
 * to newInstance, which calls the constructor. Every get() therefore makes a new repository, so
 * sharing one between injection sites such as ProfileViewHolder and PaywallActivity depends on a
 * scope wrapped around this factory.
 */
package com.prilaren.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserCache> cacheProvider;

  private final Provider<UserApi> apiProvider;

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

  /**
   * Takes values already resolved, so callers outside Dagger can build a repository without
   * wrapping each dependency in a Provider.
   */
  public static UserRepository newInstance(UserCache cache, UserApi api, SharedPreferences pref) {
    return new UserRepository(cache, api, pref);
  }
}
