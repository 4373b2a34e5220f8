/*
 * Supplies a String by passing the SharedPreferences from the held provider to the static
 * UserModule.providePhoneAuthAccessToken and rejecting null. Every get() call evaluates it again
 * rather than reusing an earlier value.
 */
package com.prilaren.di.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidePhoneAuthAccessTokenFactory implements Factory<String> {
  private final Provider<SharedPreferences> prefProvider;

  public UserModule_ProvidePhoneAuthAccessTokenFactory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public String get() {
    // The SharedPreferences are fetched from the provider on each call.
    return providePhoneAuthAccessToken(prefProvider.get());
  }

  public static UserModule_ProvidePhoneAuthAccessTokenFactory create(
      Provider<SharedPreferences> prefProvider) {
    return new UserModule_ProvidePhoneAuthAccessTokenFactory(prefProvider);
  }

  public static String providePhoneAuthAccessToken(SharedPreferences pref) {
    // checkNotNullFromProvides throws when UserModule returns null, so an injected String is never
    // null.
    return Preconditions.checkNotNullFromProvides(UserModule.providePhoneAuthAccessToken(pref));
  }
}
