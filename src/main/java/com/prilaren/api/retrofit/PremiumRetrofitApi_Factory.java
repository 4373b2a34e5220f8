/*
 * Produces PremiumRetrofitApi objects on top of MutualApi.IMutualApi. get fetches the service on
 * each call and forwards it to the static newInstance, which wraps the constructor. create returns
 * a new factory every time it is called.
 */
package com.prilaren.api.retrofit;

import com.prilaren.service.MutualApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumRetrofitApi_Factory implements Factory<PremiumRetrofitApi> {
  private final Provider<MutualApi.IMutualApi> mutualApiProvider;

  public PremiumRetrofitApi_Factory(Provider<MutualApi.IMutualApi> mutualApiProvider) {
    this.mutualApiProvider = mutualApiProvider;
  }

  @Override
  public PremiumRetrofitApi get() {
    return newInstance(mutualApiProvider.get());
  }

  public static PremiumRetrofitApi_Factory create(
      Provider<MutualApi.IMutualApi> mutualApiProvider) {
    return new PremiumRetrofitApi_Factory(mutualApiProvider);
  }

  public static PremiumRetrofitApi newInstance(MutualApi.IMutualApi mutualApi) {
    return new PremiumRetrofitApi(mutualApi);
  }
}
