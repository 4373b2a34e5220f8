/*
 * Fills the pref field of an already-built AdmirerFiltersFragment with the SharedPreferences from
 * the held provider. injectMembers pulls one value per call, and the static injectPref lets other
 * code assign a value directly without going through a provider.
 */
package com.prilaren.filters.admirerFilters;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdmirerFiltersFragment_MembersInjector implements MembersInjector<AdmirerFiltersFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public AdmirerFiltersFragment_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<AdmirerFiltersFragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new AdmirerFiltersFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(AdmirerFiltersFragment instance) {
    // get is called on every injection, so each fragment receives whatever the provider returns at
    // that moment.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(AdmirerFiltersFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
