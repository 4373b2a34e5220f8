/*
 * Sets three fields on an existing PushNotificationViewModel: injectMembers resolves the
 * miscellaneous repository, the shared preferences and the resource provider, in that order, and
 * writes each through its own static setter. The view model receives these by field assignment
 * rather than through a constructor, so they stay unset until injectMembers runs.
 */
package com.prilaren.newOnboardingV2.pushNotification;

import android.content.SharedPreferences;

import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationViewModel_MembersInjector implements MembersInjector<PushNotificationViewModel> {
  private final Provider<MiscellaneousRepository> miscRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public PushNotificationViewModel_MembersInjector(
      Provider<MiscellaneousRepository> miscRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    this.miscRepoProvider = miscRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<PushNotificationViewModel> create(
      Provider<MiscellaneousRepository> miscRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new PushNotificationViewModel_MembersInjector(miscRepoProvider, prefProvider, resProvider);
  }

  @Override
  public void injectMembers(PushNotificationViewModel instance) {
    // Fields are written one at a time, so if a provider throws, the fields assigned before it are
    // already set while the later ones keep their previous values.
    injectMiscRepo(instance, miscRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * Each setter is static and assigns a single field, so one dependency can be injected without
   * resolving the other two.
   */
  public static void injectMiscRepo(PushNotificationViewModel instance,
      MiscellaneousRepository miscRepo) {
    instance.miscRepo = miscRepo;
  }

  public static void injectPref(PushNotificationViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(PushNotificationViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
