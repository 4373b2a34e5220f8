/*
 * Wraps the ISpeedDatingApi provider method that sits directly on SpeedDatingModule in Dagger's
 * Factory contract. get() fetches a Context from its provider and forwards it to the static
 * provide method. That method invokes the module and rejects null. The factory holds only the
 * Context provider, so every get() performs a fresh module call.
 */
package com.prilaren.speedDating.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeedDatingModule_ProvideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseFactory implements Factory<ISpeedDatingApi> {
  private final Provider<Context> contextProvider;

  public SpeedDatingModule_ProvideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ISpeedDatingApi get() {
    // Resolves the Context first; if the provider throws, the module method is never reached.
    return provideRetrofitSpeedDatingApi$app_prodMutualMPrRelease(contextProvider.get());
  }

  public static SpeedDatingModule_ProvideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseFactory create(
      Provider<Context> contextProvider) {
    return new SpeedDatingModule_ProvideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseFactory(contextProvider);
  }

  public static ISpeedDatingApi provideRetrofitSpeedDatingApi$app_prodMutualMPrRelease(
      Context context) {
    // If the module method returns null, checkNotNullFromProvides throws, so callers never receive
    // a null ISpeedDatingApi.
    return Preconditions.checkNotNullFromProvides(SpeedDatingModule.provideRetrofitSpeedDatingApi$app_prodMutualMPrRelease(context));
  }
}
