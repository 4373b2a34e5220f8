/*
 * Sets the pref field of an existing LocationPermissionActivity to a SharedPreferences taken from
 * a Provider. injectMembers reads the provider and delegates to the static injectPref, which
 * callers holding a value can use directly.
 */
package com.prilaren.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPermissionActivity_MembersInjector implements MembersInjector<LocationPermissionActivity> {
  private final Provider<SharedPreferences> prefProvider;

  public LocationPermissionActivity_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<LocationPermissionActivity> create(
      Provider<SharedPreferences> prefProvider) {
    return new LocationPermissionActivity_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(LocationPermissionActivity instance) {
    // The provider is read once per call, so injecting twice performs two get calls.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(LocationPermissionActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
