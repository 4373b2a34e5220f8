/*
 * Wraps a DatesApi.IExperiencesApi in a new ExperiencesRetrofitApi on each get(). It takes the
 * interface from its provider, and that interface is the same type
 * DatesApiModule_ProvideDatesApiFactory supplies from Retrofit.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencesRetrofitApi_Factory implements Factory<ExperiencesRetrofitApi> {
  private final Provider<DatesApi.IExperiencesApi> experienceApiProvider;

  public ExperiencesRetrofitApi_Factory(Provider<DatesApi.IExperiencesApi> experienceApiProvider) {
    this.experienceApiProvider = experienceApiProvider;
  }

  @Override
  public ExperiencesRetrofitApi get() {
    return newInstance(experienceApiProvider.get());
  }

  public static ExperiencesRetrofitApi_Factory create(
      Provider<DatesApi.IExperiencesApi> experienceApiProvider) {
    return new ExperiencesRetrofitApi_Factory(experienceApiProvider);
  }

  /**
   * Passes the interface straight to the constructor. Null checking for this type happens where
   * DatesApiModule provides it.
   */
  public static ExperiencesRetrofitApi newInstance(DatesApi.IExperiencesApi experienceApi) {
    return new ExperiencesRetrofitApi(experienceApi);
  }
}
