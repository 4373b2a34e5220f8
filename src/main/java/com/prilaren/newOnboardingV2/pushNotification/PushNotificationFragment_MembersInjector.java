/*
 * Sets the presenter field on PushNotificationFragment: injectMembers pulls one presenter from
 * presenterProvider and passes it to injectPresenter, which assigns the field directly.
 */
package com.prilaren.newOnboardingV2.pushNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationFragment_MembersInjector implements MembersInjector<PushNotificationFragment> {
  private final Provider<PushNotificationPresenter> presenterProvider;

  public PushNotificationFragment_MembersInjector(
      Provider<PushNotificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PushNotificationFragment> create(
      Provider<PushNotificationPresenter> presenterProvider) {
    return new PushNotificationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PushNotificationFragment instance) {
    // The presenter is resolved at injection time, so its own dependencies are built then as well.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PushNotificationFragment instance,
      PushNotificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
