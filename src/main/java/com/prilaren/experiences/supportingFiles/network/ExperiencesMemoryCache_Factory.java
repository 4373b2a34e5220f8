/*
 * Supplies ExperiencesMemoryCache objects to Dagger: create wraps a SharedPreferences provider in
 * a factory, and each get call asks that provider for preferences and passes them to newInstance,
 * which runs the cache constructor.
 */
package com.prilaren.experiences.supportingFiles.network;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencesMemoryCache_Factory implements Factory<ExperiencesMemoryCache> {
  private final Provider<SharedPreferences> prefProvider;

  public ExperiencesMemoryCache_Factory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public ExperiencesMemoryCache get() {
    return newInstance(prefProvider.get());
  }

  public static ExperiencesMemoryCache_Factory create(
      Provider<SharedPreferences> prefProvider) {
    return new ExperiencesMemoryCache_Factory(prefProvider);
  }

  /**
   * Static path that skips the provider when the caller already holds the preferences.
   */
  public static ExperiencesMemoryCache newInstance(SharedPreferences pref) {
    return new ExperiencesMemoryCache(pref);
  }
}
