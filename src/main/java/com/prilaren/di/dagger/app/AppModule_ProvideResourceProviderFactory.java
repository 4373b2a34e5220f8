/*
 * Builds a ResourceProvider for injection by reading the Application from appProvider at each
 * get() call and delegating to AppModule.provideResourceProvider.
 */
package com.prilaren.di.dagger.app;

import android.app.Application;

import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourceProviderFactory implements Factory<ResourceProvider> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideResourceProviderFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ResourceProvider get() {
    // Nothing is cached here: each call asks the module again, so any reuse depends on how the
    // component wraps this factory.
    return provideResourceProvider(module, appProvider.get());
  }

  public static AppModule_ProvideResourceProviderFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideResourceProviderFactory(module, appProvider);
  }

  public static ResourceProvider provideResourceProvider(AppModule instance, Application app) {
    // A null result from the module fails fast with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideResourceProvider(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
