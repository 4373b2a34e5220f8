/*
 * Injects a PushNotificationViewModel's miscellaneous repository, shared preferences and resource
 * provider. Three providers are stored by the constructor or by create. injectMembers later
 * resolves each of them once and routes the results through static setters that assign the fields
 * directly.
 */
package com.prilaren.onboarding.pushNotification;

import android.content.SharedPreferences;

import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationViewModel_MembersInjector implements MembersInjector<PushNotificationViewModel> {
  private final Provider<MiscellaneousRepository> miscRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * Keeps the providers unresolved, so creating this injector triggers no repository or
   * preferences lookup.
   */
  public PushNotificationViewModel_MembersInjector(Provider<MiscellaneousRepository> miscRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    this.miscRepoProvider = miscRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<PushNotificationViewModel> create(
      Provider<MiscellaneousRepository> miscRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new PushNotificationViewModel_MembersInjector(miscRepoProvider, prefProvider, resProvider);
  }

  /**
   * Order is miscRepo, pref, res. If miscRepoProvider throws, pref and res remain unassigned on
   * the instance.
   */
  @Override
  public void injectMembers(PushNotificationViewModel instance) {
    injectMiscRepo(instance, miscRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * Assigns the field with no null check, and overwrites any earlier value.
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
