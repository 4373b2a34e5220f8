/*
 * Supplies the Context that ResourceProviderModule.provideApplicationContext returns. get()
 * fetches the Application from appProvider and hands it, with the module, to the static
 * provideApplicationContext, which calls the module method and rejects a null result.
 */
package com.prilaren.helper.mutualcommonandnetworking.daggerInjection;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceProviderModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ResourceProviderModule module;

  private final Provider<Application> appProvider;

  public ResourceProviderModule_ProvideApplicationContextFactory(ResourceProviderModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // Nothing is cached here, so each get() calls the module method again.
    return provideApplicationContext(module, appProvider.get());
  }

  public static ResourceProviderModule_ProvideApplicationContextFactory create(ResourceProviderModule module,
      Provider<Application> appProvider) {
    return new ResourceProviderModule_ProvideApplicationContextFactory(module, appProvider);
  }

  public static Context provideApplicationContext(ResourceProviderModule instance,
      Application app) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext(app));
  }
}
