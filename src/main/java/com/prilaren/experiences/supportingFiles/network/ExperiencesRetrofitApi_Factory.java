/*
 * Supplies ExperiencesRetrofitApi objects to Dagger, each built around a MutualApi.IMutualApi
 * taken from the stored provider. create wraps the provider, get resolves it, and newInstance
 * calls the constructor.
 */
package com.prilaren.experiences.supportingFiles.network;

import com.prilaren.service.MutualApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencesRetrofitApi_Factory implements Factory<ExperiencesRetrofitApi> {
  private final Provider<MutualApi.IMutualApi> mutualApiProvider;

  public ExperiencesRetrofitApi_Factory(Provider<MutualApi.IMutualApi> mutualApiProvider) {
    this.mutualApiProvider = mutualApiProvider;
  }

  @Override
  public ExperiencesRetrofitApi get() {
    // The provider is asked again on every get call, so whether instances are shared depends on
    // how that provider is scoped.
    return newInstance(mutualApiProvider.get());
  }

  public static ExperiencesRetrofitApi_Factory create(
      Provider<MutualApi.IMutualApi> mutualApiProvider) {
    return new ExperiencesRetrofitApi_Factory(mutualApiProvider);
  }

  public static ExperiencesRetrofitApi newInstance(MutualApi.IMutualApi mutualApi) {
    return new ExperiencesRetrofitApi(mutualApi);
  }
}
