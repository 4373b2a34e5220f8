/*
 * Produces an SDRetrofitApi for Dagger by wrapping an ISDApi, the interface type that the module
 * provider factories in this package return. Every get() resolves the ISDApi provider once and
 * builds a new wrapper around that value.
 */
package com.prilaren.speedDating.network.sdApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SDRetrofitApi_Factory implements Factory<SDRetrofitApi> {
  private final Provider<ISDApi> apiProvider;

  public SDRetrofitApi_Factory(Provider<ISDApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SDRetrofitApi get() {
    return newInstance(apiProvider.get());
  }

  /**
   * A new factory is made for each call; no shared instance exists because the factory carries a
   * provider.
   */
  public static SDRetrofitApi_Factory create(Provider<ISDApi> apiProvider) {
    return new SDRetrofitApi_Factory(apiProvider);
  }

  public static SDRetrofitApi newInstance(ISDApi api) {
    return new SDRetrofitApi(api);
  }
}
