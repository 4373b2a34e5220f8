/*
 * Builds UserRetrofitApi from the MutualApi.IMutualApi service and SharedPreferences. The two
 * providers are read once per get, service first, and passed in that order to the static
 * newInstance, which mirrors the constructor. Since nothing is cached, repeated get calls produce
 * separate objects.
 */
package com.prilaren.api.retrofit;

import android.content.SharedPreferences;

import com.prilaren.service.MutualApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRetrofitApi_Factory implements Factory<UserRetrofitApi> {
  private final Provider<MutualApi.IMutualApi> mutualApiProvider;

  private final Provider<SharedPreferences> prefProvider;

  public UserRetrofitApi_Factory(Provider<MutualApi.IMutualApi> mutualApiProvider,
      Provider<SharedPreferences> prefProvider) {
    this.mutualApiProvider = mutualApiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public UserRetrofitApi get() {
    return newInstance(mutualApiProvider.get(), prefProvider.get());
  }

  public static UserRetrofitApi_Factory create(Provider<MutualApi.IMutualApi> mutualApiProvider,
      Provider<SharedPreferences> prefProvider) {
    return new UserRetrofitApi_Factory(mutualApiProvider, prefProvider);
  }

  public static UserRetrofitApi newInstance(MutualApi.IMutualApi mutualApi, SharedPreferences pref) {
    return new UserRetrofitApi(mutualApi, pref);
  }
}
