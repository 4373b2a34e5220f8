/*
 * Supplies the signed-in user id as a Long binding: get() reads SharedPreferences from
 * prefProvider on every call and passes them to UserModule.Companion.provideSignedInUserId.
 */
package com.prilaren.di.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModule_Companion_ProvideSignedInUserIdFactory implements Factory<Long> {
  private final UserModule.Companion module;

  private final Provider<SharedPreferences> prefProvider;

  public UserModule_Companion_ProvideSignedInUserIdFactory(UserModule.Companion module,
      Provider<SharedPreferences> prefProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
  }

  @Override
  public Long get() {
    // The primitive long from the helper is boxed here; the preferences are resolved again on each
    // call, so the value is not cached.
    return provideSignedInUserId(module, prefProvider.get());
  }

  public static UserModule_Companion_ProvideSignedInUserIdFactory create(UserModule.Companion module,
      Provider<SharedPreferences> prefProvider) {
    return new UserModule_Companion_ProvideSignedInUserIdFactory(module, prefProvider);
  }

  public static long provideSignedInUserId(UserModule.Companion instance,
      SharedPreferences pref) {
    return instance.provideSignedInUserId(pref);
  }
}
