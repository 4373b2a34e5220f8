/*
 * Fills the pref field of a SpeedDatingSessionPortalDialogFragment with a SharedPreferences taken
 * from its provider. injectMembers fetches a value each time it runs and hands it to injectPref.
 * Only this one field is set.
 */
package com.prilaren.dialogFragments.compose;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDatingSessionPortalDialogFragment_MembersInjector implements MembersInjector<SpeedDatingSessionPortalDialogFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public SpeedDatingSessionPortalDialogFragment_MembersInjector(
      Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SpeedDatingSessionPortalDialogFragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new SpeedDatingSessionPortalDialogFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(SpeedDatingSessionPortalDialogFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(SpeedDatingSessionPortalDialogFragment instance,
      SharedPreferences pref) {
    // The field is written directly, so it must not be private. A repeat injection overwrites the
    // old value, and no null check is made.
    instance.pref = pref;
  }
}
