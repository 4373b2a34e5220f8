/*
 * Dagger factory for PremiumMemoryCache, built with its no-argument constructor. Any
 * single-instance scoping has to be applied outside this class.
 */
package com.prilaren.api.memoryCache;

import dagger.internal.Factory;

public final class PremiumMemoryCache_Factory implements Factory<PremiumMemoryCache> {
  @Override
  public PremiumMemoryCache get() {
    return newInstance();
  }

  public static PremiumMemoryCache_Factory create() {
    // Always returns the one factory held in InstanceHolder, which is initialised on first access.
    return InstanceHolder.INSTANCE;
  }

  public static PremiumMemoryCache newInstance() {
    return new PremiumMemoryCache();
  }

  private static final class InstanceHolder {
    private static final PremiumMemoryCache_Factory INSTANCE = new PremiumMemoryCache_Factory();
  }
}
