/*
 * Supplies a RetrofitPotentialMatchesApi to the dependency graph by taking a Retrofit from the
 * held provider and passing it to the static PotentialMatchModule provider method. Nothing is
 * cached, so each get() call asks for a Retrofit again and yields whatever the module method
 * returns for it.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.matching.RetrofitPotentialMatchesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PotentialMatchModule_ProvideRetrofitPotentialMatchApi$app_prodMutualMPrReleaseFactory implements Factory<RetrofitPotentialMatchesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PotentialMatchModule_ProvideRetrofitPotentialMatchApi$app_prodMutualMPrReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitPotentialMatchesApi get() {
    // The Retrofit provider is queried here rather than in the constructor, so the Retrofit
    // binding is resolved on every call.
    return provideRetrofitPotentialMatchApi$app_prodMutualMPrRelease(retrofitProvider.get());
  }

  public static PotentialMatchModule_ProvideRetrofitPotentialMatchApi$app_prodMutualMPrReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PotentialMatchModule_ProvideRetrofitPotentialMatchApi$app_prodMutualMPrReleaseFactory(retrofitProvider);
  }

  public static RetrofitPotentialMatchesApi provideRetrofitPotentialMatchApi$app_prodMutualMPrRelease(
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a caller never receives a null API.
    return Preconditions.checkNotNullFromProvides(PotentialMatchModule.provideRetrofitPotentialMatchApi$app_prodMutualMPrRelease(retrofit));
  }
}
