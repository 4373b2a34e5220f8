/*
 * Adapts the ISDApi provider method on SpeedDatingModule.Companion to Dagger's Factory interface.
 * Each get() reads a Context from the injected provider at call time and passes it to the static
 * provide method. That method delegates to the module and rejects a null result. The factory keeps
 * no result between calls, so the module method runs again on every get().
 */
package com.prilaren.speedDating.network;

import android.content.Context;

import com.prilaren.speedDating.network.sdApi.ISDApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeedDatingModule_Companion_ProvideRetrofitSDApi$app_prodMutualMPrReleaseFactory implements Factory<ISDApi> {
  private final Provider<Context> contextProvider;

  /**
   * Stores the Context provider without resolving it; no Context is requested until get() is
   * called.
   */
  public SpeedDatingModule_Companion_ProvideRetrofitSDApi$app_prodMutualMPrReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ISDApi get() {
    return provideRetrofitSDApi$app_prodMutualMPrRelease(contextProvider.get());
  }

  public static SpeedDatingModule_Companion_ProvideRetrofitSDApi$app_prodMutualMPrReleaseFactory create(
      Provider<Context> contextProvider) {
    return new SpeedDatingModule_Companion_ProvideRetrofitSDApi$app_prodMutualMPrReleaseFactory(contextProvider);
  }

  public static ISDApi provideRetrofitSDApi$app_prodMutualMPrRelease(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // factory never hands out a null ISDApi.
    return Preconditions.checkNotNullFromProvides(SpeedDatingModule.Companion.provideRetrofitSDApi$app_prodMutualMPrRelease(context));
  }
}
