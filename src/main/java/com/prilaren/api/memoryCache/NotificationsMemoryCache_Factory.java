/*
 * Dagger factory for NotificationsMemoryCache. get gives a new cache on each call, because nothing
 * here stores or reuses an instance.
 */
package com.prilaren.api.memoryCache;

import dagger.internal.Factory;

public final class NotificationsMemoryCache_Factory implements Factory<NotificationsMemoryCache> {
  @Override
  public NotificationsMemoryCache get() {
    return newInstance();
  }

  public static NotificationsMemoryCache_Factory create() {
    // One factory instance is shared. It is created when InstanceHolder is first initialised.
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsMemoryCache newInstance() {
    return new NotificationsMemoryCache();
  }

  private static final class InstanceHolder {
    private static final NotificationsMemoryCache_Factory INSTANCE = new NotificationsMemoryCache_Factory();
  }
}
