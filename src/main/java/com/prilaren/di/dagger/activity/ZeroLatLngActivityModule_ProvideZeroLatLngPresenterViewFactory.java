/*
 * Produces ZeroLatLngPresenter.View by resolving the ZeroLatLngActivity from its provider and
 * handing it to ZeroLatLngActivityModule.provideZeroLatLngPresenterView. The instance get path and
 * the static provideZeroLatLngPresenterView path share that module call. No result is stored, so
 * each get repeats both the lookup and the call.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.ui.ZeroLatLngActivity;
import com.prilaren.ui.ZeroLatLngPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZeroLatLngActivityModule_ProvideZeroLatLngPresenterViewFactory implements Factory<ZeroLatLngPresenter.View> {
  private final ZeroLatLngActivityModule module;

  /**
   * The activity is kept behind a provider, so it is looked up at get time rather than when the
   * factory is created.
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
    // A null returned by the module is not passed on; checkNotNull throws a NullPointerException
    // with this message instead.
    return Preconditions.checkNotNull(instance.provideZeroLatLngPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
