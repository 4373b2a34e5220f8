/*
 * Supplies NotificationsPresenter objects to Dagger from four providers: a view, a user id, a
 * FlagSuspensionNotificationsRepository and a ResourceProvider. create stores the providers, get
 * resolves them in that order, and newInstance passes the results to the presenter constructor.
 */
package com.prilaren.flagsSuspensionsNotifications.notifications;

import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<NotificationsPresenter.View> viewProvider;

  /**
   * Boxed because providers yield objects; get unboxes it to the primitive long that newInstance
   * takes, so a null from this provider throws NullPointerException.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<FlagSuspensionNotificationsRepository> repoProvider;

  private final Provider<ResourceProvider> resProvider;

  public NotificationsPresenter_Factory(
      Provider<NotificationsPresenter.View> viewProvider,
      Provider<Long> userIdProvider,
      Provider<FlagSuspensionNotificationsRepository> repoProvider,
      Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.repoProvider = repoProvider;
    this.resProvider = resProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Each provider is called once per get, left to right.
    return newInstance(viewProvider.get(), userIdProvider.get(), repoProvider.get(), resProvider.get());
  }

  public static NotificationsPresenter_Factory create(
      Provider<NotificationsPresenter.View> viewProvider,
      Provider<Long> userIdProvider,
      Provider<FlagSuspensionNotificationsRepository> repoProvider,
      Provider<ResourceProvider> resProvider) {
    return new NotificationsPresenter_Factory(viewProvider, userIdProvider, repoProvider, resProvider);
  }

  /**
   * Argument order must match the constructor: view, user id, repository, resources.
   */
  public static NotificationsPresenter newInstance(NotificationsPresenter.View view, long userId,
      FlagSuspensionNotificationsRepository repo, ResourceProvider res) {
    return new NotificationsPresenter(view, userId, repo, res);
  }
}
