/*
 * Supplies an AssetManager for injection: get() pulls the Application from appProvider on every
 * call and hands it to AppModule.provideAssetManager through the static helper.
 */
package com.prilaren.di.dagger.app;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideAssetManagerFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module, appProvider.get());
  }

  /**
   * create only wraps its arguments; nothing is resolved until get() runs.
   */
  public static AppModule_ProvideAssetManagerFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideAssetManagerFactory(module, appProvider);
  }

  public static AssetManager provideAssetManager(AppModule instance, Application app) {
    // Rejects a null AssetManager from the module with a NullPointerException, since the binding
    // is not declared nullable.
    return Preconditions.checkNotNull(instance.provideAssetManager(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
