/*
 * Exposes the ISDApi provider method declared directly on SpeedDatingModule as a Dagger Factory.
 * On each get(), the Context provider is resolved and its value is passed through the static
 * method below. That method calls the module and fails on a null return. No instance is kept, so
 * every get() asks the module again.
 */
package com.prilaren.speedDating.network;

import android.content.Context;

import com.prilaren.speedDating.network.sdApi.ISDApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeedDatingModule_ProvideRetrofitSDApi$app_prodMutualMPrReleaseFactory implements Factory<ISDApi> {
  private final Provider<Context> contextProvider;

  public SpeedDatingModule_ProvideRetrofitSDApi$app_prodMutualMPrReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ISDApi get() {
    // The provider is consulted on each call, so a changed Context binding is picked up at the
    // next get().
    return provideRetrofitSDApi$app_prodMutualMPrRelease(contextProvider.get());
  }

  public static SpeedDatingModule_ProvideRetrofitSDApi$app_prodMutualMPrReleaseFactory create(
      Provider<Context> contextProvider) {
    return new SpeedDatingModule_ProvideRetrofitSDApi$app_prodMutualMPrReleaseFactory(contextProvider);
  }

  public static ISDApi provideRetrofitSDApi$app_prodMutualMPrRelease(Context context) {
    // Calls the module's own static method, not the Companion one, and throws a
    // NullPointerException if it yields null.
    return Preconditions.checkNotNullFromProvides(SpeedDatingModule.provideRetrofitSDApi$app_prodMutualMPrRelease(context));
  }
}
