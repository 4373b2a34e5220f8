/*
 * Hands out a ReAuthHandler by delegating to HandlerModule.provideAuthHandler, throwing if that
 * returns null. Every get() call reaches the module method again, so whether callers share one
 * handler depends on the module, not on this class.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.helper.ReAuthHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerModule_ProvideAuthHandlerFactory implements Factory<ReAuthHandler> {
  private final HandlerModule module;

  public HandlerModule_ProvideAuthHandlerFactory(HandlerModule module) {
    this.module = module;
  }

  @Override
  public ReAuthHandler get() {
    return provideAuthHandler(module);
  }

  public static HandlerModule_ProvideAuthHandlerFactory create(HandlerModule module) {
    return new HandlerModule_ProvideAuthHandlerFactory(module);
  }

  public static ReAuthHandler provideAuthHandler(HandlerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthHandler());
  }
}
