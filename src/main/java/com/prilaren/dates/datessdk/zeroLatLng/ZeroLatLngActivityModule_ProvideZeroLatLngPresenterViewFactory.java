/*
 * Produces a ZeroLatLngPresenter.View by handing the current ZeroLatLngActivity to
 * ZeroLatLngActivityModule.provideZeroLatLngPresenterView. get() pulls the activity from its
 * provider each time, and the static helper wraps the module's result in a null check, so a module
 * that returns null fails injection with a NullPointerException.
 */
package com.prilaren.dates.datessdk.zeroLatLng;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZeroLatLngActivityModule_ProvideZeroLatLngPresenterViewFactory implements Factory<ZeroLatLngPresenter.View> {
  private final ZeroLatLngActivityModule module;

  /**
   * Supplies the activity being injected, which the module converts into the view.
   */
  private final Provider<ZeroLatLngActivity> activityProvider;

  public ZeroLatLngActivityModule_ProvideZeroLatLngPresenterViewFactory(
      ZeroLatLngActivityModule module, Provider<ZeroLatLngActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ZeroLatLngPresenter.View get() {
    return provideZeroLatLngPresenterView(module, activityProvider.get());
  }

  public static ZeroLatLngActivityModule_ProvideZeroLatLngPresenterViewFactory create(
      ZeroLatLngActivityModule module, Provider<ZeroLatLngActivity> activityProvider) {
    return new ZeroLatLngActivityModule_ProvideZeroLatLngPresenterViewFactory(module, activityProvider);
  }

  public static ZeroLatLngPresenter.View provideZeroLatLngPresenterView(
      ZeroLatLngActivityModule instance, ZeroLatLngActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideZeroLatLngPresenterView(activity));
  }
}
