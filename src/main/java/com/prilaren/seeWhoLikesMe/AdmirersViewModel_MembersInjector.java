/*
 * Sets the pref, userRepo and admirersRepo fields of an existing AdmirersViewModel from three
 * Dagger providers. The providers are kept by the constructor, and create only forwards to it.
 * Each injectMembers call reads every provider once, in field order, and passes the result to a
 * static setter that assigns the field directly. The view model's fields must therefore be
 * reachable from this package.
 */
package com.prilaren.seeWhoLikesMe;

import android.content.SharedPreferences;

import com.prilaren.api.repos.AdmirersRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdmirersViewModel_MembersInjector implements MembersInjector<AdmirersViewModel> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<AdmirersRepository> admirersRepoProvider;

  public AdmirersViewModel_MembersInjector(Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<AdmirersRepository> admirersRepoProvider) {
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
    this.admirersRepoProvider = admirersRepoProvider;
  }

  public static MembersInjector<AdmirersViewModel> create(Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<AdmirersRepository> admirersRepoProvider) {
    return new AdmirersViewModel_MembersInjector(prefProvider, userRepoProvider, admirersRepoProvider);
  }

  @Override
public void injectMembers(AdmirersViewModel instance) {
    // Each value is stored exactly as the provider returns it, with no checks. If a provider
    // throws, the fields after it in this order are not set on this call.
    injectPref(instance, prefProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectAdmirersRepo(instance, admirersRepoProvider.get());
  }

  public static void injectPref(AdmirersViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectUserRepo(AdmirersViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectAdmirersRepo(AdmirersViewModel instance,
      AdmirersRepository admirersRepo) {
    instance.admirersRepo = admirersRepo;
  }
}
