/*
 * Creates SettingsMemoryCache objects for injection. Every get builds a new cache, while create
 * returns one shared factory held in a nested class that is only initialised on first use.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.settings;

import dagger.internal.Factory;

public final class SettingsMemoryCache_Factory implements Factory<SettingsMemoryCache> {
  @Override
  public SettingsMemoryCache get() {
    return newInstance();
  }

  public static SettingsMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsMemoryCache newInstance() {
    return new SettingsMemoryCache();
  }

  private static final class InstanceHolder {
    private static final SettingsMemoryCache_Factory INSTANCE = new SettingsMemoryCache_Factory();
  }
}
