/*
 * Supplies the filters endpoint API object by asking FiltersApiModule to build it from a Retrofit
 * instance. get() pulls a Retrofit from its provider on every call and passes it, along with the
 * module, to the static provideFiltersEndpointApi. That method throws if the module returns null
 * instead of handing null on. The Retrofit is only resolved inside get(), so creating this factory
 * never builds a Retrofit.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.api.endpointInterfaces.FiltersEndpointApi;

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
    // Both the get() path and direct callers of this static method go through this null check.
    return Preconditions.checkNotNullFromProvides(instance.provideFiltersEndpointApi(retrofit));
  }
}
