/*
 * Fills the pref field of a VerifyIdentity1Fragment with a SharedPreferences taken from a
 * Provider, so a fragment built elsewhere still receives its preferences.
 */
package com.prilaren.editProfile.verifyIdentity.screens;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyIdentity1Fragment_MembersInjector
    implements MembersInjector<VerifyIdentity1Fragment> {
  private final Provider<SharedPreferences> prefProvider;

  public VerifyIdentity1Fragment_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<VerifyIdentity1Fragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new VerifyIdentity1Fragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(VerifyIdentity1Fragment instance) {
    // get() is called again on every injectMembers call, so whether two fragments share one
    // SharedPreferences depends on how the provider is scoped.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(VerifyIdentity1Fragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
