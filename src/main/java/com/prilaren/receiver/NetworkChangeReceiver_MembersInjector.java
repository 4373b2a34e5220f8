/*
 * Fills the pref field of an already created NetworkChangeReceiver from a stored provider. Each
 * injectMembers call reads the provider once and hands the value to injectPref.
 */
package com.prilaren.receiver;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkChangeReceiver_MembersInjector
    implements MembersInjector<NetworkChangeReceiver> {
  private final Provider<SharedPreferences> prefProvider;

  public NetworkChangeReceiver_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<NetworkChangeReceiver> create(
      Provider<SharedPreferences> prefProvider) {
    return new NetworkChangeReceiver_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    injectPref(instance, prefProvider.get());
  }

  /**
   * Writes the field directly, so pref must stay visible within this package. A null pref is
   * stored as is.
   */
  public static void injectPref(NetworkChangeReceiver instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
