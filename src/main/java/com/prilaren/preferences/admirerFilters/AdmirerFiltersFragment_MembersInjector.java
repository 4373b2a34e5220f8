/*
 * Sets the SharedPreferences field of an AdmirerFiltersFragment from a provider stored at
 * construction and read once per injectMembers call.
 */
package com.prilaren.preferences.admirerFilters;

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
    // A new get() is made on every call, so whether two fragments share one SharedPreferences is
    // up to the provider.
    injectPref(instance, prefProvider.get());
  }

  /**
   * Static so a caller can set the field without building an injector. A null pref is stored as
   * given.
   */
  public static void injectPref(AdmirerFiltersFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
