/*
 * Fills the pref field of a SpeedDatingRequestPendingFragment with SharedPreferences taken from
 * the injected provider. injectMembers reads the provider once per call and passes the value to
 * the static injectPref, which writes the field directly. That is why the field must be reachable
 * from this package rather than private.
 */
package com.prilaren.speedDating.requestPending;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDatingRequestPendingFragment_MembersInjector implements MembersInjector<SpeedDatingRequestPendingFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public SpeedDatingRequestPendingFragment_MembersInjector(
      Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SpeedDatingRequestPendingFragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new SpeedDatingRequestPendingFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(SpeedDatingRequestPendingFragment instance) {
    // The provider is read on every injection, so calling this twice writes the field twice,
    // possibly with different instances.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(SpeedDatingRequestPendingFragment instance,
      SharedPreferences pref) {
    // This is a plain field assignment: any earlier value is overwritten, and no check is made on
    // what is stored.
    instance.pref = pref;
  }
}
