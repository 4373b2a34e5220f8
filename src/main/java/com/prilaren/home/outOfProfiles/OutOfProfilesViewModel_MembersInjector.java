/*
 * Fills the four dependency fields of an OutOfProfilesViewModel after it has been constructed
 * elsewhere. The constructor, or create, keeps one Provider per dependency. injectMembers then
 * asks each provider for a value and passes it to the matching static setter, which writes it
 * straight onto the instance. The static setters can also be called on their own to set a single
 * field.
 */
package com.prilaren.home.outOfProfiles;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutOfProfilesViewModel_MembersInjector implements MembersInjector<OutOfProfilesViewModel> {
  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public OutOfProfilesViewModel_MembersInjector(
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    this.filtersRepoProvider = filtersRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<OutOfProfilesViewModel> create(
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new OutOfProfilesViewModel_MembersInjector(
        filtersRepoProvider, userRepoProvider, prefProvider, resProvider);
  }

  @Override
  public void injectMembers(OutOfProfilesViewModel instance) {
    // Each provider is read once per call, in this fixed order. If one get() throws, the fields
    // set above it keep their new values and those below stay as they were.
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectFiltersRepo(
      OutOfProfilesViewModel instance, FiltersRepository filtersRepo) {
    // Because the field is written directly, it cannot be private on the view model. Sharing the
    // view model's package makes package-private access enough.
    instance.filtersRepo = filtersRepo;
  }

  public static void injectUserRepo(OutOfProfilesViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(OutOfProfilesViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(OutOfProfilesViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
