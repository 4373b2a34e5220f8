/*
 * Supplies NotificationsPresenter.View by resolving the NotificationsActivity through its provider
 * and passing it to NotificationsActivityModule.provideNotificationsPresenterView. The get method
 * and the static provideNotificationsPresenterView share that single module call. No value is
 * stored between calls, so every request hits the module again.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.flagsSuspensionsNotifications.notifications.NotificationsActivity;
import com.prilaren.flagsSuspensionsNotifications.notifications.NotificationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsActivityModule_ProvideNotificationsPresenterViewFactory implements Factory<NotificationsPresenter.View> {
  private final NotificationsActivityModule module;

  /**
   * The activity is fetched lazily: construction keeps only the provider, and get performs the
   * lookup.
   */
  private final Provider<NotificationsActivity> activityProvider;

  public NotificationsActivityModule_ProvideNotificationsPresenterViewFactory(
      NotificationsActivityModule module, Provider<NotificationsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NotificationsPresenter.View get() {
    return provideNotificationsPresenterView(module, activityProvider.get());
  }

  /**
   * Only stores the module and the provider; neither is called until get runs.
   */
  public static NotificationsActivityModule_ProvideNotificationsPresenterViewFactory create(
      NotificationsActivityModule module, Provider<NotificationsActivity> activityProvider) {
    return new NotificationsActivityModule_ProvideNotificationsPresenterViewFactory(module, activityProvider);
  }

  public static NotificationsPresenter.View provideNotificationsPresenterView(
      NotificationsActivityModule instance, NotificationsActivity activity) {
    // A null view from the module stops here with a NullPointerException carrying the given
    // message, so a null view is never handed out.
    return Preconditions.checkNotNull(instance.provideNotificationsPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
