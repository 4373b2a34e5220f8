/*
 * Fills the injectable fields of a NotificationsActivity after it exists: injectMembers takes one
 * value from a provider per field and writes it through the static inject methods, which set the
 * fields directly. The two adapter fields share one provider, and the presenter has its own.
 */
package com.prilaren.flagsSuspensionsNotifications.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<NotificationsAdapter> newAdapterAndViewedAdapterProvider;

  private final Provider<NotificationsPresenter> presenterProvider;

  public NotificationsActivity_MembersInjector(
      Provider<NotificationsAdapter> newAdapterAndViewedAdapterProvider,
      Provider<NotificationsPresenter> presenterProvider) {
    this.newAdapterAndViewedAdapterProvider = newAdapterAndViewedAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<NotificationsAdapter> newAdapterAndViewedAdapterProvider,
      Provider<NotificationsPresenter> presenterProvider) {
    return new NotificationsActivity_MembersInjector(newAdapterAndViewedAdapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // The shared provider is called once per adapter field, so newAdapter and viewedAdapter are
    // the same object only when that provider returns the same instance on each call.
    injectNewAdapter(instance, newAdapterAndViewedAdapterProvider.get());
    injectViewedAdapter(instance, newAdapterAndViewedAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static setters let callers inject a single field without building the whole injector.
   */
  public static void injectNewAdapter(NotificationsActivity instance, NotificationsAdapter newAdapter) {
    instance.newAdapter = newAdapter;
  }

  public static void injectViewedAdapter(NotificationsActivity instance,
      NotificationsAdapter viewedAdapter) {
    instance.viewedAdapter = viewedAdapter;
  }

  public static void injectPresenter(NotificationsActivity instance,
      NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
