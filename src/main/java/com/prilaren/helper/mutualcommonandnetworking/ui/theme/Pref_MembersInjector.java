/*
 * Sets the pref field of an already built Pref to a SharedPreferences taken from the provider, so
 * the field is filled only when injectMembers or injectPref runs.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Pref_MembersInjector implements MembersInjector<Pref> {
  private final Provider<SharedPreferences> prefProvider;

  public Pref_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<Pref> create(Provider<SharedPreferences> prefProvider) {
    return new Pref_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(Pref instance) {
    injectPref(instance, prefProvider.get());
  }

  /**
   * Static so code that already holds a SharedPreferences can set the field without a provider.
   */
  public static void injectPref(Pref instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
