/*
 * Supplies LoginPresenter.View by passing the LoginActivity from its provider to
 * LoginActivityModule.provideLoginPresenterView. The static helper wraps that call in a not-null
 * check, so a null from the module throws NullPointerException at provision time.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.login.LoginActivity;
import com.prilaren.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideLoginPresenterViewFactory implements Factory<LoginPresenter.View> {
  private final LoginActivityModule module;

  private final Provider<LoginActivity> activityProvider;

  public LoginActivityModule_ProvideLoginPresenterViewFactory(LoginActivityModule module,
      Provider<LoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginPresenter.View get() {
    // Nothing is cached. Each get() fetches the activity again and calls the module method again.
    return provideLoginPresenterView(module, activityProvider.get());
  }

  public static LoginActivityModule_ProvideLoginPresenterViewFactory create(
      LoginActivityModule module, Provider<LoginActivity> activityProvider) {
    return new LoginActivityModule_ProvideLoginPresenterViewFactory(module, activityProvider);
  }

  public static LoginPresenter.View provideLoginPresenterView(LoginActivityModule instance,
      LoginActivity activity) {
    // The static form lets a caller get the view from a module and an activity without building a
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPresenterView(activity));
  }
}
