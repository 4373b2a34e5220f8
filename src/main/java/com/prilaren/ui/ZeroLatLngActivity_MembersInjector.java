/*
 * Fills the single presenter field of a ZeroLatLngActivity: injectMembers asks the stored provider
 * for a presenter on every call and assigns it through the static injectPresenter, which writes
 * the package-visible field directly.
 */
package com.prilaren.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZeroLatLngActivity_MembersInjector implements MembersInjector<ZeroLatLngActivity> {
  private final Provider<ZeroLatLngPresenter> presenterProvider;

  public ZeroLatLngActivity_MembersInjector(Provider<ZeroLatLngPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZeroLatLngActivity> create(
      Provider<ZeroLatLngPresenter> presenterProvider) {
    return new ZeroLatLngActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZeroLatLngActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ZeroLatLngActivity instance, ZeroLatLngPresenter presenter) {
    instance.presenter = presenter;
  }
}
