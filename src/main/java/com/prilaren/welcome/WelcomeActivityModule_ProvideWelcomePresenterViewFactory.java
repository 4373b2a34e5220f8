/*
 * Produces WelcomePresenter.View by handing the WelcomeActivity from its provider to
 * WelcomeActivityModule.provideWelcomePresenterView. The module instance stays fixed for the
 * factory's lifetime, while the activity is fetched again on every get().
 */
package com.prilaren.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideWelcomePresenterViewFactory
    implements Factory<WelcomePresenter.View> {
  private final WelcomeActivityModule module;

  private final Provider<WelcomeActivity> activityProvider;

  public WelcomeActivityModule_ProvideWelcomePresenterViewFactory(WelcomeActivityModule module,
      Provider<WelcomeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WelcomePresenter.View get() {
    return provideWelcomePresenterView(module, activityProvider.get());
  }

  public static WelcomeActivityModule_ProvideWelcomePresenterViewFactory create(
      WelcomeActivityModule module, Provider<WelcomeActivity> activityProvider) {
    return new WelcomeActivityModule_ProvideWelcomePresenterViewFactory(module, activityProvider);
  }

  public static WelcomePresenter.View provideWelcomePresenterView(
      WelcomeActivityModule instance, WelcomeActivity activity) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException, so this path
    // never hands WelcomePresenter a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideWelcomePresenterView(activity));
  }
}
