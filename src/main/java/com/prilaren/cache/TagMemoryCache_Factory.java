/*
 * Builds a new TagMemoryCache on every get call; create hands out one shared, stateless factory.
 */
package com.prilaren.cache;

import dagger.internal.Factory;

public final class TagMemoryCache_Factory implements Factory<TagMemoryCache> {
  @Override
  public TagMemoryCache get() {
    return newInstance();
  }

  public static TagMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagMemoryCache newInstance() {
    return new TagMemoryCache();
  }

  /**
   * The JVM initializes this holder on the first create call, so INSTANCE exists once and is
   * created on first use.
   */
  private static final class InstanceHolder {
    private static final TagMemoryCache_Factory INSTANCE = new TagMemoryCache_Factory();
  }
}
