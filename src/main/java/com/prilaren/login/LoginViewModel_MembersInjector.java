/*
 * Sets the user repository and shared preferences on a LoginViewModel. injectMembers pulls one
 * value from each stored provider, the user repository first, and passes it to the static setter
 * that assigns the field.
 */
package com.prilaren.login;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public LoginViewModel_MembersInjector(
      Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    // The factory only wraps the two providers. Nothing is fetched from them until injectMembers
    // runs, so building the injector creates neither dependency.
    return new LoginViewModel_MembersInjector(userRepoProvider, prefProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectUserRepo(LoginViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(LoginViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
