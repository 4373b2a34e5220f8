/*
 * Supplies a Boolean by passing the SharedPreferences from the held provider to the static
 * UserModule.provideIsPhoneAuth. Nothing is cached, so each get() call reflects the preferences at
 * that moment.
 */
package com.prilaren.di.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModule_ProvideIsPhoneAuthFactory implements Factory<Boolean> {
  private final Provider<SharedPreferences> prefProvider;

  public UserModule_ProvideIsPhoneAuthFactory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed into the Boolean that get() returns.
    return provideIsPhoneAuth(prefProvider.get());
  }

  public static UserModule_ProvideIsPhoneAuthFactory create(
      Provider<SharedPreferences> prefProvider) {
    return new UserModule_ProvideIsPhoneAuthFactory(prefProvider);
  }

  /**
   * No null check is needed because the return type is a primitive boolean.
   */
  public static boolean provideIsPhoneAuth(SharedPreferences pref) {
    return UserModule.provideIsPhoneAuth(pref);
  }
}
