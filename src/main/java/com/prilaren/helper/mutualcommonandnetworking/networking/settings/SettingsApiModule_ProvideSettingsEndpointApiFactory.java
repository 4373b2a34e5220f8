/*
 * Supplies the settings endpoint interface to dependency injection by asking the module to build
 * it from a Retrofit instance. get pulls a Retrofit from its provider on every call and forwards
 * it to the static method, which the injector can also call directly.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.settings;

import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsEndpointApi.ISettingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SettingsApiModule_ProvideSettingsEndpointApiFactory
    implements Factory<ISettingsApi> {
  private final SettingsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SettingsApiModule_ProvideSettingsEndpointApiFactory(
      SettingsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ISettingsApi get() {
    return provideSettingsEndpointApi(module, retrofitProvider.get());
  }

  public static SettingsApiModule_ProvideSettingsEndpointApiFactory create(
      SettingsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SettingsApiModule_ProvideSettingsEndpointApiFactory(module, retrofitProvider);
  }

  public static ISettingsApi provideSettingsEndpointApi(
      SettingsApiModule module, Retrofit retrofit) {
    // A null from the module fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsEndpointApi(retrofit));
  }
}
