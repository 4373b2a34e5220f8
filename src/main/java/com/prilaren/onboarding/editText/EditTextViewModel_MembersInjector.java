/*
 * Assigns an EditTextViewModel's userRepo and pref fields from two providers, so the dependency
 * graph can fill an instance it did not construct. The providers are captured once, by the
 * constructor or create, and injectMembers pulls one value from each and passes it to the matching
 * static setter.
 */
package com.prilaren.onboarding.editText;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTextViewModel_MembersInjector implements MembersInjector<EditTextViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public EditTextViewModel_MembersInjector(Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<EditTextViewModel> create(
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
    return new EditTextViewModel_MembersInjector(userRepoProvider, prefProvider);
  }

  /**
   * Queries the providers only at injection time, userRepo first; if that get throws, pref is
   * never assigned.
   */
  @Override
  public void injectMembers(EditTextViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectUserRepo(EditTextViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  /**
   * Writes the field directly, so a second call replaces the earlier value.
   */
  public static void injectPref(EditTextViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
