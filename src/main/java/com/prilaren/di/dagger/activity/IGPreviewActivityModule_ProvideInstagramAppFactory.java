/*
 * Supplies InstagramApp by passing the IGPreviewActivity from a provider to
 * IGPreviewActivityModule.provideInstagramApp. The path is get(), then the provider, then the
 * static method, then the module, with the result checked for null.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.library.instagram.InstagramApp;
import com.prilaren.moreInfo.instagram.IGPreviewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IGPreviewActivityModule_ProvideInstagramAppFactory
    implements Factory<InstagramApp> {
  private final IGPreviewActivityModule module;

  private final Provider<IGPreviewActivity> activityProvider;

  public IGPreviewActivityModule_ProvideInstagramAppFactory(IGPreviewActivityModule module,
      Provider<IGPreviewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public InstagramApp get() {
    // No InstagramApp is kept, so each get() asks the module again.
    return provideInstagramApp(module, activityProvider.get());
  }

  public static IGPreviewActivityModule_ProvideInstagramAppFactory create(
      IGPreviewActivityModule module, Provider<IGPreviewActivity> activityProvider) {
    return new IGPreviewActivityModule_ProvideInstagramAppFactory(module, activityProvider);
  }

  public static InstagramApp provideInstagramApp(IGPreviewActivityModule instance,
      IGPreviewActivity activity) {
    // A null InstagramApp from the module is turned into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInstagramApp(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
