/*
 * Supplies the signed-in user id as a String, read through
 * SimpleUserModule.Companion.provideSignedInUserId from SharedPreferences that prefProvider
 * supplies. The preferences are fetched anew on each get(), and the result is not cached.
 */
package com.prilaren.helper.mutualcommonandnetworking.daggerInjection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimpleUserModule_Companion_ProvideSignedInUserIdFactory implements Factory<String> {
  private final Provider<SharedPreferences> prefProvider;

  public SimpleUserModule_Companion_ProvideSignedInUserIdFactory(
      Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public String get() {
    // The id is read at call time, so it reflects the preferences as they stand on each call.
    return provideSignedInUserId(prefProvider.get());
  }

  public static SimpleUserModule_Companion_ProvideSignedInUserIdFactory create(
      Provider<SharedPreferences> prefProvider) {
    return new SimpleUserModule_Companion_ProvideSignedInUserIdFactory(prefProvider);
  }

  public static String provideSignedInUserId(SharedPreferences pref) {
    // If the companion method returns null, this throws instead of returning a null id.
    return Preconditions.checkNotNullFromProvides(SimpleUserModule.Companion.provideSignedInUserId(pref));
  }
}
