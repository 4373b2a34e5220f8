/*
 * Dagger members injector for CoachMarkPermissionFragment. injectMembers takes a SharedPreferences
 * from prefProvider and hands it to the static injectPref, which writes the fragment's pref field
 * directly.
 */
package com.prilaren.home.coachmarkPermission;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills pref on the fragment.
 */
public final class CoachMarkPermissionFragment_MembersInjector implements MembersInjector<CoachMarkPermissionFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public CoachMarkPermissionFragment_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<CoachMarkPermissionFragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new CoachMarkPermissionFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(CoachMarkPermissionFragment instance) {
    // get() is called on every injection, so the provider's binding decides whether fragments
    // share one instance.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(CoachMarkPermissionFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
