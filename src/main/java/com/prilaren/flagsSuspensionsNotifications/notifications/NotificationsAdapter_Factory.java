/*
 * Supplies NotificationsAdapter objects to Dagger, each built around a
 * NotificationsAdapter.Activity taken from the stored provider; get resolves that view, and
 * newInstance passes it to the adapter constructor.
 */
package com.prilaren.flagsSuspensionsNotifications.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsAdapter_Factory implements Factory<NotificationsAdapter> {
  private final Provider<NotificationsAdapter.Activity> viewProvider;

  public NotificationsAdapter_Factory(Provider<NotificationsAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public NotificationsAdapter get() {
    // The view is requested from the provider again on every get call.
    return newInstance(viewProvider.get());
  }

  public static NotificationsAdapter_Factory create(
      Provider<NotificationsAdapter.Activity> viewProvider) {
    return new NotificationsAdapter_Factory(viewProvider);
  }

  public static NotificationsAdapter newInstance(NotificationsAdapter.Activity view) {
    return new NotificationsAdapter(view);
  }
}
