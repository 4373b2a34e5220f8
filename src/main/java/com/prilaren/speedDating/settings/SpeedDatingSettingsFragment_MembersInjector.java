/*
 * Injects SharedPreferences into the pref field of a SpeedDatingSettingsFragment. injectMembers
 * resolves the provider once and delegates to the static injectPref, which assigns the field
 * directly. Because of that direct assignment, the field has to be visible from this package.
 */
package com.prilaren.speedDating.settings;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDatingSettingsFragment_MembersInjector implements MembersInjector<SpeedDatingSettingsFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public SpeedDatingSettingsFragment_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SpeedDatingSettingsFragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new SpeedDatingSettingsFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(SpeedDatingSettingsFragment instance) {
    // Each call resolves the provider again instead of reusing an earlier value.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(SpeedDatingSettingsFragment instance,
      SharedPreferences pref) {
    // The field is replaced unconditionally; nothing is read from or checked on the fragment
    // first.
    instance.pref = pref;
  }
}
