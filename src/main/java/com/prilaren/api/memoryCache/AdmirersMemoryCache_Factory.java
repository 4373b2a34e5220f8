/*
 * Dagger factory for AdmirersMemoryCache, which needs no constructor arguments. Every get builds a
 * new cache, and the factory itself is shared.
 */
package com.prilaren.api.memoryCache;

import dagger.internal.Factory;

public final class AdmirersMemoryCache_Factory implements Factory<AdmirersMemoryCache> {
  @Override
  public AdmirersMemoryCache get() {
    return newInstance();
  }

  public static AdmirersMemoryCache_Factory create() {
    // The holder class is only set up on its first use, so the single shared factory is created
    // then.
    return InstanceHolder.INSTANCE;
  }

  public static AdmirersMemoryCache newInstance() {
    return new AdmirersMemoryCache();
  }

  private static final class InstanceHolder {
    private static final AdmirersMemoryCache_Factory INSTANCE = new AdmirersMemoryCache_Factory();
  }
}
