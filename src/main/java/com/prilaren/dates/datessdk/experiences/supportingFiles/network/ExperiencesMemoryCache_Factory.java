/*
 * Creates an ExperiencesMemoryCache from the SharedPreferences the graph supplies. get() reads the
 * provider and constructs a new cache on each call, while newInstance builds one from a
 * preferences object the caller already holds.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network;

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

  public static ExperiencesMemoryCache_Factory create(Provider<SharedPreferences> prefProvider) {
    return new ExperiencesMemoryCache_Factory(prefProvider);
  }

  public static ExperiencesMemoryCache newInstance(SharedPreferences pref) {
    return new ExperiencesMemoryCache(pref);
  }
}
