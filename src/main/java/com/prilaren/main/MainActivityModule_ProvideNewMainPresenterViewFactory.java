/*
 * Supplies com.prilaren.newMain.NewMainPresenter.View by fetching the NewMainActivity from its provider and passing it to
 * provideNewMainPresenterView on the held MainActivityModule instance. Nothing is cached here, so
 * every get() repeats both the fetch and the module call.
 */
package com.prilaren.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideNewMainPresenterViewFactory implements Factory<com.prilaren.newMain.NewMainPresenter.View> {
  private final MainActivityModule module;

  private final Provider<NewMainActivity> activityProvider;

  public MainActivityModule_ProvideNewMainPresenterViewFactory(MainActivityModule module,
      Provider<NewMainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public com.prilaren.newMain.NewMainPresenter.View get() {
    return provideNewMainPresenterView(module, activityProvider.get());
  }

  public static MainActivityModule_ProvideNewMainPresenterViewFactory create(
      MainActivityModule module, Provider<NewMainActivity> activityProvider) {
    return new MainActivityModule_ProvideNewMainPresenterViewFactory(module, activityProvider);
  }

  public static com.prilaren.newMain.NewMainPresenter.View provideNewMainPresenterView(MainActivityModule instance,
      NewMainActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null view from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideNewMainPresenterView(activity));
  }
}
