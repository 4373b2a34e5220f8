/*
 * Supplies a new PremiumMemoryCache on each get call through one shared factory that holds no
 * state and takes no dependencies.
 */
package com.prilaren.cache;

import dagger.internal.Factory;

public final class PremiumMemoryCache_Factory implements Factory<PremiumMemoryCache> {
  @Override
  public PremiumMemoryCache get() {
    return newInstance();
  }

  public static PremiumMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PremiumMemoryCache newInstance() {
    return new PremiumMemoryCache();
  }

  /**
   * The holder class defers building INSTANCE until create first touches it, and the JVM then
   * builds it once.
   */
  private static final class InstanceHolder {
    private static final PremiumMemoryCache_Factory INSTANCE = new PremiumMemoryCache_Factory();
  }
}
