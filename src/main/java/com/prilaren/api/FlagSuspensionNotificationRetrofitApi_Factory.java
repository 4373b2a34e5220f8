/*
 * Dagger factory for FlagSuspensionNotificationRetrofitApi, whose only dependency is an IMutualApi
 * supplied by a Provider.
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
public final class FlagSuspensionNotificationRetrofitApi_Factory implements Factory<FlagSuspensionNotificationRetrofitApi> {
  private final Provider<IMutualApi> mutualApiProvider;

  public FlagSuspensionNotificationRetrofitApi_Factory(Provider<IMutualApi> mutualApiProvider) {
    this.mutualApiProvider = mutualApiProvider;
  }

  @Override
  public FlagSuspensionNotificationRetrofitApi get() {
    // Every get() pulls the dependency from the provider and returns a newly constructed instance.
    // Whether the IMutualApi is shared depends on how the provider is scoped.
    return newInstance(mutualApiProvider.get());
  }

  // Wraps a provider so the graph can call get() lazily.
  public static FlagSuspensionNotificationRetrofitApi_Factory create(
      Provider<IMutualApi> mutualApiProvider) {
    return new FlagSuspensionNotificationRetrofitApi_Factory(mutualApiProvider);
  }

  public static FlagSuspensionNotificationRetrofitApi newInstance(IMutualApi mutualApi) {
    return new FlagSuspensionNotificationRetrofitApi(mutualApi);
  }
}
