/*
 * Produces an AssetManager by passing the Application from appProvider to
 * ResourceProviderModule.provideAssetManager. get() reads the application again on every call and
 * keeps no result, so any reuse of the AssetManager depends on the provider that wraps this
 * factory.
 */
package com.prilaren.helper.mutualcommonandnetworking.daggerInjection;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceProviderModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final ResourceProviderModule module;

  private final Provider<Application> appProvider;

  public ResourceProviderModule_ProvideAssetManagerFactory(ResourceProviderModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AssetManager get() {
    // The application is resolved at call time, not when the factory is built.
    return provideAssetManager(module, appProvider.get());
  }

  public static ResourceProviderModule_ProvideAssetManagerFactory create(ResourceProviderModule module,
      Provider<Application> appProvider) {
    return new ResourceProviderModule_ProvideAssetManagerFactory(module, appProvider);
  }

  public static AssetManager provideAssetManager(ResourceProviderModule instance,
      Application app) {
    // A null AssetManager from the module raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManager(app));
  }
}
