/*
 * Supplies NotificationsMemoryCache objects that need no dependencies. create hands back one
 * shared factory held in a lazily loaded holder class, while get and newInstance build a new cache
 * on every call.
 */
package com.prilaren.flagsSuspensionsNotifications.network;

import dagger.internal.Factory;

public final class NotificationsMemoryCache_Factory implements Factory<NotificationsMemoryCache> {
  @Override
  public NotificationsMemoryCache get() {
    return newInstance();
  }

  public static NotificationsMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsMemoryCache newInstance() {
    return new NotificationsMemoryCache();
  }

  private static final class InstanceHolder {
    private static final NotificationsMemoryCache_Factory INSTANCE = new NotificationsMemoryCache_Factory();
  }
}
