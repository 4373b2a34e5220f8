/*
 * Fills four fields of an existing BirthdateViewModel: the user and filters repositories, a
 * SharedPreferences and a ResourceProvider. The view model is not constructed here. Other code
 * creates it and then calls injectMembers, which reads each provider once per call and writes the
 * value through the static inject methods.
 */
package com.prilaren.newOnboardingV2.birthdate;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BirthdateViewModel_MembersInjector implements MembersInjector<BirthdateViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public BirthdateViewModel_MembersInjector(Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    this.userRepoProvider = userRepoProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<BirthdateViewModel> create(
      Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new BirthdateViewModel_MembersInjector(userRepoProvider, filtersRepoProvider, prefProvider, resProvider);
  }

  @Override
  public void injectMembers(BirthdateViewModel instance) {
    // The order is user repository, filters repository, preferences, resources. A failing provider
    // stops the sequence and leaves the later fields untouched.
    injectUserRepo(instance, userRepoProvider.get());
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectUserRepo(BirthdateViewModel instance,
      UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectFiltersRepo(BirthdateViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  /**
   * A plain field write with no null check, so whatever the provider yields, null included, ends
   * up on the view model.
   */
  public static void injectPref(BirthdateViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * Like the other inject methods, this is public and static, so code that builds the view model
   * by hand can set this single field without a provider.
   */
  public static void injectRes(BirthdateViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
