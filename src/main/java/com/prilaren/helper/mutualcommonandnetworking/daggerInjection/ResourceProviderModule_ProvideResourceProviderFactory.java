/*
 * Creates a ResourceProvider from the Application that appProvider yields, by delegating to
 * ResourceProviderModule.provideResourceProvider. Nothing is cached here: each get() fetches the
 * application and asks the module again, so two calls may return different ResourceProvider
 * objects.
 */
package com.prilaren.helper.mutualcommonandnetworking.daggerInjection;

import android.app.Application;

import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceProviderModule_ProvideResourceProviderFactory implements Factory<ResourceProvider> {
  private final ResourceProviderModule module;

  private final Provider<Application> appProvider;

  public ResourceProviderModule_ProvideResourceProviderFactory(ResourceProviderModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ResourceProvider get() {
    // Reads the application from the provider on each call.
    return provideResourceProvider(module, appProvider.get());
  }

  public static ResourceProviderModule_ProvideResourceProviderFactory create(ResourceProviderModule module,
      Provider<Application> appProvider) {
    return new ResourceProviderModule_ProvideResourceProviderFactory(module, appProvider);
  }

  public static ResourceProvider provideResourceProvider(ResourceProviderModule instance,
      Application app) {
    // Throws if the module returns null, so get() never yields a null ResourceProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProvider(app));
  }
}
