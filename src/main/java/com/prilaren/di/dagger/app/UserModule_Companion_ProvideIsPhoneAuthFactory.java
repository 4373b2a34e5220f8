/*
 * Supplies a Boolean by passing the SharedPreferences from the held provider to provideIsPhoneAuth
 * on UserModule's Companion object. Because nothing is cached, each get() call re-evaluates it
 * against the current preferences.
 */
package com.prilaren.di.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModule_Companion_ProvideIsPhoneAuthFactory implements Factory<Boolean> {
  private final Provider<SharedPreferences> prefProvider;

  public UserModule_Companion_ProvideIsPhoneAuthFactory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed into the Boolean that get() returns.
    return provideIsPhoneAuth(prefProvider.get());
  }

  public static UserModule_Companion_ProvideIsPhoneAuthFactory create(
      Provider<SharedPreferences> prefProvider) {
    return new UserModule_Companion_ProvideIsPhoneAuthFactory(prefProvider);
  }

  /**
   * A primitive boolean cannot be null, so unlike the String factories this method skips
   * checkNotNullFromProvides.
   */
  public static boolean provideIsPhoneAuth(SharedPreferences pref) {
    return UserModule.Companion.provideIsPhoneAuth(pref);
  }
}
