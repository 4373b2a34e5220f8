/*
 * Fills the fragment's pref field with a SharedPreferences value, either through injectMembers,
 * which asks the stored provider on every call, or through the static injectPref helper, which
 * assigns a given value.
 */
package com.prilaren.speedDating.settings.profileCard;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDatingProfileCardFragment_MembersInjector implements MembersInjector<SpeedDatingProfileCardFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public SpeedDatingProfileCardFragment_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SpeedDatingProfileCardFragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new SpeedDatingProfileCardFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(SpeedDatingProfileCardFragment instance) {
    // The value is taken from the provider at injection time rather than at construction, so the
    // provider decides whether each fragment gets the same SharedPreferences instance.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(SpeedDatingProfileCardFragment instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }
}
