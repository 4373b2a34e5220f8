/*
 * Dagger factory that creates PremiumRetrofitApi instances by pulling an IMutualApi from its
 * Provider.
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
public final class PremiumRetrofitApi_Factory implements Factory<PremiumRetrofitApi> {
  private final Provider<IMutualApi> mutualApiProvider;

  public PremiumRetrofitApi_Factory(Provider<IMutualApi> mutualApiProvider) {
    this.mutualApiProvider = mutualApiProvider;
  }

  @Override
  public PremiumRetrofitApi get() {
    // No caching happens here, so each call constructs a separate PremiumRetrofitApi around
    // whatever the provider returns.
    return newInstance(mutualApiProvider.get());
  }

  public static PremiumRetrofitApi_Factory create(Provider<IMutualApi> mutualApiProvider) {
    return new PremiumRetrofitApi_Factory(mutualApiProvider);
  }

  // Lets callers skip the provider and construct from an existing IMutualApi.
  public static PremiumRetrofitApi newInstance(IMutualApi mutualApi) {
    return new PremiumRetrofitApi(mutualApi);
  }
}
