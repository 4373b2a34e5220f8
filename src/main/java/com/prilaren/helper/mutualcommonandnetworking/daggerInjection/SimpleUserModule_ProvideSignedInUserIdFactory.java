/*
 * Supplies the signed-in user id as a String by calling the static
 * SimpleUserModule.provideSignedInUserId with preferences from prefProvider. Unlike the Companion
 * variant, it does not go through SimpleUserModule.Companion. Each get() reads the preferences
 * again and keeps no result.
 */
package com.prilaren.helper.mutualcommonandnetworking.daggerInjection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimpleUserModule_ProvideSignedInUserIdFactory implements Factory<String> {
  private final Provider<SharedPreferences> prefProvider;

  public SimpleUserModule_ProvideSignedInUserIdFactory(
      Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public String get() {
    // Resolves the preferences on every call instead of once at construction.
    return provideSignedInUserId(prefProvider.get());
  }

  public static SimpleUserModule_ProvideSignedInUserIdFactory create(
      Provider<SharedPreferences> prefProvider) {
    return new SimpleUserModule_ProvideSignedInUserIdFactory(prefProvider);
  }

  public static String provideSignedInUserId(SharedPreferences pref) {
    // Throws on a null id, so callers can rely on a non-null String.
    return Preconditions.checkNotNullFromProvides(SimpleUserModule.provideSignedInUserId(pref));
  }
}
