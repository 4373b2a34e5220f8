/*
 * Creates AdRetrofitApi objects for Dagger by resolving a MutualApi.IMutualApi from its provider
 * on each get() and passing it to the constructor via newInstance.
 */
package com.prilaren.api.retrofit;

import com.prilaren.service.MutualApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdRetrofitApi_Factory implements Factory<AdRetrofitApi> {
  private final Provider<MutualApi.IMutualApi> mutualApiProvider;

  public AdRetrofitApi_Factory(Provider<MutualApi.IMutualApi> mutualApiProvider) {
    this.mutualApiProvider = mutualApiProvider;
  }

  @Override
  public AdRetrofitApi get() {
    return newInstance(mutualApiProvider.get());
  }

  public static AdRetrofitApi_Factory create(Provider<MutualApi.IMutualApi> mutualApiProvider) {
    return new AdRetrofitApi_Factory(mutualApiProvider);
  }

  /**
   * Direct entry for callers that already hold an IMutualApi; no provider is involved.
   */
  public static AdRetrofitApi newInstance(MutualApi.IMutualApi mutualApi) {
    return new AdRetrofitApi(mutualApi);
  }
}
