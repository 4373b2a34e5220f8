/*
 * Provides FlagSuspensionNotificationRetrofitApi instances built on MutualApi.IMutualApi. create
 * only stores the provider, so the service is not requested until get runs. Each get call requests
 * it again and constructs a new object through the static newInstance, which can also be called
 * directly with a service in hand.
 */
package com.prilaren.api.retrofit;

import com.prilaren.service.MutualApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagSuspensionNotificationRetrofitApi_Factory implements Factory<FlagSuspensionNotificationRetrofitApi> {
  private final Provider<MutualApi.IMutualApi> mutualApiProvider;

  public FlagSuspensionNotificationRetrofitApi_Factory(
      Provider<MutualApi.IMutualApi> mutualApiProvider) {
    this.mutualApiProvider = mutualApiProvider;
  }

  @Override
  public FlagSuspensionNotificationRetrofitApi get() {
    return newInstance(mutualApiProvider.get());
  }

  public static FlagSuspensionNotificationRetrofitApi_Factory create(
      Provider<MutualApi.IMutualApi> mutualApiProvider) {
    return new FlagSuspensionNotificationRetrofitApi_Factory(mutualApiProvider);
  }

  public static FlagSuspensionNotificationRetrofitApi newInstance(MutualApi.IMutualApi mutualApi) {
    return new FlagSuspensionNotificationRetrofitApi(mutualApi);
  }
}
