/*
 * Builds an ApplyFiltersAdapter through its constructor, taking the ApplyFiltersAdapter.Activity
 * view and SharedPreferences from Providers on each get(). create only wraps the two providers,
 * and newInstance is the direct path for callers that already hold both values.
 */
package com.prilaren.filters;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyFiltersAdapter_Factory implements Factory<ApplyFiltersAdapter> {
  private final Provider<ApplyFiltersAdapter.Activity> viewProvider;

  private final Provider<SharedPreferences> prefProvider;

  public ApplyFiltersAdapter_Factory(
      Provider<ApplyFiltersAdapter.Activity> viewProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public ApplyFiltersAdapter get() {
    // Nothing is cached here, so each get() draws fresh dependencies and constructs a new adapter.
    return newInstance(viewProvider.get(), prefProvider.get());
  }

  public static ApplyFiltersAdapter_Factory create(
      Provider<ApplyFiltersAdapter.Activity> viewProvider,
      Provider<SharedPreferences> prefProvider) {
    return new ApplyFiltersAdapter_Factory(viewProvider, prefProvider);
  }

  public static ApplyFiltersAdapter newInstance(
      ApplyFiltersAdapter.Activity view, SharedPreferences pref) {
    return new ApplyFiltersAdapter(view, pref);
  }
}
