/*
 * Fills the presenter and adapter fields of a DebugMenuActivity, calling each provider's get()
 * once per injection.
 */
package com.prilaren.debugMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMenuActivity_MembersInjector implements MembersInjector<DebugMenuActivity> {
  private final Provider<DebugMenuPresenter> presenterProvider;

  private final Provider<DebugMenuListAdapter> adapterProvider;

  public DebugMenuActivity_MembersInjector(
      Provider<DebugMenuPresenter> presenterProvider,
      Provider<DebugMenuListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DebugMenuActivity> create(
      Provider<DebugMenuPresenter> presenterProvider,
      Provider<DebugMenuListAdapter> adapterProvider) {
    return new DebugMenuActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  /**
   * The presenter is set before the adapter; each call asks both providers again, so the
   * providers' scoping decides whether separate activities share instances.
   */
  @Override
  public void injectMembers(DebugMenuActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static setters write the activity's fields directly, so those fields must be reachable from
   * this package.
   */
  public static void injectPresenter(DebugMenuActivity instance, DebugMenuPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(DebugMenuActivity instance, DebugMenuListAdapter adapter) {
    instance.adapter = adapter;
  }
}
