/*
 * Turns the ISpeedDatingApi provider method on SpeedDatingModule.Companion into a Dagger Factory.
 * The Context comes from the injected provider each time get() runs and goes straight into the
 * module call. Nothing is cached here, so repeated get() calls produce as many module invocations.
 * Any reuse of the result would have to come from the module method itself.
 */
package com.prilaren.speedDating.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeedDatingModule_Companion_ProvideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseFactory implements Factory<ISpeedDatingApi> {
  private final Provider<Context> contextProvider;

  public SpeedDatingModule_Companion_ProvideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ISpeedDatingApi get() {
    return provideRetrofitSpeedDatingApi$app_prodMutualMPrRelease(contextProvider.get());
  }

  /**
   * Returns a new factory per call, each bound to the given Context provider.
   */
  public static SpeedDatingModule_Companion_ProvideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseFactory create(
      Provider<Context> contextProvider) {
    return new SpeedDatingModule_Companion_ProvideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseFactory(contextProvider);
  }

  public static ISpeedDatingApi provideRetrofitSpeedDatingApi$app_prodMutualMPrRelease(
      Context context) {
    // A null from the module method triggers a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(SpeedDatingModule.Companion.provideRetrofitSpeedDatingApi$app_prodMutualMPrRelease(context));
  }
}
