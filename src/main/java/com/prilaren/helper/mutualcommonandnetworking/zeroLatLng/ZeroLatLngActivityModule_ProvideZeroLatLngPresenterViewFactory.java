/*
 * Supplies ZeroLatLngPresenter.View by asking ZeroLatLngActivityModule to build it from the
 * current ZeroLatLngActivity. On each call, get fetches the activity from its provider and
 * delegates to the static method. That static method serves both the instance path and callers who
 * already hold the module and activity.
 */
package com.prilaren.helper.mutualcommonandnetworking.zeroLatLng;

import com.prilaren.helper.mutualcommonandnetworking.zeroLatLng.ZeroLatLngPresenter.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZeroLatLngActivityModule_ProvideZeroLatLngPresenterViewFactory implements Factory<View> {
  private final ZeroLatLngActivityModule module;

  private final Provider<ZeroLatLngActivity> activityProvider;

  public ZeroLatLngActivityModule_ProvideZeroLatLngPresenterViewFactory(
      ZeroLatLngActivityModule module, Provider<ZeroLatLngActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public View get() {
    return provideZeroLatLngPresenterView(module, activityProvider.get());
  }

  public static ZeroLatLngActivityModule_ProvideZeroLatLngPresenterViewFactory create(
      ZeroLatLngActivityModule module, Provider<ZeroLatLngActivity> activityProvider) {
    return new ZeroLatLngActivityModule_ProvideZeroLatLngPresenterViewFactory(module, activityProvider);
  }

  public static View provideZeroLatLngPresenterView(ZeroLatLngActivityModule instance,
      ZeroLatLngActivity activity) {
    // If the module's provide method returns null, this call throws an exception instead of
    // passing the null on as a dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideZeroLatLngPresenterView(activity));
  }
}
