/*
 * Injects a SelectableListViewModel's user repository, shared preferences and resource provider
 * from three providers held since construction. Nothing is resolved until injectMembers runs. At
 * that point each provider's get is called once and its result is handed to the static setter of
 * the same name. Those setters are public and can also be called on their own to assign a single
 * field.
 */
package com.prilaren.onboarding.list;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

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

  /**
   * Resolves userRepo, then pref, then res. An exception from an earlier provider leaves the later
   * fields unassigned, because nothing here catches it.
   */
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

  /**
   * Assigns whatever it is given and does no null check, so a null res is stored as is.
   */
  public static void injectRes(SelectableListViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
