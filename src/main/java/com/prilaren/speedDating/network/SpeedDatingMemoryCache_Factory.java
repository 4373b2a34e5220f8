/*
 * Hands Dagger a new SpeedDatingMemoryCache on every get() call. create() returns one shared
 * factory with no state, held in a holder class that is initialized lazily.
 */
package com.prilaren.speedDating.network;

import dagger.internal.Factory;

public final class SpeedDatingMemoryCache_Factory implements Factory<SpeedDatingMemoryCache> {
  @Override
  public SpeedDatingMemoryCache get() {
    return newInstance();
  }

  public static SpeedDatingMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpeedDatingMemoryCache newInstance() {
    return new SpeedDatingMemoryCache();
  }

  /**
   * The JVM runs this class's initializer once, when create() first reads INSTANCE, so every
   * caller gets the same factory.
   */
  private static final class InstanceHolder {
    private static final SpeedDatingMemoryCache_Factory INSTANCE = new SpeedDatingMemoryCache_Factory();
  }
}
