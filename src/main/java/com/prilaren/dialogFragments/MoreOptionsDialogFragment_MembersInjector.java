/*
 * Sets the SharedPreferences field of a MoreOptionsDialogFragment from a Dagger provider.
 * injectMembers asks the provider for a value on each call and hands it to injectPref, which code
 * can also call directly with preferences it already holds.
 */
package com.prilaren.dialogFragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreOptionsDialogFragment_MembersInjector implements MembersInjector<MoreOptionsDialogFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public MoreOptionsDialogFragment_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<MoreOptionsDialogFragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new MoreOptionsDialogFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(MoreOptionsDialogFragment instance) {
    // A fresh get() runs per injection, so whether fragments share one preferences object depends
    // on how the provider is bound.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(MoreOptionsDialogFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
