/*
 * Supplies the filters endpoint API by calling provideFiltersEndpointApi on a FiltersApiModule
 * with a Retrofit taken from a provider. get reads the Retrofit on each call, and the static
 * method checks the module's result. A null return therefore fails at once instead of reaching
 * consumers.
 */
package com.prilaren.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FiltersApiModule_ProvideFiltersEndpointApiFactory implements Factory<FiltersEndpointApi.IFiltersApi> {
  private final FiltersApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FiltersApiModule_ProvideFiltersEndpointApiFactory(FiltersApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FiltersEndpointApi.IFiltersApi get() {
    return provideFiltersEndpointApi(module, retrofitProvider.get());
  }

  public static FiltersApiModule_ProvideFiltersEndpointApiFactory create(FiltersApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FiltersApiModule_ProvideFiltersEndpointApiFactory(module, retrofitProvider);
  }

  public static FiltersEndpointApi.IFiltersApi provideFiltersEndpointApi(FiltersApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // and otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideFiltersEndpointApi(retrofit));
  }
}
