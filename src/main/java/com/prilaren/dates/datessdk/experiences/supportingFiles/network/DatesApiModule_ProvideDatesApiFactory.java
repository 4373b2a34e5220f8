/*
 * Exposes DatesApi.IExperiencesApi to the graph by passing the Retrofit instance from its provider
 * to DatesApiModule.provideDatesApi. get() fetches Retrofit on each call, and the static method
 * checks the module's result for null.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DatesApiModule_ProvideDatesApiFactory implements Factory<DatesApi.IExperiencesApi> {
  private final DatesApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DatesApiModule_ProvideDatesApiFactory(DatesApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks the Retrofit provider again, so whether callers share one API object depends on
   * how that provider and this binding are scoped.
   */
  @Override
  public DatesApi.IExperiencesApi get() {
    return provideDatesApi(module, retrofitProvider.get());
  }

  public static DatesApiModule_ProvideDatesApiFactory create(DatesApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DatesApiModule_ProvideDatesApiFactory(module, retrofitProvider);
  }

  public static DatesApi.IExperiencesApi provideDatesApi(DatesApiModule instance, Retrofit retrofit) {
    // If provideDatesApi returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideDatesApi(retrofit));
  }
}
