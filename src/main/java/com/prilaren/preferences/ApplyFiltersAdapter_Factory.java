/*
 * Creates an ApplyFiltersAdapter from an ApplyFiltersAdapter.Activity and SharedPreferences. It
 * resolves both providers on every get(), so each call returns a new adapter.
 */
package com.prilaren.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApplyFiltersAdapter_Factory implements Factory<ApplyFiltersAdapter> {
  private final Provider<ApplyFiltersAdapter.Activity> viewProvider;

  private final Provider<SharedPreferences> prefProvider;

  public ApplyFiltersAdapter_Factory(Provider<ApplyFiltersAdapter.Activity> viewProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public ApplyFiltersAdapter get() {
    return newInstance(viewProvider.get(), prefProvider.get());
  }

  public static ApplyFiltersAdapter_Factory create(Provider<ApplyFiltersAdapter.Activity> viewProvider,
      Provider<SharedPreferences> prefProvider) {
    return new ApplyFiltersAdapter_Factory(viewProvider, prefProvider);
  }

  // Both arguments are passed through unchecked. The static form lets callers build an adapter
  // without wrapping values in providers.
  public static ApplyFiltersAdapter newInstance(ApplyFiltersAdapter.Activity view,
      SharedPreferences pref) {
    return new ApplyFiltersAdapter(view, pref);
  }
}
