/*
 * Fills the user repository, preferences and resource fields of a SelectableListViewModel that the
 * caller has already created. injectMembers asks each of the three stored providers once, in that
 * order, and hands each value to a static setter that assigns the field directly. The static
 * setters can be called on their own to set a single field, and each stores its argument as given.
 * Calling injectMembers twice replaces all three fields with the providers' current values.
 */
package com.prilaren.newOnboardingV2.list;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectableListViewModel_MembersInjector implements MembersInjector<SelectableListViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public SelectableListViewModel_MembersInjector(Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<SelectableListViewModel> create(
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new SelectableListViewModel_MembersInjector(userRepoProvider, prefProvider, resProvider);
  }

  @Override
  public void injectMembers(SelectableListViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectUserRepo(SelectableListViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(SelectableListViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(SelectableListViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
