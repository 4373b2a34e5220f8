/*
 * Builds a MutualUpAdapter from a MutualUpAdapter.Fragment and the SharedPreferences, each fetched
 * from its provider. get() creates a new adapter on every call.
 */
package com.prilaren.mutualUpSettings;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MutualUpAdapter_Factory implements Factory<MutualUpAdapter> {
  private final Provider<MutualUpAdapter.Fragment> viewProvider;

  private final Provider<SharedPreferences> prefProvider;

  public MutualUpAdapter_Factory(Provider<MutualUpAdapter.Fragment> viewProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public MutualUpAdapter get() {
    return newInstance(viewProvider.get(), prefProvider.get());
  }

  public static MutualUpAdapter_Factory create(Provider<MutualUpAdapter.Fragment> viewProvider,
      Provider<SharedPreferences> prefProvider) {
    return new MutualUpAdapter_Factory(viewProvider, prefProvider);
  }

  /**
   * Calls the adapter constructor directly with values the caller already has, with no provider
   * lookup. get() also routes through here.
   */
  public static MutualUpAdapter newInstance(MutualUpAdapter.Fragment view,
      SharedPreferences pref) {
    return new MutualUpAdapter(view, pref);
  }
}
