/*
 * Dagger factory for PromptMemoryCache. It needs no providers, so get simply calls newInstance
 * each time.
 */
package com.prilaren.api.memoryCache;

import dagger.internal.Factory;

public final class PromptMemoryCache_Factory implements Factory<PromptMemoryCache> {
  @Override
  public PromptMemoryCache get() {
    return newInstance();
  }

  public static PromptMemoryCache_Factory create() {
    // The factory is stateless, so a single lazily created instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static PromptMemoryCache newInstance() {
    return new PromptMemoryCache();
  }

  private static final class InstanceHolder {
    private static final PromptMemoryCache_Factory INSTANCE = new PromptMemoryCache_Factory();
  }
}
