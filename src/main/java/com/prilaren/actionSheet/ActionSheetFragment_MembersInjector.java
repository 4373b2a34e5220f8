/*
 * Fills the pref field of an already built ActionSheetFragment with SharedPreferences from a
 * Provider. create wraps the provider, injectMembers reads it, and injectPref performs the bare
 * field write.
 */
package com.prilaren.actionSheet;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionSheetFragment_MembersInjector implements MembersInjector<ActionSheetFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public ActionSheetFragment_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<ActionSheetFragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new ActionSheetFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(ActionSheetFragment instance) {
    // Each injectMembers call asks the provider again, so whether fragments share one
    // SharedPreferences depends on the provider's scope.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(ActionSheetFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
