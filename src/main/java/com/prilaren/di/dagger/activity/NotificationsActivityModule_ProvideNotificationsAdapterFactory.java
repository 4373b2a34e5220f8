/*
 * Produces a NotificationsAdapter by fetching the NotificationsActivity from its provider and
 * handing it to NotificationsActivityModule.provideNotificationsAdapter. The instance get path and
 * the static provideNotificationsAdapter path end in the same module call. No result is kept, so
 * every get asks the module again.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.flagsSuspensionsNotifications.notifications.NotificationsActivity;
import com.prilaren.flagsSuspensionsNotifications.notifications.NotificationsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsActivityModule_ProvideNotificationsAdapterFactory implements Factory<NotificationsAdapter> {
  private final NotificationsActivityModule module;

  /**
   * This is held as a provider rather than as an activity, so the activity is looked up only when
   * get runs and not when the factory is built.
   */
  private final Provider<NotificationsActivity> activityProvider;

  public NotificationsActivityModule_ProvideNotificationsAdapterFactory(
      NotificationsActivityModule module, Provider<NotificationsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NotificationsAdapter get() {
    return provideNotificationsAdapter(module, activityProvider.get());
  }

  /**
   * Builds the factory from a module and a provider without calling either one; the work happens
   * in get.
   */
  public static NotificationsActivityModule_ProvideNotificationsAdapterFactory create(
      NotificationsActivityModule module, Provider<NotificationsActivity> activityProvider) {
    return new NotificationsActivityModule_ProvideNotificationsAdapterFactory(module, activityProvider);
  }

  public static NotificationsAdapter provideNotificationsAdapter(
      NotificationsActivityModule instance, NotificationsActivity activity) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so a null adapter is never injected.
    return Preconditions.checkNotNull(instance.provideNotificationsAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
