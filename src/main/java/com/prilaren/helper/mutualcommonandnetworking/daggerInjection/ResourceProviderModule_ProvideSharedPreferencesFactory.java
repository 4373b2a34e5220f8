/*
 * Yields SharedPreferences by passing the Application from appProvider to
 * ResourceProviderModule.provideSharedPreferences. The factory itself holds no result.
 * DaggerCommonAppComponent wraps it in DoubleCheck, and that wrapper is what makes the receiver
 * and Pref injections share one preferences object.
 */
package com.prilaren.helper.mutualcommonandnetworking.daggerInjection;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceProviderModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ResourceProviderModule module;

  private final Provider<Application> appProvider;

  public ResourceProviderModule_ProvideSharedPreferencesFactory(ResourceProviderModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // Fetches the application lazily, so the Application provider must be able to supply one at
    // first use.
    return provideSharedPreferences(module, appProvider.get());
  }

  public static ResourceProviderModule_ProvideSharedPreferencesFactory create(ResourceProviderModule module,
      Provider<Application> appProvider) {
    return new ResourceProviderModule_ProvideSharedPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences provideSharedPreferences(ResourceProviderModule instance,
      Application app) {
    // A null result from the module becomes an exception, not a null preferences object.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(app));
  }
}
