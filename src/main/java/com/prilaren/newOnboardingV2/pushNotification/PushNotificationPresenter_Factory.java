/*
 * Builds PushNotificationPresenter instances from five providers. The constructor and create only
 * store the providers; each get() resolves the view, resources, user id, miscellaneous repository
 * and shared preferences in that order and passes them to newInstance, which calls the presenter's
 * constructor.
 */
package com.prilaren.newOnboardingV2.pushNotification;

import android.content.SharedPreferences;

import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationPresenter_Factory implements Factory<PushNotificationPresenter> {
  private final Provider<PushNotificationPresenter.View> viewProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * Typed only as String, so the value reaching the presenter is whatever the graph supplies for
   * that key.
   */
  private final Provider<String> userIdProvider;

  private final Provider<MiscellaneousRepository> miscRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public PushNotificationPresenter_Factory(
      Provider<PushNotificationPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider,
      Provider<MiscellaneousRepository> miscRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
    this.miscRepoProvider = miscRepoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public PushNotificationPresenter get() {
    // Argument order must match the presenter constructor; the String is the only argument whose
    // type cannot catch a mix-up, so it has to stay in third position.
    return newInstance(
        viewProvider.get(),
        resProvider.get(),
        userIdProvider.get(),
        miscRepoProvider.get(),
        prefProvider.get());
  }

  public static PushNotificationPresenter_Factory create(
      Provider<PushNotificationPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider,
      Provider<MiscellaneousRepository> miscRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    return new PushNotificationPresenter_Factory(
        viewProvider, resProvider, userIdProvider, miscRepoProvider, prefProvider);
  }

  /**
   * Static so a caller with already-resolved dependencies can build the presenter directly.
   */
  public static PushNotificationPresenter newInstance(PushNotificationPresenter.View view,
      ResourceProvider res, String userId, MiscellaneousRepository miscRepo,
      SharedPreferences pref) {
    return new PushNotificationPresenter(view, res, userId, miscRepo, pref);
  }
}
