/*
 * Dagger factory for FiltersMemoryCache, which has no dependencies. Each get returns a new
 * instance from the no-argument constructor.
 */
package com.prilaren.api.memoryCache;

import dagger.internal.Factory;

public final class FiltersMemoryCache_Factory implements Factory<FiltersMemoryCache> {
  @Override
  public FiltersMemoryCache get() {
    return newInstance();
  }

  public static FiltersMemoryCache_Factory create() {
    // Every call returns the same factory, created lazily through the nested holder class.
    return InstanceHolder.INSTANCE;
  }

  public static FiltersMemoryCache newInstance() {
    return new FiltersMemoryCache();
  }

  private static final class InstanceHolder {
    private static final FiltersMemoryCache_Factory INSTANCE = new FiltersMemoryCache_Factory();
  }
}
