/*
 * Supplies the signed-in user id by passing SharedPreferences from prefProvider to the static
 * UserModule.provideSignedInUserId; no module instance is held.
 */
package com.prilaren.di.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModule_ProvideSignedInUserIdFactory implements Factory<Long> {
  private final Provider<SharedPreferences> prefProvider;

  public UserModule_ProvideSignedInUserIdFactory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public Long get() {
    return provideSignedInUserId(prefProvider.get());
  }

  public static UserModule_ProvideSignedInUserIdFactory create(
      Provider<SharedPreferences> prefProvider) {
    return new UserModule_ProvideSignedInUserIdFactory(prefProvider);
  }

  /**
   * Returns a primitive long, so no null check applies; get() boxes it to Long.
   */
  public static long provideSignedInUserId(SharedPreferences pref) {
    return UserModule.provideSignedInUserId(pref);
  }
}
