/*
 * Produces MainPresenter.View by passing the activity from a provider to
 * MainActivityModule.providePresenterView. The factory keeps only the module and the provider.
 * Every get() resolves the activity and calls the module again.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.main.MainActivity;
import com.prilaren.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePresenterViewFactory
    implements Factory<MainPresenter.View> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvidePresenterViewFactory(MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainPresenter.View get() {
    // The activity is read here, not at construction, so no value is cached between calls.
    return providePresenterView(module, activityProvider.get());
  }

  public static MainActivityModule_ProvidePresenterViewFactory create(MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    // This is the same as calling the constructor.
    return new MainActivityModule_ProvidePresenterViewFactory(module, activityProvider);
  }

  public static MainPresenter.View providePresenterView(MainActivityModule instance,
      MainActivity activity) {
    // A null view from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providePresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
