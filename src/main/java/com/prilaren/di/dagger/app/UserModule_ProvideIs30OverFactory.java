/*
 * Supplies a Boolean by passing the SharedPreferences from the held provider to the static
 * UserModule.provideIs30Over. The result is computed fresh on every get() call and never stored.
 */
package com.prilaren.di.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModule_ProvideIs30OverFactory implements Factory<Boolean> {
  private final Provider<SharedPreferences> prefProvider;

  public UserModule_ProvideIs30OverFactory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public Boolean get() {
    // Autoboxes the primitive boolean so that it fits Factory<Boolean>.
    return provideIs30Over(prefProvider.get());
  }

  public static UserModule_ProvideIs30OverFactory create(Provider<SharedPreferences> prefProvider) {
    return new UserModule_ProvideIs30OverFactory(prefProvider);
  }

  /**
   * Returns a primitive boolean, so there is no null result to guard against.
   */
  public static boolean provideIs30Over(SharedPreferences pref) {
    return UserModule.provideIs30Over(pref);
  }
}
