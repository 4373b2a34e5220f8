/*
 * Sets the four injected fields of a BirthdateViewModel: user repository, filters repository,
 * shared preferences and a resource provider. The providers come in through the constructor or
 * create. Every injectMembers call asks each provider once and writes the result through a static
 * inject method. Nothing is cached between calls. The fields must be assignable from this package
 * because the inject methods write them directly.
 */
package com.prilaren.onboarding.birthdate;

import android.content.SharedPreferences;

import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BirthdateViewModel_MembersInjector implements MembersInjector<BirthdateViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public BirthdateViewModel_MembersInjector(
      Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    this.userRepoProvider = userRepoProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<BirthdateViewModel> create(
      Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new BirthdateViewModel_MembersInjector(userRepoProvider, filtersRepoProvider, prefProvider, resProvider);
  }

  /**
   * Preferences are requested before the resource provider. If an earlier provider throws, res and
   * any other later fields are never assigned.
   */
  @Override
  public void injectMembers(BirthdateViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectUserRepo(BirthdateViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectFiltersRepo(BirthdateViewModel instance, FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectPref(BirthdateViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * Assigns the resource provider exactly as passed, null included. Calling it again replaces the
   * previous value.
   */
  public static void injectRes(BirthdateViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
