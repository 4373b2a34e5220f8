/*
 * Supplies a RateAppPresenter.View by asking the MainActivity provider for the activity and
 * passing it to MainActivityModule.provideRateAppView. Nothing is cached, so every get call
 * reaches the module again.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.main.MainActivity;
import com.prilaren.rateapp.RateAppPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideRateAppViewFactory implements Factory<RateAppPresenter.View> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideRateAppViewFactory(
      MainActivityModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RateAppPresenter.View get() {
    // The activity is resolved only when get runs, so the view is built from whatever the provider
    // returns at that moment.
    return provideRateAppView(module, activityProvider.get());
  }

  public static MainActivityModule_ProvideRateAppViewFactory create(
      MainActivityModule module, Provider<MainActivity> activityProvider) {
    return new MainActivityModule_ProvideRateAppViewFactory(module, activityProvider);
  }

  public static RateAppPresenter.View provideRateAppView(MainActivityModule instance,
      MainActivity activity) {
    // A null from the module is not injected; checkNotNull throws a NullPointerException with this
    // message instead.
    return Preconditions.checkNotNull(instance.provideRateAppView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
