/*
 * Wraps an IMiscellaneousApi in a new MiscellaneousRetrofitApi on each get() call. Whether the
 * wrapped api is shared between calls depends on how the provider's binding is scoped.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.misc;

import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousApi.IMiscellaneousApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiscellaneousRetrofitApi_Factory implements Factory<MiscellaneousRetrofitApi> {
  private final Provider<IMiscellaneousApi> apiProvider;

  public MiscellaneousRetrofitApi_Factory(Provider<IMiscellaneousApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MiscellaneousRetrofitApi get() {
    return newInstance(apiProvider.get());
  }

  public static MiscellaneousRetrofitApi_Factory create(Provider<IMiscellaneousApi> apiProvider) {
    return new MiscellaneousRetrofitApi_Factory(apiProvider);
  }

  /**
   * Calls the constructor directly, with no null check, for callers that already hold an
   * IMiscellaneousApi.
   */
  public static MiscellaneousRetrofitApi newInstance(IMiscellaneousApi api) {
    return new MiscellaneousRetrofitApi(api);
  }
}
