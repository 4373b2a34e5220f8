/*
 * Wraps the Retrofit settings interface in a SettingsRetrofitApi for injection. get takes the
 * interface from its provider each time and builds a new wrapper around it.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.settings;

import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsEndpointApi.ISettingsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRetrofitApi_Factory implements Factory<SettingsRetrofitApi> {
  private final Provider<ISettingsApi> apiProvider;

  public SettingsRetrofitApi_Factory(Provider<ISettingsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingsRetrofitApi get() {
    return newInstance(apiProvider.get());
  }

  public static SettingsRetrofitApi_Factory create(Provider<ISettingsApi> apiProvider) {
    return new SettingsRetrofitApi_Factory(apiProvider);
  }

  /**
   * Static path for callers that already hold the interface.
   */
  public static SettingsRetrofitApi newInstance(ISettingsApi api) {
    return new SettingsRetrofitApi(api);
  }
}
