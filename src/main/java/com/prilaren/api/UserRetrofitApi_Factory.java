/*
 * Dagger factory that constructs UserRetrofitApi from an IMutualApi supplied through a Provider.
 */
package com.prilaren.api;

import com.prilaren.service.MutualApi.IMutualApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRetrofitApi_Factory implements Factory<UserRetrofitApi> {
  private final Provider<IMutualApi> mutualApiProvider;

  public UserRetrofitApi_Factory(Provider<IMutualApi> mutualApiProvider) {
    this.mutualApiProvider = mutualApiProvider;
  }

  @Override
  public UserRetrofitApi get() {
    // Obtains the dependency from the provider on every call, so each get() returns a distinct
    // UserRetrofitApi.
    return newInstance(mutualApiProvider.get());
  }

  public static UserRetrofitApi_Factory create(Provider<IMutualApi> mutualApiProvider) {
    return new UserRetrofitApi_Factory(mutualApiProvider);
  }

  // Construction path that takes the IMutualApi directly instead of a Provider.
  public static UserRetrofitApi newInstance(IMutualApi mutualApi) {
    return new UserRetrofitApi(mutualApi);
  }
}
