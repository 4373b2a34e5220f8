/*
 * Fills the userRepo and pref fields of a SpeedDatingRequestPendingViewModel from two providers
 * kept since construction. injectMembers fetches one value from each, repository first, and passes
 * it to a static setter that assigns the field directly.
 */
package com.prilaren.speedDating.requestPending;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDatingRequestPendingViewModel_MembersInjector implements MembersInjector<SpeedDatingRequestPendingViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public SpeedDatingRequestPendingViewModel_MembersInjector(
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SpeedDatingRequestPendingViewModel> create(
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
    return new SpeedDatingRequestPendingViewModel_MembersInjector(userRepoProvider, prefProvider);
  }

  /**
   * Each call runs get() on both providers again. Injecting a second view model asks them anew
   * rather than reusing the first values.
   */
  @Override
  public void injectMembers(SpeedDatingRequestPendingViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectUserRepo(SpeedDatingRequestPendingViewModel instance,
      UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  /**
   * Can be called on its own to replace only the preferences field. It does no null check.
   */
  public static void injectPref(SpeedDatingRequestPendingViewModel instance, SharedPreferences pref
      ) {
    instance.pref = pref;
  }
}
