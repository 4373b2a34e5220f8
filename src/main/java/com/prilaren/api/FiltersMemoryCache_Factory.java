/*
 * Makes a new FiltersMemoryCache on every get. The factory needs no inputs, so create hands back
 * one shared factory.
 */
package com.prilaren.api;

import dagger.internal.Factory;

public final class FiltersMemoryCache_Factory implements Factory<FiltersMemoryCache> {
  @Override
  public FiltersMemoryCache get() {
    return newInstance();
  }

  public static FiltersMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FiltersMemoryCache newInstance() {
    return new FiltersMemoryCache();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE on the first access to this class.
   */
  private static final class InstanceHolder {
    private static final FiltersMemoryCache_Factory INSTANCE = new FiltersMemoryCache_Factory();
  }
}
