/*
 * Fills the four injected fields of a HeightViewModel: the user repository, the filters
 * repository, the shared preferences and the resource provider. The injector only stores providers
 * when it is constructed. injectMembers takes one value from each provider and passes it to a
 * static setter, which assigns the matching field directly. The HeightViewModel must already
 * exist, because nothing here constructs one.
 */
package com.prilaren.newOnboardingV2.height;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeightViewModel_MembersInjector implements MembersInjector<HeightViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public HeightViewModel_MembersInjector(
      Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    this.userRepoProvider = userRepoProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<HeightViewModel> create(
      Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new HeightViewModel_MembersInjector(
        userRepoProvider, filtersRepoProvider, prefProvider, resProvider);
  }

  /**
   * Fields are set in declaration order, and each provider is asked once per call. Calling
   * injectMembers again on the same object overwrites all four fields with whatever the providers
   * return at that time.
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

  public static void injectFiltersRepo(HeightViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectPref(HeightViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(HeightViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
