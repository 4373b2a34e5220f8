/*
 * Dagger factory for TagMemoryCache with no dependencies. Each get builds a new cache.
 */
package com.prilaren.api.memoryCache;

import dagger.internal.Factory;

public final class TagMemoryCache_Factory implements Factory<TagMemoryCache> {
  @Override
  public TagMemoryCache get() {
    return newInstance();
  }

  public static TagMemoryCache_Factory create() {
    // The same factory is returned every time, created when the holder class is first initialised.
    return InstanceHolder.INSTANCE;
  }

  public static TagMemoryCache newInstance() {
    return new TagMemoryCache();
  }

  private static final class InstanceHolder {
    private static final TagMemoryCache_Factory INSTANCE = new TagMemoryCache_Factory();
  }
}
