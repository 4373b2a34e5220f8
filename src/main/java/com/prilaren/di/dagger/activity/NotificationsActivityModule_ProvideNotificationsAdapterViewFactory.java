/*
 * Produces the NotificationsAdapter.Activity dependency by getting the NotificationsActivity from
 * its provider and passing it to NotificationsActivityModule.provideNotificationsAdapterView. The
 * module decides which object fills that role. Every get repeats the provider lookup and the
 * module call with no caching.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.flagsSuspensionsNotifications.notifications.NotificationsActivity;
import com.prilaren.flagsSuspensionsNotifications.notifications.NotificationsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsActivityModule_ProvideNotificationsAdapterViewFactory implements Factory<NotificationsAdapter.Activity> {
  private final NotificationsActivityModule module;

  /**
   * The activity stays behind a provider and is resolved only inside get, each time it is called.
   */
  private final Provider<NotificationsActivity> activityProvider;

  public NotificationsActivityModule_ProvideNotificationsAdapterViewFactory(
      NotificationsActivityModule module, Provider<NotificationsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NotificationsAdapter.Activity get() {
    return provideNotificationsAdapterView(module, activityProvider.get());
  }

  /**
   * The static factory method only stores its arguments and does not touch the module or the
   * provider.
   */
  public static NotificationsActivityModule_ProvideNotificationsAdapterViewFactory create(
      NotificationsActivityModule module, Provider<NotificationsActivity> activityProvider) {
    return new NotificationsActivityModule_ProvideNotificationsAdapterViewFactory(module, activityProvider);
  }

  public static NotificationsAdapter.Activity provideNotificationsAdapterView(
      NotificationsActivityModule instance, NotificationsActivity activity) {
    // A null from provideNotificationsAdapterView is rejected here with a NullPointerException
    // carrying this message, rather than reaching the object being injected.
    return Preconditions.checkNotNull(instance.provideNotificationsAdapterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
