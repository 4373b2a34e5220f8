/*
 * Supplies a new PromptMemoryCache on each get call through one shared factory that holds no state
 * and needs no dependencies.
 */
package com.prilaren.cache;

import dagger.internal.Factory;

public final class PromptMemoryCache_Factory implements Factory<PromptMemoryCache> {
  @Override
  public PromptMemoryCache get() {
    return newInstance();
  }

  public static PromptMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromptMemoryCache newInstance() {
    return new PromptMemoryCache();
  }

  /**
   * INSTANCE is built when create first reaches this holder class, and create returns that same
   * object on every later call.
   */
  private static final class InstanceHolder {
    private static final PromptMemoryCache_Factory INSTANCE = new PromptMemoryCache_Factory();
  }
}
