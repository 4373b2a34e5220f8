/*
 * Sets the pref field of a SwipeFragment from a SharedPreferences provider: injectMembers reads
 * the provider once per call and passes the value to the static injectPref, which can also be used
 * on its own.
 */
package com.prilaren.ui.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwipeFragment_MembersInjector implements MembersInjector<SwipeFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public SwipeFragment_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SwipeFragment> create(Provider<SharedPreferences> prefProvider) {
    return new SwipeFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(SwipeFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(SwipeFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
