/*
 * Supplies a String by passing the SharedPreferences from the held provider to
 * providePhoneAuthAccessToken on UserModule's Companion object. Each get() call evaluates it
 * again, so a value changed in the preferences shows up on the next injection.
 */
package com.prilaren.di.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_Companion_ProvidePhoneAuthAccessTokenFactory implements Factory<String> {
  private final Provider<SharedPreferences> prefProvider;

  public UserModule_Companion_ProvidePhoneAuthAccessTokenFactory(
      Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public String get() {
    // The SharedPreferences are requested from the provider on each call, not held by this
    // factory.
    return providePhoneAuthAccessToken(prefProvider.get());
  }

  public static UserModule_Companion_ProvidePhoneAuthAccessTokenFactory create(
      Provider<SharedPreferences> prefProvider) {
    return new UserModule_Companion_ProvidePhoneAuthAccessTokenFactory(prefProvider);
  }

  public static String providePhoneAuthAccessToken(SharedPreferences pref) {
    // If the Companion method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(UserModule.Companion.providePhoneAuthAccessToken(pref));
  }
}
