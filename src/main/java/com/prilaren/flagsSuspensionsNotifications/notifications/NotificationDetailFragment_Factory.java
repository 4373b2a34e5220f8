/*
 * Supplies NotificationDetailFragment objects, which need no dependencies, so the factory keeps no
 * providers and get simply calls the no-argument constructor.
 */
package com.prilaren.flagsSuspensionsNotifications.notifications;

import dagger.internal.Factory;

public final class NotificationDetailFragment_Factory implements Factory<NotificationDetailFragment> {
  /**
   * Stateless, so one shared instance answers every create call.
   */
  private static final NotificationDetailFragment_Factory INSTANCE = new NotificationDetailFragment_Factory();

  @Override
  public NotificationDetailFragment get() {
    return newInstance();
  }

  public static NotificationDetailFragment_Factory create() {
    return INSTANCE;
  }

  public static NotificationDetailFragment newInstance() {
    return new NotificationDetailFragment();
  }
}
