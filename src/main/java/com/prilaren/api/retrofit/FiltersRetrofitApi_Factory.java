/*
 * Creates FiltersRetrofitApi around FiltersEndpointApi.IFiltersApi, the type the filters module
 * factory builds from Retrofit. get fetches the interface once per call, and newInstance passes it
 * to the constructor.
 */
package com.prilaren.api.retrofit;

import com.prilaren.api.FiltersEndpointApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersRetrofitApi_Factory implements Factory<FiltersRetrofitApi> {
  private final Provider<FiltersEndpointApi.IFiltersApi> apiProvider;

  public FiltersRetrofitApi_Factory(Provider<FiltersEndpointApi.IFiltersApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FiltersRetrofitApi get() {
    return newInstance(apiProvider.get());
  }

  public static FiltersRetrofitApi_Factory create(
      Provider<FiltersEndpointApi.IFiltersApi> apiProvider) {
    return new FiltersRetrofitApi_Factory(apiProvider);
  }

  public static FiltersRetrofitApi newInstance(FiltersEndpointApi.IFiltersApi api) {
    return new FiltersRetrofitApi(api);
  }
}
