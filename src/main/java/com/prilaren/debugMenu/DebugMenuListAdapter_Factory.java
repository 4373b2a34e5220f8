/*
 * Builds DebugMenuListAdapter instances, handing each one the Activity-typed view taken from its
 * provider.
 */
package com.prilaren.debugMenu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuListAdapter_Factory implements Factory<DebugMenuListAdapter> {
  private final Provider<DebugMenuListAdapter.Activity> viewProvider;

  public DebugMenuListAdapter_Factory(Provider<DebugMenuListAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Each call asks the view provider again and constructs a new adapter; nothing is cached here.
   */
  @Override
  public DebugMenuListAdapter get() {
    return new DebugMenuListAdapter(viewProvider.get());
  }

  /**
   * Only stores the provider; no adapter is built until get() is called.
   */
  public static DebugMenuListAdapter_Factory create(
      Provider<DebugMenuListAdapter.Activity> viewProvider) {
    return new DebugMenuListAdapter_Factory(viewProvider);
  }

  /** Proxies {@link DebugMenuListAdapter#DebugMenuListAdapter(DebugMenuListAdapter.Activity)}. */
  public static DebugMenuListAdapter newInstance(DebugMenuListAdapter.Activity view) {
    return new DebugMenuListAdapter(view);
  }
}
