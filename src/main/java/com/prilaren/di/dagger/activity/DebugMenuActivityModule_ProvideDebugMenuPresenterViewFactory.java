/*
 * Supplies DebugMenuPresenter.View by calling
 * DebugMenuActivityModule.provideDebugMenuPresenterView with the DebugMenuActivity taken from the
 * provider. Each get() resolves the activity lazily and delegates to the static helper, which
 * turns a null result into an exception. No value is cached, so repeated requests invoke the
 * module method each time.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.debugMenu.DebugMenuActivity;
import com.prilaren.debugMenu.DebugMenuPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugMenuActivityModule_ProvideDebugMenuPresenterViewFactory implements Factory<DebugMenuPresenter.View> {
  private final DebugMenuActivityModule module;

  private final Provider<DebugMenuActivity> activityProvider;

  public DebugMenuActivityModule_ProvideDebugMenuPresenterViewFactory(
      DebugMenuActivityModule module, Provider<DebugMenuActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugMenuPresenter.View get() {
    // The activity is looked up here, when the view is requested, so the module receives the
    // currently bound activity.
    return provideDebugMenuPresenterView(module, activityProvider.get());
  }

  public static DebugMenuActivityModule_ProvideDebugMenuPresenterViewFactory create(
      DebugMenuActivityModule module, Provider<DebugMenuActivity> activityProvider) {
    return new DebugMenuActivityModule_ProvideDebugMenuPresenterViewFactory(module, activityProvider);
  }

  /**
   * This is static for direct use by component code. A null return from the module fails with
   * NullPointerException before reaching the presenter.
   */
  public static DebugMenuPresenter.View provideDebugMenuPresenterView(
      DebugMenuActivityModule instance, DebugMenuActivity activity) {
    return Preconditions.checkNotNull(instance.provideDebugMenuPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
