/*
 * Fills four HeightViewModel fields from providers stored at construction: the user and filters
 * repositories, shared preferences and the resource provider. injectMembers is the single entry
 * point: it pulls one value from each provider and assigns it through a static setter. The setters
 * write the fields directly, so those fields must not be private.
 */
package com.prilaren.onboarding.height;

import android.content.SharedPreferences;

import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeightViewModel_MembersInjector implements MembersInjector<HeightViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * Only stores the providers. None is queried here, so the providers may be wired before their
   * values can be produced.
   */
  public HeightViewModel_MembersInjector(Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    this.userRepoProvider = userRepoProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<HeightViewModel> create(Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new HeightViewModel_MembersInjector(userRepoProvider, filtersRepoProvider, prefProvider, resProvider);
  }

  /**
   * Runs in the order userRepo, filtersRepo, pref, res. A provider that throws stops the sequence:
   * if the filters provider fails, userRepo is set while filtersRepo, pref and res stay
   * unassigned.
   */
  @Override
  public void injectMembers(HeightViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectUserRepo(HeightViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectFiltersRepo(HeightViewModel instance, FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectPref(HeightViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * Overwrites res unconditionally, so calling it after injectMembers replaces the injected value.
   */
  public static void injectRes(HeightViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
