/*
 * Builds SpeedDatingRetrofitApi around an ISpeedDatingApi. Each get asks the provider for the API
 * and hands it to the static newInstance, which calls the constructor, so no instance is kept
 * between calls.
 */
package com.prilaren.api.retrofit;

import com.prilaren.speedDating.network.ISpeedDatingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedDatingRetrofitApi_Factory implements Factory<SpeedDatingRetrofitApi> {
  private final Provider<ISpeedDatingApi> apiProvider;

  public SpeedDatingRetrofitApi_Factory(Provider<ISpeedDatingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SpeedDatingRetrofitApi get() {
    return newInstance(apiProvider.get());
  }

  public static SpeedDatingRetrofitApi_Factory create(Provider<ISpeedDatingApi> apiProvider) {
    return new SpeedDatingRetrofitApi_Factory(apiProvider);
  }

  public static SpeedDatingRetrofitApi newInstance(ISpeedDatingApi api) {
    return new SpeedDatingRetrofitApi(api);
  }
}
