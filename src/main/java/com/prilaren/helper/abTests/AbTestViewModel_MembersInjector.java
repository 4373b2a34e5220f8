/*
 * Sets the pref field of an existing AbTestViewModel from a SharedPreferences provider.
 */
package com.prilaren.helper.abTests;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbTestViewModel_MembersInjector implements MembersInjector<AbTestViewModel> {
  private final Provider<SharedPreferences> prefProvider;

  public AbTestViewModel_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<AbTestViewModel> create(
      Provider<SharedPreferences> prefProvider) {
    return new AbTestViewModel_MembersInjector(prefProvider);
  }

  /**
   * Each call asks the provider again, so injecting twice overwrites pref with whatever the
   * provider returns the second time.
   */
  @Override
  public void injectMembers(AbTestViewModel instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(AbTestViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
