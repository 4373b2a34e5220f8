/*
 * Fills five members of a SpeedDatingListViewModel: a Pusher client, preferences, a
 * ResourceProvider, a SpeedDatingRepository and an SDRepository. The members are assigned after
 * the view model already exists, so any of its code that runs before injectMembers sees these
 * fields unset. Each static inject method writes one field directly and can fill that member
 * alone.
 */
package com.prilaren.speedDating.list;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.speedDating.network.SpeedDatingRepository;
import com.prilaren.speedDating.network.sdApi.SDRepository;
import com.pusher.client.Pusher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDatingListViewModel_MembersInjector implements MembersInjector<SpeedDatingListViewModel> {
  /**
   * Pusher is the realtime messaging client from the com.pusher.client library.
   */
  private final Provider<Pusher> pusherProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The two repositories come from separate providers and separate bindings, so each can be
   * supplied or replaced on its own.
   */
  private final Provider<SpeedDatingRepository> speedDatingRepoProvider;

  private final Provider<SDRepository> sdRepoProvider;

  public SpeedDatingListViewModel_MembersInjector(Provider<Pusher> pusherProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<SpeedDatingRepository> speedDatingRepoProvider,
      Provider<SDRepository> sdRepoProvider) {
    this.pusherProvider = pusherProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.speedDatingRepoProvider = speedDatingRepoProvider;
    this.sdRepoProvider = sdRepoProvider;
  }

  public static MembersInjector<SpeedDatingListViewModel> create(
      Provider<Pusher> pusherProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SpeedDatingRepository> speedDatingRepoProvider,
      Provider<SDRepository> sdRepoProvider) {
    return new SpeedDatingListViewModel_MembersInjector(pusherProvider, prefProvider, resProvider, speedDatingRepoProvider, sdRepoProvider);
  }

  @Override
  public void injectMembers(SpeedDatingListViewModel instance) {
    // Assignment follows this order. If a provider throws partway through, the members after it
    // stay unset on the view model.
    injectPusher(instance, pusherProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
    injectSpeedDatingRepo(instance, speedDatingRepoProvider.get());
    injectSdRepo(instance, sdRepoProvider.get());
  }

  public static void injectPusher(SpeedDatingListViewModel instance, Pusher pusher) {
    instance.pusher = pusher;
  }

  public static void injectPref(SpeedDatingListViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(SpeedDatingListViewModel instance, ResourceProvider res) {
    instance.res = res;
  }

  public static void injectSpeedDatingRepo(SpeedDatingListViewModel instance,
      SpeedDatingRepository speedDatingRepo) {
    instance.speedDatingRepo = speedDatingRepo;
  }

  /**
   * Like the other inject methods, this one stores the value unchecked, so a null from the
   * provider would only surface when the view model uses the field.
   */
  public static void injectSdRepo(SpeedDatingListViewModel instance, SDRepository sdRepo) {
    instance.sdRepo = sdRepo;
  }
}
