/*
 * Produces AdView by passing the MainActivity from a provider to MainActivityModule.provideAdView.
 * Results are not cached: each get() re-reads the provider and calls the module again through the
 * static method.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.ads.ui.AdView;
import com.prilaren.main.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideAdViewFactory implements Factory<AdView> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideAdViewFactory(MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AdView get() {
    // The activity is resolved at request time, not at construction.
    return provideAdView(module, activityProvider.get());
  }

  public static MainActivityModule_ProvideAdViewFactory create(MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    return new MainActivityModule_ProvideAdViewFactory(module, activityProvider);
  }

  public static AdView provideAdView(MainActivityModule instance, MainActivity activity) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideAdView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
