/*
 * Supplies AdmirersRetrofitApi objects to Dagger; it wraps the same MutualApi.IMutualApi type as
 * AdRetrofitApi_Factory and resolves it from the provider each time get() is called.
 */
package com.prilaren.api.retrofit;

import com.prilaren.service.MutualApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmirersRetrofitApi_Factory implements Factory<AdmirersRetrofitApi> {
  private final Provider<MutualApi.IMutualApi> mutualApiProvider;

  public AdmirersRetrofitApi_Factory(Provider<MutualApi.IMutualApi> mutualApiProvider) {
    this.mutualApiProvider = mutualApiProvider;
  }

  @Override
  public AdmirersRetrofitApi get() {
    return newInstance(mutualApiProvider.get());
  }

  /**
   * Only stores the provider; the IMutualApi is not resolved until get() is invoked.
   */
  public static AdmirersRetrofitApi_Factory create(
      Provider<MutualApi.IMutualApi> mutualApiProvider) {
    return new AdmirersRetrofitApi_Factory(mutualApiProvider);
  }

  public static AdmirersRetrofitApi newInstance(MutualApi.IMutualApi mutualApi) {
    return new AdmirersRetrofitApi(mutualApi);
  }
}
