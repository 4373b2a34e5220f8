/*
 * Supplies a LeanplumFirebaseServiceHandler by asking a LeanplumModule for one, either through the
 * Factory get() method or through the static helper. Both paths end in the same static call, which
 * rejects a null result from the module.
 */
package com.prilaren.helper.mutualcommonandnetworking.analytics;

import com.leanplum.LeanplumFirebaseServiceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeanplumModule_ProvideLeanplumFirebaseServiceHandlerFactory implements Factory<LeanplumFirebaseServiceHandler> {
  private final LeanplumModule module;

  public LeanplumModule_ProvideLeanplumFirebaseServiceHandlerFactory(LeanplumModule module) {
    this.module = module;
  }

  @Override
  public LeanplumFirebaseServiceHandler get() {
    return provideLeanplumFirebaseServiceHandler(module);
  }

  public static LeanplumModule_ProvideLeanplumFirebaseServiceHandlerFactory create(
      LeanplumModule module) {
    return new LeanplumModule_ProvideLeanplumFirebaseServiceHandlerFactory(module);
  }

  public static LeanplumFirebaseServiceHandler provideLeanplumFirebaseServiceHandler(
      LeanplumModule instance) {
    // If the module method returns null, this throws instead of passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLeanplumFirebaseServiceHandler());
  }
}
