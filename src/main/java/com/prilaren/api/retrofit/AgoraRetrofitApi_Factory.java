/*
 * Supplies AgoraRetrofitApi objects built on the MutualApi.IMutualApi service. get reads the
 * service from its provider on each call and passes it to the static newInstance, which calls the
 * constructor so code holding the service can build one directly.
 */
package com.prilaren.api.retrofit;

import com.prilaren.service.MutualApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgoraRetrofitApi_Factory implements Factory<AgoraRetrofitApi> {
  private final Provider<MutualApi.IMutualApi> mutualApiProvider;

  public AgoraRetrofitApi_Factory(Provider<MutualApi.IMutualApi> mutualApiProvider) {
    this.mutualApiProvider = mutualApiProvider;
  }

  @Override
  public AgoraRetrofitApi get() {
    return newInstance(mutualApiProvider.get());
  }

  public static AgoraRetrofitApi_Factory create(
      Provider<MutualApi.IMutualApi> mutualApiProvider) {
    return new AgoraRetrofitApi_Factory(mutualApiProvider);
  }

  public static AgoraRetrofitApi newInstance(MutualApi.IMutualApi mutualApi) {
    return new AgoraRetrofitApi(mutualApi);
  }
}
