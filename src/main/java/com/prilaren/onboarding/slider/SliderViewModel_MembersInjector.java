/*
 * Assigns a SliderViewModel's userRepo and pref fields from two providers captured at
 * construction. injectMembers resolves both and writes them through static setters, which can also
 * be used one at a time.
 */
package com.prilaren.onboarding.slider;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SliderViewModel_MembersInjector implements MembersInjector<SliderViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public SliderViewModel_MembersInjector(Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SliderViewModel> create(
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
    return new SliderViewModel_MembersInjector(userRepoProvider, prefProvider);
  }

  /**
   * Resolves userRepo before pref. A failure in the first get leaves both fields unset, because
   * nothing is assigned until that get returns.
   */
  @Override
  public void injectMembers(SliderViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectUserRepo(SliderViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  /**
   * Direct field write, so calling it after injectMembers replaces the injected preferences.
   */
  public static void injectPref(SliderViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
