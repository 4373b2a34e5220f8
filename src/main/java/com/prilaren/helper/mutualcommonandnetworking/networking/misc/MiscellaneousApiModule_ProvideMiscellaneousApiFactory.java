/*
 * Supplies IMiscellaneousApi by getting a Retrofit from its provider and passing it to
 * MiscellaneousApiModule.provideMiscellaneousApi. The get() method does this on each call, and the
 * static methods let callers create the factory or run the provision directly.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.misc;

import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousApi.IMiscellaneousApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MiscellaneousApiModule_ProvideMiscellaneousApiFactory
    implements Factory<IMiscellaneousApi> {
  private final MiscellaneousApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MiscellaneousApiModule_ProvideMiscellaneousApiFactory(
      MiscellaneousApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IMiscellaneousApi get() {
    // A Retrofit is requested on every get() call. Whether each call gets the same client depends
    // on how the Retrofit binding is scoped.
    return provideMiscellaneousApi(module, retrofitProvider.get());
  }

  public static MiscellaneousApiModule_ProvideMiscellaneousApiFactory create(
      MiscellaneousApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MiscellaneousApiModule_ProvideMiscellaneousApiFactory(module, retrofitProvider);
  }

  public static IMiscellaneousApi provideMiscellaneousApi(
      MiscellaneousApiModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null instead of passing null on to
    // dependents.
    return Preconditions.checkNotNullFromProvides(module.provideMiscellaneousApi(retrofit));
  }
}
