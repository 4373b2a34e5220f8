/*
 * Injects a SharedPreferences into the pref field of a VerifyIdentity1Fragment that already
 * exists. create only wraps the provider, and each injectMembers call asks it for one value and
 * hands that value to the static injectPref.
 */
package com.prilaren.editVersion3.verifyIdentity.screens;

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
    injectPref(instance, prefProvider.get());
  }

  /**
   * Assigns the field directly, so pref in VerifyIdentity1Fragment must not be private. Being
   * static, it can run without an injector instance.
   */
  public static void injectPref(VerifyIdentity1Fragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
