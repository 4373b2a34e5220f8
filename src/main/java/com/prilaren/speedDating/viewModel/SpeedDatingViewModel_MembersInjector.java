/*
 * Fills eight fields of a SpeedDatingViewModel: a Pusher client, SharedPreferences,
 * ResourceProvider, and the SpeedDatingRepository, SDRepository, UserRepository, FiltersRepository
 * and PremiumRepository. The providers are stored at construction. injectMembers pulls one value
 * from each in that fixed order and passes it to a static setter that assigns the matching field
 * on the instance. The setters write the fields directly, so the view model's fields must stay
 * non-private and in this package. The view model gets these values only when injectMembers or the
 * setters are called.
 */
package com.prilaren.speedDating.viewModel;

import android.content.SharedPreferences;

import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.api.repos.PremiumRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.speedDating.network.SpeedDatingRepository;
import com.prilaren.speedDating.network.sdApi.SDRepository;
import com.pusher.client.Pusher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDatingViewModel_MembersInjector implements MembersInjector<SpeedDatingViewModel> {
  /**
   * Queried on each injectMembers call, not here. Whether view models share the same Pusher object
   * depends on how this provider is bound.
   */
  private final Provider<Pusher> pusherProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SpeedDatingRepository> speedDatingRepoProvider;

  private final Provider<SDRepository> sdRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  public SpeedDatingViewModel_MembersInjector(Provider<Pusher> pusherProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<SpeedDatingRepository> speedDatingRepoProvider,
      Provider<SDRepository> sdRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider) {
    this.pusherProvider = pusherProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.speedDatingRepoProvider = speedDatingRepoProvider;
    this.sdRepoProvider = sdRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
  }

  /**
   * Forwards to the constructor unchanged, and no provider is read until injectMembers runs.
   */
  public static MembersInjector<SpeedDatingViewModel> create(
      Provider<Pusher> pusherProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SpeedDatingRepository> speedDatingRepoProvider,
      Provider<SDRepository> sdRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider) {
    return new SpeedDatingViewModel_MembersInjector(pusherProvider, prefProvider, resProvider, speedDatingRepoProvider, sdRepoProvider, userRepoProvider, filtersRepoProvider, premiumRepoProvider);
  }

  /**
   * Runs strictly in sequence, so if a get() throws, the fields already set keep their values and
   * the later ones stay unassigned. For example, a failing sdRepoProvider leaves pusher through
   * speedDatingRepo set, but userRepo, filtersRepo and premiumRepo unset.
   */
  @Override
  public void injectMembers(SpeedDatingViewModel instance) {
    injectPusher(instance, pusherProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
    injectSpeedDatingRepo(instance, speedDatingRepoProvider.get());
    injectSdRepo(instance, sdRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectPremiumRepo(instance, premiumRepoProvider.get());
  }

  public static void injectPusher(SpeedDatingViewModel instance, Pusher pusher) {
    instance.pusher = pusher;
  }

  public static void injectPref(SpeedDatingViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(SpeedDatingViewModel instance, ResourceProvider res) {
    instance.res = res;
  }

  public static void injectSpeedDatingRepo(SpeedDatingViewModel instance,
      SpeedDatingRepository speedDatingRepo) {
    instance.speedDatingRepo = speedDatingRepo;
  }

  /**
   * sdRepo is separate from speedDatingRepo: they are distinct fields of different types, each fed
   * by its own provider.
   */
  public static void injectSdRepo(SpeedDatingViewModel instance, SDRepository sdRepo) {
    instance.sdRepo = sdRepo;
  }

  public static void injectUserRepo(SpeedDatingViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectFiltersRepo(SpeedDatingViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectPremiumRepo(SpeedDatingViewModel instance,
      PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }
}
