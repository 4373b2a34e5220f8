/*
 * Gives an existing ChangeAppIconFragment its SharedPreferences. injectMembers fetches one
 * instance from the stored provider and writes it straight into the fragment's pref field through
 * injectPref.
 */
package com.prilaren.changeAppIcon;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAppIconFragment_MembersInjector implements MembersInjector<ChangeAppIconFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public ChangeAppIconFragment_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<ChangeAppIconFragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new ChangeAppIconFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(ChangeAppIconFragment instance) {
    // The value is resolved at injection time, so pref is set as soon as injectMembers returns.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(ChangeAppIconFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
