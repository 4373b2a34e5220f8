/*
 * Supplies a Boolean by passing the SharedPreferences from the held provider to provideIs30Over on
 * UserModule's Companion object. The value is recomputed on every get() call, so it follows the
 * current preferences instead of a cached value.
 */
package com.prilaren.di.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModule_Companion_ProvideIs30OverFactory implements Factory<Boolean> {
  private final Provider<SharedPreferences> prefProvider;

  public UserModule_Companion_ProvideIs30OverFactory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from provideIs30Over is autoboxed to satisfy Factory<Boolean>.
    return provideIs30Over(prefProvider.get());
  }

  public static UserModule_Companion_ProvideIs30OverFactory create(
      Provider<SharedPreferences> prefProvider) {
    return new UserModule_Companion_ProvideIs30OverFactory(prefProvider);
  }

  /**
   * No null check is needed because the return type is a primitive boolean.
   */
  public static boolean provideIs30Over(SharedPreferences pref) {
    return UserModule.Companion.provideIs30Over(pref);
  }
}
