/*
 * Fills the pref field of an existing NetworkChangeReceiver with SharedPreferences from a
 * provider, for receivers the injector does not construct itself.
 */
package com.prilaren.helper.mutualcommonandnetworking.receiver;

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
  public static void injectPref(NetworkChangeReceiver instance, SharedPreferences pref) {
    // Writes the field directly, so it must not be private; the static form lets the value be set
    // without a provider.
    instance.pref = pref;
  }
}
